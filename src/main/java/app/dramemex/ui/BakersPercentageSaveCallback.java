/*
 * Receives the name typed in the save dialog and builds a record from the activity's current
 * state. The three percentage texts are parsed again, while the base weight and the four weights
 * are copied as they stand. The insert then runs on a worker thread, with the save button passed
 * along so the task can post back to the screen.
 */
package app.dramemex.ui;

import android.widget.Button;

import com.telveto.dramemex.ui.BakersPercentageActivity;

import app.dramemex.dialog.NameInputDialog;
import app.dramemex.util.DateFormatter;
import app.recipe.dao.BakersPercent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BakersPercentageSaveCallback implements NameInputDialog.NameInputCallback {
    public final BakersPercentageActivity activity;
    public final Button saveButton;

    public BakersPercentageSaveCallback(BakersPercentageActivity activity, Button saveButton) {
        this.activity = activity;
        this.saveButton = saveButton;
    }

    @Override
    public final void onNameEntered(String name) {
        BakersPercentageActivity activity = this.activity;
        Button btn = this.saveButton;
        // The record's date is the current time, formatted by the app's DateFormatter.
        String formattedDate = DateFormatter.format(System.currentTimeMillis());
        BakersPercent bp = new BakersPercent(
                name, formattedDate, activity.baseWeight,
                Double.parseDouble(activity.flourPercentText),
                Double.parseDouble(activity.hydrationPercentText),
                Double.parseDouble(activity.saltPercentText),
                activity.flourWeight, activity.waterWeight, activity.saltWeight, activity.totalDoughWeight);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        executor.execute(new BakersPercentageSaveTask(activity, bp, btn));
        // Once the task is done, the shut-down pool ends its threads.
        executor.shutdown();
    }
}
