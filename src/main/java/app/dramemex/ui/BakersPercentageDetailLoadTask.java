package app.dramemex.ui;

import android.os.Handler;

import com.telveto.dramemex.ui.BakersPercentageDetailActivity;


/**
 * Loads the record by recipeId off the main thread. The follow-up is posted through handler only
 * when a row was found, so a missing id changes nothing on screen.
 */
public final class BakersPercentageDetailLoadTask implements Runnable {
    public final BakersPercentageDetailActivity activity;
    public final Handler handler;

    public BakersPercentageDetailLoadTask(BakersPercentageDetailActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        BakersPercentageDetailActivity activity = this.activity;
        Handler handler = this.handler;
        activity.bakersPercentage = activity.database.bakersPercentageDao().getById(activity.recipeId);
        if (activity.bakersPercentage != null) {
            handler.post(new BakersPercentageDetailFillRunnable(activity));
        }
    }
}
