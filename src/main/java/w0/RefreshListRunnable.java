package w0;

import com.telveto.dramemex.ui.SourdoughListActivity;

/**
 * Posted to the main thread once the sourdough list has been reloaded, to show it.
 */
public final class RefreshListRunnable implements Runnable {
    public final SourdoughListActivity activity;
    public final int kind;

    public RefreshListRunnable(SourdoughListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.showContent();
    }
}
