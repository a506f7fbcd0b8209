/*
 * Turns the name entered in a name dialog into a Preferment record filled from values already held
 * on PrefermentActivity, then hands the record to SavePrefermentRunnable on a pool thread. The
 * percentage inputs are text on the activity and are parsed here, while the computed quantities
 * are copied as they are.
 */
package app.dramemex.ui;

import android.widget.Button;

import com.telveto.dramemex.ui.PrefermentActivity;
import app.recipe.dao.Preferment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dramemex.dialog.NameInputDialog;
import app.dramemex.util.DateFormatter;

public final class SavePrefermentListener implements NameInputDialog.NameInputCallback {
    public final PrefermentActivity activity;
    public final Button button;

    public SavePrefermentListener(PrefermentActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onNameEntered(String name) {
        PrefermentActivity activity = this.activity;

        Button button = this.button;

        Preferment preferment = new Preferment(name);
        // The record's date is the current time, formatted through DateFormatter.
        preferment.date =
                DateFormatter.format(System.currentTimeMillis());
        // Integer.parseInt throws NumberFormatException for text such as "500.5" or an empty
        // string, on this callback's thread and before any save is queued.
        preferment.doughWeight =
                Integer.parseInt(activity.doughWeight);

        // Double.parseDouble likewise throws NumberFormatException for empty or non-numeric text.
        preferment.hydrationPct =
                Double.parseDouble(activity.hydrationPercent);

        preferment.saltPct =
                Double.parseDouble(activity.saltPercent);

        preferment.yeastPct =
                Double.parseDouble(activity.yeastPercent);

        preferment.prefermentPct =
                Double.parseDouble(activity.prefermentPercent);

        preferment.prefermentHydration =
                Double.parseDouble(activity.prefermentHydration);

        preferment.prefermentYeastPct =
                Double.parseDouble(activity.prefermentYeast);

        // From here on, the recipe, preferment and final quantities are copied straight from the
        // activity with no parsing.
        preferment.recipeFlourQty =
                activity .flour;

        preferment.recipeWaterQty =
                activity .water;

        preferment.recipeSaltQty =
                activity .salt;

        preferment.recipeYeastQty =
                activity .yeast;

        preferment.prefermentFlourQty =
                activity .pfFlour;

        preferment.prefermentWaterQty =
                activity .pfWater;

        preferment.prefermentSaltQty =
                0D;

        preferment.prefermentYeastQty =
                activity .pfYeast;

        preferment.finalFlourQty =
                activity .finalFlour;

        preferment.finalWaterQty =
                activity .finalWater;

        // The preferment carries no salt, so the final dough takes the whole recipe salt.
        preferment.finalSaltQty =
                activity .salt;

        preferment.finalYeastQty =
                activity .finalYeast;

        // SavePrefermentRunnable receives the activity and the button as well as the record.
        ExecutorService executor = Executors.newFixedThreadPool(4);
        // The save runs on a pool thread, so onNameEntered returns before the record is written.
        executor.execute(new SavePrefermentRunnable(activity, preferment, button));
        // Once the task is done, the shut-down pool ends its threads.
        executor.shutdown();
    }
}
