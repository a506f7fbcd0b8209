/*
 * Turns the name from the save dialog into a Sourdough record built from the activity's current
 * state. The dough weight and four percentage texts are parsed again, and the computed weights are
 * copied. The insert runs on a worker thread through a one-off pool, with the button passed so the
 * task can post back.
 */
package app.dramemex.ui;

import android.widget.Button;

import com.telveto.dramemex.ui.SourdoughActivity;

import app.dramemex.dialog.NameInputDialog;
import app.dramemex.util.DateFormatter;
import app.recipe.dao.Sourdough;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SourdoughSaveCallback implements NameInputDialog.NameInputCallback {
    public final SourdoughActivity activity;
    public final Button button;

    public SourdoughSaveCallback(SourdoughActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onNameEntered(String name) {
        SourdoughActivity activity = this.activity;
        Button btn = this.button;
        Sourdough sourdough = new Sourdough(name);
        sourdough.date = DateFormatter.format(System.currentTimeMillis());
        // Dough weight is parsed as a whole number here, while the compute step parsed it as a
        // double.
        sourdough.doughWeight = Integer.parseInt(activity.doughWeightText);
        sourdough.hydrationPct = Double.parseDouble(activity.hydrationPercentText);
        sourdough.saltPct = Double.parseDouble(activity.saltPercentText);
        sourdough.levainPct = Double.parseDouble(activity.levainPercentText);
        sourdough.levainHydrationPct = Double.parseDouble(activity.levainHydrationText);
        // Recipe quantities are the full amounts, levain quantities are its flour and water, and
        // final quantities are what remains to add after the levain.
        sourdough.recipeFlourQty = activity.flourWeight;
        sourdough.recipeWaterQty = activity.waterWeight;
        sourdough.recipeSaltQty = activity.saltWeight;
        sourdough.levainFlourQty = activity.levainWeight;
        sourdough.levainWaterQty = activity.levainWater;
        sourdough.finalFlourQty = activity.flourToAdd;
        sourdough.finalWaterQty = activity.waterToAdd;
        // Final salt equals the recipe salt, because nothing is subtracted for the levain.
        sourdough.finalSaltQty = activity.saltWeight;
        ExecutorService executor = Executors.newFixedThreadPool(4);
        executor.execute(new SourdoughSaveTask(activity, sourdough, btn));
        // Once the task is done, the shut-down pool ends its threads.
        executor.shutdown();
    }
}
