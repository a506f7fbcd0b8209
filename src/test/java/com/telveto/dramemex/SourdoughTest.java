/*
 * Drives the sourdough calculator, its list of saved records and their detail screen under
 * Robolectric, reaching each screen the way a user does. Calculator tests type into the six
 * inputs, press calculate and read the output fields, or save and then read the database through
 * the DAO on another thread. List tests insert records directly, open the list from the
 * calculator's menu, and read rows once the recycler view shows them. Each test starts from the
 * fresh database that the base class gives it.
 */
package com.telveto.dramemex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.telveto.dramemex.ui.SourdoughActivity;
import com.telveto.dramemex.ui.SourdoughDetailActivity;
import com.telveto.dramemex.ui.SourdoughListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.recipe.dao.Sourdough;

@RunWith(RobolectricTestRunner.class)
public class SourdoughTest extends ScreenTestSupport {

    /**
     * These are the inputs in form order. fill takes its values in this same order, so this array
     * and VALID must keep it.
     */
    private static final int[] INPUTS = {R.id.et_dough_weight, R.id.et_flour_percent,
            R.id.et_hydration_percent, R.id.et_salt_percent, R.id.et_levain_percent, R.id.et_levain_hydration};
    /**
     * Each entry matches INPUTS at the same index, so LAYOUTS[i] carries the error for INPUTS[i].
     */
    private static final int[] LAYOUTS = {R.id.til_dough_weight, R.id.til_flour_percent,
            R.id.til_hydration_percent, R.id.til_salt_percent, R.id.til_levain_percent, R.id.til_levain_hydration};
    /**
     * The expected outputs in the tests below are worked from these six values.
     */
    private static final String[] VALID = {"1000", "100", "70", "2", "20", "100"};

    private SourdoughActivity openCalculator() {
        return fromHome(R.id.menu_sourdough, SourdoughActivity.class);
    }

    /**
     * Needs one value per input, or it throws ArrayIndexOutOfBoundsException. click idles the main
     * looper, so results and errors can be read right after.
     */
    private static SourdoughActivity fill(SourdoughActivity activity, String... values) {
        for (int i = 0; i < INPUTS.length; i++) {
            type(activity, INPUTS[i], values[i]);
        }
        click(activity, R.id.btn_calc);
        return activity;
    }

    private SourdoughActivity calculate() {
        return fill(openCalculator(), VALID);
    }

    /**
     * Builds a record by hand with the figures the calculator gives for VALID, so the list and
     * detail tests need no calculation. The date is stored as text in year-month-day
     * hour:minute:second form.
     */
    private static Sourdough record(String name, String date) {
        Sourdough s = new Sourdough(name);
        s.date = date;
        s.doughWeight = 1000; s.hydrationPct = 70; s.saltPct = 2; s.levainPct = 20; s.levainHydrationPct = 100;
        s.recipeFlourQty = 581.3953; s.recipeWaterQty = 406.9767; s.recipeSaltQty = 11.6279;
        s.levainFlourQty = 116.2791; s.levainWaterQty = 116.2791;
        s.finalFlourQty = 465.1163; s.finalWaterQty = 290.6977; s.finalSaltQty = 11.6279;
        return s;
    }

    private static void insert(Sourdough... records) {
        offMain(() -> {
            for (Sourdough s : records) {
                database().sourdoughDao().insert(s);
            }
        });
    }

    private static List<Sourdough> stored() {
        // A lambda can't assign a local variable, so a one-element array carries the result out of
        // the other thread. The join in offMain makes that write visible here.
        List<Sourdough>[] all = new List[1];
        offMain(() -> all[0] = database().sourdoughDao().getAll());
        return all[0];
    }

    private SourdoughListActivity openList() {
        SourdoughActivity calculator = openCalculator();
        // The list is reached through the calculator's menu action, not from the home screen.
        shadowOf(calculator).clickMenuItem(R.id.action_list);
        return next(calculator, SourdoughListActivity.class);
    }

