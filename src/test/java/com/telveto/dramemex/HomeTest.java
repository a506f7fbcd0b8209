/*
 * Robolectric tests of several areas: home and settings navigation, the licence and change-log
 * lists, check box tinting from theme colours, the legacy client-building path, and the adapter
 * delegate registry. List contents are read by asking each list's adapter to create and bind a
 * holder for every position, so the result does not depend on which rows are laid out. Proxy
 * objects that are equal only to themselves let the client test check, by identity, which
 * arguments were passed through.
 */
package com.telveto.dramemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;
import static app.auth.api.Api.ApiOptions.NO_OPTIONS;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.telveto.dramemex.ui.BakersPercentageActivity;
import com.telveto.dramemex.ui.ChangeLogActivity;
import com.telveto.dramemex.ui.LicenseActivity;
import com.telveto.dramemex.ui.MainActivity;
import com.telveto.dramemex.ui.PrefermentActivity;
import com.telveto.dramemex.ui.SettingsActivity;
import com.telveto.dramemex.ui.SourdoughActivity;
import com.telveto.dramemex.ui.WaterTempActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.adapter.AdapterDelegatesManager;
import app.auth.api.Api;
import app.auth.api.Api.ApiOptions.NoOptions;
import app.auth.api.Api.Client;
import app.auth.api.Api.ClientBuilder;
import app.auth.api.ServiceBuilder.ServiceCallbacks;
import app.auth.api.ServiceBuilder.ServiceFailedCallbacks;
import app.ui.MaterialCheckBox;
import client.ClientCallbacks;
import connection.ConnectionFailedCallbacks;
import connection.ServiceConnectionCallbacks;
import info.InfoItemDelegate;
import items.InfoTextItem;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ScreenTestSupport {

    private static String started(Activity from) {
        // getNextStartedActivity also takes the intent off the shadow's queue, so successive calls
        // report successive starts.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The texts of the activity's list as its adapter creates and binds the rows. */
    private static List<String> shown(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        // Every position gets a holder built with the view type the adapter reports for it, so
        // rows that are off screen are covered too.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // The row's root view must itself be the TextView; a row whose layout wraps the text
            // in a container would fail this cast.
            texts.add(((TextView) holder.itemView).getText().toString());
        }
        return texts;
    }

    private static String asset(Context context, String file) throws Exception {
        // Reads a file under the license/ asset folder.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("license/" + file)))) {
            // lines() strips every line ending, and each line is rejoined with a newline after it,
            // including the last.
            return reader.lines().map(line -> line + "\n").collect(Collectors.joining());
        }
    }

    private static ColorStateList tint(MaterialCheckBox box) {
        // A null result means no button tint list is set, and the tint test reads it as theme
        // colours being off.
        return CompoundButtonCompat.getButtonTintList(box);
    }

    /** A stand-in equal only to itself, so list equality means the same objects. */
    private static <T> T stub(Class<T> type) {
        // The handler returns null for every method except equals, which compares by reference
        // with its argument, and toString, which gives the interface's simple name.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) ->
                m.getName().equals("equals") ? p == a[0] : m.getName().equals("toString") ? type.getSimpleName() : null));
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // entries and screens are parallel arrays, and clicking entries[i] must start screens[i].
        int[] entries = {R.id.menu_baker, R.id.menu_sourdough, R.id.menu_preferment, R.id.menu_water, R.id.iv_settings};
        Class<?>[] screens = {BakersPercentageActivity.class, SourdoughActivity.class, PrefermentActivity.class,
                WaterTempActivity.class, SettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(home, entries[i]);
            assertEquals(screens[i].getName(), started(home));
        }
    }

    @Test
    public void settingsEntriesOpenLicenceAndChangeLog() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The preferences are shown in the fragment in the content container. Its first two rows
        // are expected to be the licence entry and then the change-log entry.
        PreferenceFragmentCompat fragment =
                (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView list = fragment.getListView();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LicenseActivity.class.getName(), started(settings));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ChangeLogActivity.class.getName(), started(settings));
    }

    @Test
    public void licenceListShowsEachHeadingAndItsLicenceText() throws Exception {
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        // Each licence is a heading row followed by a row whose text must equal the asset file's
        // whole contents.
        assertEquals(Arrays.asList("Icon", asset(activity, "license_icon.txt"),
                "Calligraphy (Custom Font)", asset(activity, "license_caligraphy.txt")), shown(activity));
    }

    @Test
    public void changeLogShowsThreeDatedEntriesNewestFirst() {
        ChangeLogActivity activity = Robolectric.buildActivity(ChangeLogActivity.class).setup().get();
        // Entries run newest first. Each is a date row in month/day/year form, then its version
        // line, then one row per change.
        assertEquals(Arrays.asList(
                "06/02/2019", "Version 1.2", "Water temperature calculator.", "Delete a saved recipe by long press.",
                "03/15/2019", "Version 1.1", "Sourdough calculator and saved recipes.",
                "01/10/2019", "Version 1.0", "First release: baker's percentage and preferment calculators."),
                shown(activity));
    }

    @Test
    public void checkBoxTintsFromThemeColorsOnRequestAndFromTheLayout() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MaterialCheckBox box = new MaterialCheckBox(activity, null);
        box.setUseMaterialThemeColors(false);
        // With theme colours off, no button tint list is set.
        assertNull(tint(box));
        box.setUseMaterialThemeColors(true);
        // The enabled and checked state must take colorControlActivated from the theme, and the
        // plain enabled state must get a different colour.
        int checked = tint(box).getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertEquals(MaterialColors.getColor(box, R.attr.colorControlActivated), checked);
        assertNotEquals(checked, tint(box).getColorForState(new int[]{android.R.attr.state_enabled}, 0));

        // The theme's check box style sets useMaterialThemeColors too; the layout's false must win.
        for (String set : new String[]{"true", "false"}) {
            MaterialCheckBox fromLayout = new MaterialCheckBox(activity, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.useMaterialThemeColors, set).build());
            // A tint list must exist exactly when the attribute is true. Comparing as strings,
            // "true" expects non-null and "false" expects null.
            assertEquals(set, String.valueOf(tint(fromLayout) != null));
        }
    }

    @Test
    public void legacyBuildHandsItsOwnArgumentsToBuildClientAndTheBaseRefuses() {
        Client client = stub(Client.class);
        List<Object> got = new ArrayList<>();
        // The override records all six arguments it receives and returns client, so the legacy
        // call can be checked for passing them on unchanged and in order.
        ClientBuilder<Client, NoOptions> builder = new ClientBuilder<Client, NoOptions>() {
            @Override
            public Client buildClient(Context context, Looper looper, ClientCallbacks settings, NoOptions options,
                    ServiceConnectionCallbacks connected, ConnectionFailedCallbacks failed) {
                got.addAll(Arrays.asList(context, looper, settings, options, connected, failed));
                return client;
            }
        };
        Api<NoOptions> api = new Api<>("Example.API", builder, new Api.ClientKey<>());
        assertEquals("Example.API", api.name);
        assertSame(builder, api.clientBuilder);

        Context context = RuntimeEnvironment.getApplication();
        Looper looper = Looper.getMainLooper();
        ClientCallbacks settings = stub(ClientCallbacks.class);
        ServiceCallbacks connected = stub(ServiceCallbacks.class);
        ServiceFailedCallbacks failed = stub(ServiceFailedCallbacks.class);
        // buildClientLegacy receives ServiceCallbacks and ServiceFailedCallbacks, yet the same
        // objects must reach buildClient's connection parameters. The list comparison checks this
        // by identity through the proxies' equals.
        assertSame(client, builder.buildClientLegacy(context, looper, settings, NO_OPTIONS, connected, failed));
        assertEquals(Arrays.asList(context, looper, settings, NO_OPTIONS, connected, failed), got);

        // A builder that overrides nothing must refuse the legacy call with
        // UnsupportedOperationException.
        ClientBuilder<Client, NoOptions> base = new ClientBuilder<Client, NoOptions>() { };
        assertThrows(UnsupportedOperationException.class,
                () -> base.buildClientLegacy(context, looper, settings, NO_OPTIONS, connected, failed));
    }

    @Test
    public void secondDelegateForATakenViewTypeIsRefusedAndTheFirstKept() {
        AdapterDelegatesManager<ArrayList<Object>> manager = new AdapterDelegatesManager<>();
        InfoItemDelegate first = new InfoItemDelegate(1, InfoTextItem.class, R.layout.list_item_info_text);
        manager.addDelegate(first);
        // Registering a second delegate under a view type already in use must throw and must not
        // replace the first.
        assertThrows(IllegalArgumentException.class, () ->
                manager.addDelegate(new InfoItemDelegate(1, InfoTextItem.class, R.layout.list_item_license)));
        // delegates is looked up by view type 1 here and must still hold the first delegate as its
        // only entry.
        assertSame(first, manager.delegates.get(1));
        assertEquals(1, manager.delegates.size());
    }
}
