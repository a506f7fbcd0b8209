/*
 * Robolectric tests of the preferment screens: the calculator, plus the saved-records list and
 * detail. The calculator splits a dough into recipe totals, a preferment portion and the final
 * dough additions. Parallel arrays name the eight input fields, their wrapping layouts and the
 * twelve output fields, and fill types its values into the inputs in that order before pressing
 * calculate. record builds a stored row with the numbers the calculator gives for JOB_INPUTS, so
 * list, detail and save checks all compare against one worked case.
 */
package com.telveto.dramemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.telveto.dramemex.ui.PrefermentActivity;
import com.telveto.dramemex.ui.PrefermentDetailActivity;
import com.telveto.dramemex.ui.PrefermentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import app.recipe.dao.Preferment;
import app.recipe.dao.PrefermentDao;

@RunWith(RobolectricTestRunner.class)
public class PrefermentTest extends ScreenTestSupport {

    /**
     * INPUTS and LAYOUTS share one order: index i is a field and the layout wrapping it, which the
     * error checks rely on.
     */
    private static final int[] INPUTS = {R.id.et_dough_weight, R.id.et_flour_percent, R.id.et_hydration_percent,
            R.id.et_salt_percent, R.id.et_yeast_percent, R.id.et_preferment_percent, R.id.et_pf_hydration,
            R.id.et_pf_yeast_percent};
    private static final int[] LAYOUTS = {R.id.til_dough_weight, R.id.til_flour_percent, R.id.til_hydration_percent,
            R.id.til_salt_percent, R.id.til_yeast_percent, R.id.til_preferment_percent, R.id.til_pf_hydration,
            R.id.til_pf_yeast_percent};
    /**
     * Order on screen: recipe flour, water, yeast, salt, then the same four for the preferment and
     * then for the final dough.
     */
    private static final int[] OUTPUTS = {R.id.et_recipe_flour, R.id.et_recipe_water, R.id.et_recipe_yeast,
            R.id.et_recipe_salt, R.id.et_pf_flour, R.id.et_pf_water, R.id.et_pf_yeast, R.id.et_pf_salt,
            R.id.et_final_flour, R.id.et_final_water, R.id.et_final_yeast, R.id.et_final_salt};
    /**
     * Recipe flour is 1000 / (1 + 0.65 + 0.02 + 0.01) = 1000 / 1.68 ≈ 595.24, and water is 595.24
     * × 0.65 ≈ 386.90.
     */
    private static final String[] JOB_INPUTS = {"1000", "100", "65", "2", "1", "20", "100", "0.1"};

    private PrefermentActivity openCalculator() {
        return fromHome(R.id.menu_preferment, PrefermentActivity.class);
    }

    /**
     * values must have at least INPUTS.length entries, in INPUTS order. Extra entries are ignored,
     * and fewer throw ArrayIndexOutOfBoundsException.
     */
    private static void fill(PrefermentActivity activity, String... values) {
        for (int i = 0; i < INPUTS.length; i++) {
            type(activity, INPUTS[i], values[i]);
        }
        click(activity, R.id.btn_calc);
    }

    /** Job 1 as stored: 1000 g at 65/2/1 %, 20 % preferment at 100 % and 0.1 %. */
    private static Preferment record(String name, String date) {
        Preferment p = new Preferment(name);
        // 1.68 is flour plus the hydration, salt and yeast percentages as fractions, so f is the
        // flour that makes 1000 g of dough; pf is 20 % of f.
        double f = 1000 / 1.68, pf = f * 0.2;
        p.date = date;
        p.doughWeight = 1000;
        p.hydrationPct = 65;
        p.saltPct = 2;
        p.yeastPct = 1;
        p.prefermentPct = 20;
        p.prefermentHydration = 100;
        p.prefermentYeastPct = 0.1;
        p.recipeFlourQty = f;
        p.recipeWaterQty = f * 0.65;
        p.recipeSaltQty = p.finalSaltQty = f * 0.02;
        p.recipeYeastQty = f * 0.01;
        // At 100 % preferment hydration, the preferment's water equals its flour.
        p.prefermentFlourQty = p.prefermentWaterQty = pf;
        p.prefermentYeastQty = pf * 0.001;
        // Final additions are the recipe totals minus what the preferment already holds. Salt all
        // goes into the final dough, and prefermentSaltQty is left unset; the detail expects 0 for
        // it.
        p.finalFlourQty = f - pf;
        p.finalWaterQty = f * 0.65 - pf;
        p.finalYeastQty = f * 0.01 - pf * 0.001;
        return p;
    }

    private static PrefermentDao dao() {
        return database().prefermentDao();
    }

    private static void insert(Preferment... records) {
        // Records are inserted in argument order.
        offMain(() -> Arrays.stream(records).forEach(dao()::insert));
    }

