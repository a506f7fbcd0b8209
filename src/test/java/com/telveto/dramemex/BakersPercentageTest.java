/*
 * Robolectric tests that drive the baker's percentage screens the way a user would. Each test
 * reaches the calculator through the home menu, and from it the list of saved records and a
 * record's detail. Database reads and inserts go through the DAO inside offMain, and one-element
 * arrays carry results out of those lambdas. The checks cover computed weights, validation
 * messages, saving under a name, list order and date format, the empty state, refresh, detail
 * values and delete confirmation.
 */
package com.telveto.dramemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.telveto.dramemex.ui.BakersPercentageActivity;
import com.telveto.dramemex.ui.BakersPercentageDetailActivity;
import com.telveto.dramemex.ui.BakersPercentageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.recipe.dao.BakersPercent;

@RunWith(RobolectricTestRunner.class)
public class BakersPercentageTest extends ScreenTestSupport {

    private BakersPercentageActivity openCalculator() {
        return fromHome(R.id.menu_baker, BakersPercentageActivity.class);
    }

    /**
     * With these inputs the expected results are water 500 × 0.70 = 350, yeast 500 × 0.02 = 10,
     * salt 10, and total 500 + 350 + 10 + 10 = 870.
     */
    private BakersPercentageActivity calculate() {
        BakersPercentageActivity activity = openCalculator();
        type(activity, R.id.et_flour, "500");
        type(activity, R.id.et_hydration_percent, "70");
        type(activity, R.id.et_yeast_percent, "2");
        type(activity, R.id.et_salt_percent, "2");
        click(activity, R.id.btn_calc);
        return activity;
    }

    /**
     * The numbers match what calculate() produces, so list and detail checks see the same values
     * whatever name and date are passed.
     */
    private static BakersPercent record(String name, String date) {
        return new BakersPercent(name, date, 500, 70, 2, 2, 350, 10, 10, 870);
    }

    /**
     * The list is reached from the calculator's action_list options menu item, not from home.
     */
    private BakersPercentageListActivity openList(BakersPercentageActivity calculator) {
        shadowOf(calculator).clickMenuItem(R.id.action_list);
        return next(calculator, BakersPercentageListActivity.class);
    }

    @Test
    public void calculatesWeightsFromFlourWeightAndPercentages() {
        BakersPercentageActivity activity = calculate();
        assertEquals("350", text(activity, R.id.et_water));
        assertEquals("10", text(activity, R.id.et_yeast));
        assertEquals("10", text(activity, R.id.et_salt));
        assertEquals("870", text(activity, R.id.et_total));
    }

    @Test
    public void emptyFlourWeightIsRefused() {
        BakersPercentageActivity activity = openCalculator();
        type(activity, R.id.et_hydration_percent, "70");
        click(activity, R.id.btn_calc);
        // The error is set on the TextInputLayout that wraps the flour field, so it is read from
        // til_flour rather than from the EditText.
        TextInputLayout flour = activity.findViewById(R.id.til_flour);
        assertEquals("Must not be empty", String.valueOf(flour.getError()));
        assertTrue(shows(activity, "Please fill in the marked fields"));
        // An empty water field shows that no result was written for the refused input.
        assertEquals("", text(activity, R.id.et_water));
    }

    @Test
    public void percentThatIsNoNumberCountsAsEmptyAndARefusedRecalculationLeavesNothingToSave() {
        BakersPercentageActivity activity = calculate();
        // A lone dot is no number, and the yeast percent then counts as zero: yeast 0, total 500 +
        // 350 + 0 + 10 = 860.
        type(activity, R.id.et_yeast_percent, ".");
        click(activity, R.id.btn_calc);
        assertEquals("0", text(activity, R.id.et_yeast));
        assertEquals("860", text(activity, R.id.et_total));

        // Clearing the flour makes the next calculation refuse. The refusal must also drop the
        // earlier result, so save has nothing to store.
        type(activity, R.id.et_flour, "");
        click(activity, R.id.btn_calc);
        assertEquals("", text(activity, R.id.et_water));
        // Lets main-looper work that is due within four seconds run before save is pressed, so the
        // message checked next belongs to the save click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        click(activity, R.id.btn_save);
        assertTrue(shows(activity, "Nothing calculated yet"));
        // With nothing to save, no name dialog may open.
        assertNull(latestDialog());
    }

    @Test
    public void saveBeforeCalculatingSaysNothingCalculated() {
        BakersPercentageActivity activity = openCalculator();
        click(activity, R.id.btn_save);
        assertTrue(shows(activity, "Nothing calculated yet"));
        assertNull(latestDialog());
    }

