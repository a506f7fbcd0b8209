/*
 * Runs when deleting a saved preferment is confirmed. A one-off pool runs the delete and reload
 * off the calling thread, and the deleted toast is shown right away.
 */
package app.dramemex.ui;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.PrefermentListActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dramemex.dialog.ConfirmDeleteCallback;

public class PrefermentDeleteConfirmListener implements ConfirmDeleteCallback {
    public final PrefermentListActivity activity;
    public final int position;

    public PrefermentDeleteConfirmListener(PrefermentListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCancel(int which) {
    }

    @Override
    public void onConfirm(int which) {
        PrefermentListActivity activity = this.activity;
        int position = this.position;
        ExecutorService executor = Executors.newFixedThreadPool(4);
        executor.execute(new PrefermentDeleteTask(activity, position));
        // Once the task is done, the shut-down pool ends its threads.
        executor.shutdown();
        // This toast does not wait for the task, so it can appear before the row is deleted.
        activity.showToast(activity.getString(R.string.deleted));
    }
}
