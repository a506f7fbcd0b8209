/*
 * Shows the data-saved toast; the save task posts it through a view after the insert, so it runs
 * on the UI thread.
 */
package app.dramemex.ui;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.BakersPercentageActivity;

public final class BakersPercentageSavedNotifier implements Runnable {
    public final BakersPercentageActivity activity;

    public BakersPercentageSavedNotifier(BakersPercentageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BakersPercentageActivity activity = this.activity;
        activity.showToast(activity.getString(R.string.data_saved));
    }
}
