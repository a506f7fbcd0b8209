/*
 * Loads the sourdough row for the activity's itemId on the thread that runs it and stores it on
 * the activity. The screen is filled through the handler only when a row was found, so a missing
 * id leaves it unchanged.
 */
package app.dramemex.ui;

import android.os.Handler;

import com.telveto.dramemex.ui.SourdoughDetailActivity;


public final class SourdoughDetailLoadTask implements Runnable {
    public final SourdoughDetailActivity activity;
    public final Handler handler;

    public SourdoughDetailLoadTask(SourdoughDetailActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        SourdoughDetailActivity activity = this.activity;
        Handler handler = this.handler;
        activity.sourdough = activity.database.sourdoughDao().getById(activity.itemId);
        if (activity.sourdough != null) {
            handler.post(new SourdoughDetailFillRunnable(activity));
        }
    }
}
