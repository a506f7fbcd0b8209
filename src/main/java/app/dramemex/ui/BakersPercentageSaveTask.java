/*
 * Inserts the prepared record on a worker thread. It then posts the saved notice through the
 * button, so the toast runs on the thread that owns the views.
 */
package app.dramemex.ui;

import android.widget.Button;

import com.telveto.dramemex.ui.BakersPercentageActivity;

import app.recipe.dao.BakersPercent;

public final class BakersPercentageSaveTask implements Runnable {
    public final BakersPercentageActivity activity;
    public final BakersPercent entity;
    public final Button button;

    public BakersPercentageSaveTask(BakersPercentageActivity activity, BakersPercent entity, Button button) {
        this.activity = activity;
        this.entity = entity;
        this.button = button;
    }

    @Override
    public final void run() {
        BakersPercentageActivity activity = this.activity;
        BakersPercent entity = this.entity;
        Button btn = this.button;
        activity.database.bakersPercentageDao().insert(entity);
        // The notice is posted only after insert returns; if insert throws, no toast appears.
        btn.post(new BakersPercentageSavedNotifier(activity));
    }
}
