/*
 * Handles the answer to a delete confirmation for one sourdough entry: cancel does nothing, while
 * confirm queues a SourdoughDeleteTask on a background pool and shows a toast.
 */
package app.dramemex.ui;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.SourdoughListActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dramemex.dialog.ConfirmDeleteCallback;

/**
 * Delete Item from list
 * */
public class SourdoughDeleteListener implements ConfirmDeleteCallback {
    public final SourdoughListActivity activity;
    public final int position;

    public SourdoughDeleteListener(SourdoughListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onCancel(int position) {
    }

    @Override
    public void onConfirm(int position) {
        ExecutorService executor = Executors.newFixedThreadPool(4);
        // The position given at construction is used; the callback's position argument is ignored.
        executor.execute(new SourdoughDeleteTask(activity, this.position));
        // Once the task is done, the shut-down pool ends its threads.
        executor.shutdown();
        // The toast appears at once, without waiting for the background delete to finish.
        activity.showToast(
                activity.getString(R.string.deleted));
    }
}