    private static List<Preferment> stored() {
        List<Preferment>[] all = new List[1];
        offMain(() -> all[0] = dao().getAll());
        return all[0];
    }

    private PrefermentListActivity openList() {
        PrefermentActivity calculator = openCalculator();
        shadowOf(calculator).clickMenuItem(R.id.action_list);
        return next(calculator, PrefermentListActivity.class);
    }

    @Test
    public void calculatesRecipePrefermentAndFinalDough() {
        PrefermentActivity activity = openCalculator();
        fill(activity, JOB_INPUTS);
        // Preferment yeast 119.05 × 0.001 ≈ 0.119 shows as 0.12, and final yeast is 5.95 − 0.12 ≈
        // 5.83. Fractions show with two decimals.
        assertTexts(activity, OUTPUTS, "595.24", "386.90", "5.95", "11.90", "119.05", "119.05", "0.12", "0",
                "476.19", "267.86", "5.83", "11.90");
    }

    @Test
    public void wholeGramsShowWithoutDecimals() {
        PrefermentActivity activity = openCalculator();
        fill(activity, "1750", "100", "70", "3", "2", "20", "50", "0.5");
        // Here f = 1750 / 1.75 = 1000, so every result is a whole gram and shows with no decimals.
        // At 50 % hydration the preferment water is 200 × 0.5 = 100 and the final water is 700 −
        // 100 = 600.
        assertTexts(activity, OUTPUTS, "1000", "700", "20", "30", "200", "100", "1", "0", "800", "600", "19", "30");
    }

    @Test
    public void emptyOrZeroFieldsAreMarkedAndClearedOnTheNextClick() {
        PrefermentActivity activity = openCalculator();
        EditText flourPercent = activity.findViewById(R.id.et_flour_percent);
        // With every field empty, each layout is marked, and the summary message goes on the
        // flour-percent EditText itself rather than into a toast.
        click(activity, R.id.btn_calc);
        for (int layout : LAYOUTS) {
            assertEquals("Must not be empty", error(activity, layout));
        }
        assertEquals("Please fill in the marked fields", String.valueOf(flourPercent.getError()));
        assertEquals("", text(activity, R.id.et_recipe_flour));

        // A dough weight of 0 and a preferment hydration of 0 count as empty. Only indexes 0 and 6
        // are marked, and the other layouts report no error.
        fill(activity, "0", "100", "65", "2", "1", "20", "0", "0.1");
        for (int i = 0; i < LAYOUTS.length; i++) {
            assertEquals(i == 0 || i == 6 ? "Must not be empty" : "null", error(activity, LAYOUTS[i]));
        }
        assertEquals("Please fill in the marked fields", String.valueOf(flourPercent.getError()));
        assertEquals("", text(activity, R.id.et_recipe_flour));

        // A valid run must clear every mark left by the previous click, including the summary on
        // the flour-percent field.
        fill(activity, JOB_INPUTS);
        for (int layout : LAYOUTS) {
            assertEquals("null", error(activity, layout));
        }
        assertNull(flourPercent.getError());
        assertEquals("595.24", text(activity, R.id.et_recipe_flour));
    }

    @Test
    public void textThatIsNoNumberIsRefusedAndARefusedRecalculationLeavesNothingToSave() {
        PrefermentActivity activity = openCalculator();
        fill(activity, JOB_INPUTS);
        // A lone dot is refused like an empty field. The earlier results are cleared, so save must
        // then report that nothing is calculated.
        type(activity, R.id.et_pf_yeast_percent, ".");
        click(activity, R.id.btn_calc);
        assertEquals("Must not be empty", error(activity, R.id.til_pf_yeast_percent));
        assertEquals("", text(activity, R.id.et_recipe_flour));

        click(activity, R.id.btn_save);
        assertTrue(shows(activity, "Nothing calculated yet"));
        assertNull(latestDialog());
    }

    @Test
    public void saveBeforeCalculatingSaysNothingCalculated() {
        PrefermentActivity activity = openCalculator();
        click(activity, R.id.btn_save);
        assertTrue(shows(activity, "Nothing calculated yet"));
        assertNull(latestDialog());
    }

