/*
 * Runs when the user confirms deleting a saved baker's percentage. The delete and reload go to a
 * worker thread through a one-off pool, while the toast is shown at once on the calling thread.
 */
package app.dramemex.ui;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.BakersPercentageListActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dramemex.dialog.ConfirmDeleteCallback;

public class BakersPercentageDeleteConfirmListener implements ConfirmDeleteCallback {
    public final BakersPercentageListActivity activity;
    public final int position;

    public BakersPercentageDeleteConfirmListener(BakersPercentageListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCancel(int which) {
    }

    @Override
    public void onConfirm(int which) {
        BakersPercentageListActivity activity = this.activity;
        int position = this.position;
        ExecutorService executor = Executors.newFixedThreadPool(4);
        executor.execute(new BakersPercentageDeleteTask(activity, position));
        // Once the task is done, the shut-down pool ends its threads.
        executor.shutdown();
        // The toast appears as soon as the task is queued, before the row is gone.
        activity.showToast(activity.getString(R.string.deleted));
    }
}
