/*
 * Runs on a worker thread. It inserts the given sourdough and, only after the insert returns,
 * posts a "saved" toast to the main thread through the button's queue.
 */
package app.dramemex.ui;

import android.widget.Button;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.SourdoughActivity;

import app.recipe.dao.Sourdough;

/**
 * Inserts a sourdough on a worker thread, then posts the saved toast through the button.
 */
public final class SourdoughSaveTask implements Runnable {
    public final SourdoughActivity activity;
    public final Sourdough sourdough;
    public final Button button;

    public SourdoughSaveTask(SourdoughActivity activity, Sourdough sourdough, Button button) {
        this.activity = activity;
        this.sourdough = sourdough;
        this.button = button;
    }

    @Override
    public final void run() {
        SourdoughActivity activity = this.activity;
        // If the insert throws, the post below is never reached and no toast appears.
        activity.database.sourdoughDao().insert(sourdough);
        button.post(() -> activity.showToast(activity.getString(R.string.data_saved)));
    }
}