    @Test
    public void savesEveryInputAndResultUnderTheEnteredName() {
        PrefermentActivity activity = openCalculator();
        fill(activity, JOB_INPUTS);
        click(activity, R.id.btn_save);
        activity.nameDialog.nameInput.setText("Poolish loaf");
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));

        List<Preferment> saved = stored();
        assertEquals(1, saved.size());
        Preferment r = saved.get(0);
        assertEquals("Poolish loaf", r.name);
        assertTrue(r.date.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(1000, r.doughWeight);
        // expected and actual pair up by index. Within each group salt comes before yeast, unlike
        // the screen's output order. The 0.005 tolerance matches the two decimals shown.
        double[] expected = {65, 2, 1, 20, 100, 0.1, 595.24, 386.90, 11.90, 5.95, 119.05, 119.05, 0, 0.12,
                476.19, 267.86, 11.90, 5.83};
        double[] actual = {r.hydrationPct, r.saltPct, r.yeastPct, r.prefermentPct, r.prefermentHydration,
                r.prefermentYeastPct, r.recipeFlourQty, r.recipeWaterQty, r.recipeSaltQty, r.recipeYeastQty,
                r.prefermentFlourQty, r.prefermentWaterQty, r.prefermentSaltQty, r.prefermentYeastQty,
                r.finalFlourQty, r.finalWaterQty, r.finalSaltQty, r.finalYeastQty};
        for (int i = 0; i < expected.length; i++) {
            // The message names the index that failed.
            assertEquals("column " + i, expected[i], actual[i], 0.005);
        }
    }

    @Test
    public void listShowsSavedRecordsNewestFirstWithNameAndDate() {
        insert(record("First", "2024-03-05 07:08:09"), record("Second", "2024-12-31 23:59:00"));
        PrefermentListActivity list = openList();
        View first = row(list, 0);
        assertEquals("Second", text(first, R.id.tv_name));
        assertEquals("12/31/2024 23:59", text(first, R.id.tv_date));
        assertEquals("First", text(row(list, 1), R.id.tv_name));
    }

    @Test
    public void emptyListShowsNoDataAndPullToRefreshReloads() {
        PrefermentListActivity list = openList();
        waitFor(() -> "No data".equals(text(list, R.id.tv_description_empty)));
        assertEquals(View.GONE, list.recyclerView.getVisibility());

        insert(record("Later", "2024-01-01 10:00:00"));
        list.onRefresh();
        assertEquals("Later", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void tappingARowOpensItsDetail() {
        insert(record("Biga", "2024-01-01 10:00:00"));
        PrefermentListActivity list = openList();
        row(list, 0).performClick();
        PrefermentDetailActivity detail = next(list, PrefermentDetailActivity.class);
        waitFor(() -> "Biga".equals(text(detail, R.id.tv_name)));
        int[] ids = {R.id.tv_desired_dough, R.id.tv_flour_pct, R.id.tv_hydration_pct, R.id.tv_salt_pct,
                R.id.tv_yeast_pct, R.id.tv_preferment_pct, R.id.tv_preferment_hydration, R.id.tv_preferment_yeast,
                R.id.tv_flour, R.id.tv_water, R.id.tv_salt, R.id.tv_yeast, R.id.tv_pf_flour, R.id.tv_pf_water,
                R.id.tv_pf_salt, R.id.tv_pf_yeast, R.id.tv_final_flour, R.id.tv_final_water, R.id.tv_final_salt,
                R.id.tv_final_yeast};
        // The detail drops trailing zeros, showing 386.9 and 11.9 where the calculator shows
        // 386.90 and 11.90.
        assertTexts(detail, ids, "1000", "100%", "65%", "2%", "1%", "20%", "100%", "0.1%", "595.24", "386.9", "11.9",
                "5.95", "119.05", "119.05", "0", "0.12", "476.19", "267.86", "11.9", "5.83");
    }

    @Test
    public void listReloadAndDetailLeaveNoPoolThreadRunning() {
        // The snapshot of live threads taken before the test lets only threads started afterwards
        // be judged.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        insert(record("Biga", "2024-01-01 10:00:00"));
        PrefermentListActivity list = openList();
        list.onRefresh();
        row(list, 0).performClick();
        PrefermentDetailActivity detail = next(list, PrefermentDetailActivity.class);
        waitFor(() -> "Biga".equals(text(detail, R.id.tv_name)));
        // Passes only once no thread started during the test has a name beginning with pool-, the
        // prefix Executors' default thread factory gives. So the work behind reload and detail
        // must not leave such threads alive.
        waitFor(() -> {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(thread) && thread.getName().startsWith("pool-")) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void longPressDeletesTheChosenRowOnOkAndKeepsOnCancel() {
        insert(record("Old", "2024-01-01 10:00:00"), record("New", "2024-01-02 10:00:00"));
        PrefermentListActivity list = openList();

        // The newer record lists first, so row 1 is Old. In this dialog the positive button is
        // Cancel.
        row(list, 1).performLongClick();
        assertEquals("Cancel", latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, stored().size());

        row(list, 1).performLongClick();
        assertEquals("OK", latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // Deleting Old must leave one row, and that row must be New both on screen and in the
        // table.
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("New", text(row(list, 0), R.id.tv_name));
        assertEquals("New", stored().get(0).name);

        // Deleting the last record returns the screen to its empty state with the list hidden and
        // the table empty.
        row(list, 0).performLongClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "No data".equals(text(list, R.id.tv_description_empty)));
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertEquals(0, stored().size());
    }
}
