package app.dramemex.ui;

import com.telveto.dramemex.ui.SourdoughListActivity;

/**
 * Posted to the main thread once the sourdough list has been reloaded, to show it.
 */
public final class SourdoughListShowContent implements Runnable {
    public final SourdoughListActivity activity;

    public SourdoughListShowContent(SourdoughListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showContent();
    }
}