    private static void saveAs(SourdoughActivity activity, String name) {
        click(activity, R.id.btn_save);
        // The name dialog's input is filled directly, and the positive button confirms it.
        activity.nameDialog.nameInput.setText(name);
        press(DialogInterface.BUTTON_POSITIVE);
        // Saving finishes off the main thread, so the test waits for the toast before anything
        // reads the database.
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void calculatesRecipeLevainAndFinalDoughFromDoughWeight() {
        // Worked example: flour = 1000 / (1 + 0.70 + 0.02) = 581.395, water = 0.70 × 581.395 =
        // 406.977, salt = 11.628. The levain flour is 0.20 × 581.395 = 116.279, with equal water
        // at 100%. Final flour = 581.395 − 116.279 = 465.116. The fields show two decimals.
        assertTexts(calculate(), new int[] {R.id.et_recipe_flour, R.id.et_recipe_water, R.id.et_recipe_salt,
                R.id.et_levain_flour, R.id.et_levain_water, R.id.et_levain_total, R.id.et_final_flour,
                R.id.et_final_water, R.id.et_final_salt},
                "581.40", "406.98", "11.63", "116.28", "116.28", "232.56", "465.12", "290.70", "11.63");
    }

    @Test
    public void emptyOrZeroInputIsRefusedAndMarkedOnItsField() {
        SourdoughActivity activity = fill(openCalculator(), "0", "100", "", "2", "20", "100");
        for (int i = 0; i < LAYOUTS.length; i++) {
            CharSequence error = ((TextInputLayout) activity.findViewById(LAYOUTS[i])).getError();
            // A zero gets the same message as an empty field. A field without an error must give
            // null, not an empty string.
            assertEquals(i == 0 || i == 2 ? "Must not be empty" : null, error == null ? null : error.toString());
        }
        assertTrue(shows(activity, "Please fill in the marked fields"));
        assertEquals("", text(activity, R.id.et_recipe_flour));
    }

    @Test
    public void textThatIsNoNumberIsRefusedAndARefusedRecalculationLeavesNothingToSave() {
        SourdoughActivity activity = calculate();
        // A lone dot counts as empty. The refused run also clears the earlier result.
        type(activity, R.id.et_hydration_percent, ".");
        click(activity, R.id.btn_calc);
        assertEquals("Must not be empty", error(activity, R.id.til_hydration_percent));
        assertEquals("", text(activity, R.id.et_recipe_flour));
        // Lets the error snackbar time out, or the next message would queue behind it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        click(activity, R.id.btn_save);
        assertTrue(shows(activity, "Nothing calculated yet"));
        // With the result cleared there is nothing to store, so no name dialog opens.
        assertNull(latestDialog());
    }

    @Test
    public void saveBeforeCalculatingSaysNothingCalculated() {
        SourdoughActivity activity = openCalculator();
        click(activity, R.id.btn_save);
        assertTrue(shows(activity, "Nothing calculated yet"));
        assertNull(latestDialog());
    }

    @Test
    public void savesTheCalculationUnderTheEnteredName() {
        saveAs(calculate(), "Country loaf");
        List<Sourdough> saved = stored();
        assertEquals(1, saved.size());
        Sourdough s = saved.get(0);
        assertEquals("Country loaf", s.name);
        // Stored quantities keep full precision, not the two shown decimals.
        assertArrayEquals(new double[] {1000, 70, 2, 20, 100, 581.395, 406.977, 11.628, 116.279, 116.279,
                        465.116, 290.698, 11.628},
                new double[] {s.doughWeight, s.hydrationPct, s.saltPct, s.levainPct, s.levainHydrationPct,
                        s.recipeFlourQty, s.recipeWaterQty, s.recipeSaltQty, s.levainFlourQty, s.levainWaterQty,
                        s.finalFlourQty, s.finalWaterQty, s.finalSaltQty}, 0.001);
        // The date is taken at save time, so only its shape can be checked.
        assertTrue(s.date.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void listShowsSavedRecordsNewestFirstWithNameAndDate() {
        // The records are inserted oldest first, so the list must reverse them.
        insert(record("First", "2024-03-05 07:08:09"), record("Second", "2024-12-31 23:59:00"));
        SourdoughListActivity list = openList();
        assertEquals("Second", text(row(list, 0), R.id.tv_name));
        // The list shows the date as month/day/year hour:minute and drops the seconds.
        assertEquals("12/31/2024 23:59", text(row(list, 0), R.id.tv_date));
        assertEquals("First", text(row(list, 1), R.id.tv_name));
        assertEquals("03/05/2024 07:08", text(row(list, 1), R.id.tv_date));
    }

    @Test
    public void emptyListShowsNoDataAndPullToRefreshReloads() {
        SourdoughListActivity list = openList();
        waitFor(() -> "No data".equals(text(list, R.id.tv_description_empty)));
        assertEquals(View.GONE, list.recyclerView.getVisibility());

        insert(record("Later", "2024-01-01 10:00:00"));
        // Called directly, as a pull-to-refresh would call it.
        list.onRefresh();
        assertEquals("Later", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void tappingARowOpensItsDetail() {
        insert(record("Pain au levain", "2024-01-01 10:00:00"));
        SourdoughListActivity list = openList();
        row(list, 0).performClick();
        SourdoughDetailActivity detail = next(list, SourdoughDetailActivity.class);
        waitFor(() -> "Pain au levain".equals(text(detail, R.id.tv_name)));
        // The detail screen formats values differently: it groups thousands, adds percent signs,
        // and drops trailing zeros (581.4, 290.7).
        assertTexts(detail, new int[] {R.id.tv_desired_dough, R.id.tv_hydration_pct, R.id.tv_salt_pct,
                R.id.tv_levain_pct, R.id.tv_levain_hydration, R.id.tv_flour, R.id.tv_water, R.id.tv_salt,
                R.id.tv_levain_flour, R.id.tv_levain_water, R.id.tv_final_flour, R.id.tv_final_water,
                R.id.tv_final_salt},
                "1,000", "70%", "2%", "20%", "100%", "581.4", "406.98", "11.63", "116.28", "116.28", "465.12",
                "290.7", "11.63");
    }

    @Test
    public void longPressDeletesOnOkAndKeepsOnCancel() {
        insert(record("Older", "2024-01-01 10:00:00"), record("Newer", "2024-01-02 10:00:00"));
        SourdoughListActivity list = openList();

        row(list, 0).performLongClick();
        // The positive button carries the Cancel label and keeps the record. The negative button
        // carries OK and deletes it.
        assertEquals("Cancel", latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, stored().size());

        row(list, 0).performLongClick();
        assertEquals("OK", latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // The delete runs off the main thread, so the test waits until both the database and the
        // adapter hold one row.
        waitFor(() -> stored().size() == 1 && list.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("Older", text(row(list, 0), R.id.tv_name));

        row(list, 0).performLongClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        // Deleting the last record brings back the empty state.
        waitFor(() -> "No data".equals(text(list, R.id.tv_description_empty)));
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertTrue(stored().isEmpty());
    }
}
