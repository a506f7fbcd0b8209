package app.dramemex.ui;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.SourdoughListActivity;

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

    /**
     * The delete runs off the main thread and uses the position given at construction, not the
     * argument. The toast appears before the delete finishes.
     */
    @Override
    public void onConfirm(int position) {
        Executors.newFixedThreadPool(4).execute(new RefreshSourdoughRunnable(activity, this.position));
        activity.showToast(
                activity.getString(R.string.deleted));
    }
}