    @Test
    public void savesTheCalculationUnderTheEnteredName() {
        BakersPercentageActivity activity = calculate();
        click(activity, R.id.btn_save);
        // The name is typed straight into the dialog's input field, and then the positive button
        // confirms it.
        activity.nameDialog.nameInput.setText("Country loaf");
        press(DialogInterface.BUTTON_POSITIVE);
        // The test waits for the Saved toast before reading the table, so it does not assume the
        // row exists as soon as press returns.
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));

        // A lambda may only capture effectively final locals, so the one-element array is how the
        // result leaves offMain.
        List<BakersPercent>[] saved = new List[1];
        offMain(() -> saved[0] = database().bakersPercentageDao().getAll());
        assertEquals(1, saved[0].size());
        BakersPercent record = saved[0].get(0);
        assertEquals("Country loaf", record.name);
        assertEquals(500, record.flourQty);
        // A delta of 0 demands exact equality of the stored floating values.
        assertEquals(70, record.hydrationPct, 0);
        assertEquals(2, record.yeastPct, 0);
        assertEquals(2, record.saltPct, 0);
        assertEquals(350, record.waterQty, 0);
        assertEquals(10, record.yeastQty, 0);
        assertEquals(10, record.saltQty, 0);
        assertEquals(870, record.totalDough, 0);
        // The date depends on the clock, so only its year-month-day hours:minutes:seconds shape is
        // checked.
        assertTrue(record.date.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void listShowsSavedRecordsNewestFirstWithNameAndDate() {
        offMain(() -> {
            database().bakersPercentageDao().insert(record("First", "2024-03-05 07:08:09"));
            database().bakersPercentageDao().insert(record("Second", "2024-12-31 23:59:00"));
        });
        BakersPercentageListActivity list = openList(openCalculator());
        View first = row(list, 0);
        // Second was both inserted last and given the later date, and it must be row 0.
        assertEquals("Second", text(first, R.id.tv_name));
        // The stored date is shown as month/day/year hours:minutes, without the seconds.
        assertEquals("12/31/2024 23:59", text(first, R.id.tv_date));
        assertEquals("First", text(row(list, 1), R.id.tv_name));
    }

    @Test
    public void emptyListShowsNoDataAndPullToRefreshReloads() {
        BakersPercentageListActivity list = openList(openCalculator());
        waitFor(() -> "No data".equals(text(list, R.id.tv_description_empty)));
        // With no rows the list view is hidden and the empty-state text shows in its place.
        assertEquals(View.GONE, list.recyclerView.getVisibility());

        offMain(() -> database().bakersPercentageDao().insert(record("Later", "2024-01-01 10:00:00")));
        // onRefresh is called directly in place of the pull gesture, and the new row must appear
        // without reopening the screen.
        list.onRefresh();
        assertEquals("Later", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void tappingARowOpensItsDetail() {
        offMain(() -> database().bakersPercentageDao().insert(record("Baguette", "2024-01-01 10:00:00")));
        BakersPercentageListActivity list = openList(openCalculator());
        row(list, 0).performClick();
        BakersPercentageDetailActivity detail = next(list, BakersPercentageDetailActivity.class);
        waitFor(() -> "Baguette".equals(text(detail, R.id.tv_name)));
        assertEquals("500", text(detail, R.id.tv_flour));
        // Percentages are shown with a percent sign, and quantities as plain whole numbers.
        assertEquals("70%", text(detail, R.id.tv_hydration_pct));
        assertEquals("2%", text(detail, R.id.tv_yeast_pct));
        assertEquals("2%", text(detail, R.id.tv_salt_pct));
        assertEquals("350", text(detail, R.id.tv_water));
        assertEquals("10", text(detail, R.id.tv_yeast));
        assertEquals("10", text(detail, R.id.tv_salt));
        assertEquals("870", text(detail, R.id.tv_total));
    }

    @Test
    public void longPressDeletesOnOkAndKeepsOnCancel() {
        offMain(() -> database().bakersPercentageDao().insert(record("Keep", "2024-01-01 10:00:00")));
        BakersPercentageListActivity list = openList(openCalculator());

        row(list, 0).performLongClick();
        // In this dialog the positive button reads Cancel and the negative one OK, so pressing
        // positive keeps the record.
        assertEquals("Cancel", latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        int[] count = new int[1];
        offMain(() -> count[0] = database().bakersPercentageDao().getAll().size());
        assertEquals(1, count[0]);

        row(list, 0).performLongClick();
        assertEquals("OK", latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "No data".equals(text(list, R.id.tv_description_empty)));
        offMain(() -> count[0] = database().bakersPercentageDao().getAll().size());
        assertEquals(0, count[0]);
        // Here the list only has to be not visible after the last record goes.
        assertFalse(list.recyclerView.getVisibility() == View.VISIBLE);
    }
}
