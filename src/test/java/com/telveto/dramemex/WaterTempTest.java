/*
 * Drives the water-temperature calculator, opened from the home screen. Each test fills the four
 * required fields, presses calculate, and reads either the result or the error on each field's
 * layout. Snackbars are allowed to time out between rounds so that each message can show.
 */
package com.telveto.dramemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telveto.dramemex.ui.WaterTempActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WaterTempTest extends ScreenTestSupport {

    /**
     * These are the required fields in form order. The optional preferment temperature is in
     * neither array.
     */
    private static final int[] FIELDS = {R.id.et_ddt, R.id.et_flour_temp, R.id.et_room_temp, R.id.et_friction_factor};
    private static final int[] LAYOUTS = {R.id.til_ddt, R.id.til_flour_temp, R.id.til_room_temp, R.id.til_friction_factor};

    private WaterTempActivity open() {
        return fromHome(R.id.menu_water, WaterTempActivity.class);
    }

    /** Types 24, 20, 22, 14 into the four required fields, leaving the one at index empty (-1: none). */
    private static void fill(WaterTempActivity activity, int empty) {
        // Every field is rewritten on each call, so a field emptied in one round is filled again
        // in the next.
        String[] values = {"24", "20", "22", "14"};
        for (int i = 0; i < FIELDS.length; i++) {
            type(activity, FIELDS[i], i == empty ? "" : values[i]);
        }
    }

    @Test
    public void calculatesWaterTemperatureWithoutAndWithPreferment() {
        WaterTempActivity activity = open();
        fill(activity, -1);
        click(activity, R.id.btn_calc);
        // Worked example: 24 × 3 − 20 − 22 − 14 = 16. With a preferment at 21 the multiplier
        // becomes 4: 96 − 20 − 22 − 14 − 21 = 19.
        assertEquals("16.0", text(activity, R.id.et_water_temp));

        type(activity, R.id.et_preferment_temp, "21");
        click(activity, R.id.btn_calc);
        assertEquals("19.0", text(activity, R.id.et_water_temp));
    }

    @Test
    public void textThatIsNoNumberIsRefusedLikeAnEmptyField() {
        WaterTempActivity activity = open();
        fill(activity, -1);
        // A lone dot is not a number and gets the same message as an empty field.
        type(activity, R.id.et_ddt, ".");
        click(activity, R.id.btn_calc);
        assertEquals("Must not be empty", error(activity, R.id.til_ddt));
        assertEquals("", text(activity, R.id.et_water_temp));
    }

    @Test
    public void eachEmptyRequiredFieldIsMarkedAloneAndAValidClickClearsTheMarks() {
        WaterTempActivity activity = open();
        for (int empty = 0; empty < FIELDS.length; empty++) {
            fill(activity, empty);
            click(activity, R.id.btn_calc);
            for (int i = 0; i < LAYOUTS.length; i++) {
                // Only the emptied field may be marked, which shows that each click clears the
                // marks from the round before.
                assertEquals("field " + i, i == empty ? "Must not be empty" : "null", error(activity, LAYOUTS[i]));
            }
            assertTrue(shows(activity, "Please fill in the marked fields"));
            assertEquals("", text(activity, R.id.et_water_temp));
            // Let the snackbar time out: Material holds a queued one only weakly, so GC may drop it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
        assertEquals("null", error(activity, R.id.til_preferment_temp));

        fill(activity, -1);
        // After a valid click, no required field is marked any more.
        click(activity, R.id.btn_calc);
        for (int layout : LAYOUTS) {
            assertEquals("null", error(activity, layout));
        }
        assertEquals("16.0", text(activity, R.id.et_water_temp));
    }
}
