package androidx.emoji2.text;

import android.widget.Button;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.SourdoughActivity;

import app.recipe.dao.Sourdough;

/**
 * Inserts a sourdough on a worker thread, then posts the saved toast through the button.
 */
public final class e_2 implements Runnable {
    public final SourdoughActivity activity;
    public final Sourdough sourdough;
    public final Button button;
    public final int kind;

    public e_2(SourdoughActivity activity, Sourdough sourdough, Button button, int kind) {
        this.activity = activity;
        this.sourdough = sourdough;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SourdoughActivity activity = this.activity;
        activity.database.sourdoughDao().insert(sourdough);
        button.post(() -> activity.showToast(activity.getString(R.string.data_saved)));
    }
}
