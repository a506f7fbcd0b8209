/*
 * Shows the list screen's empty state with the no-data message when run. Its body matches the
 * delete variant; only the posting code differs.
 */
package app.dramemex.ui;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.BakersPercentageListActivity;

public final class BakersPercentageListNoDataOnLoad implements Runnable {
    public final BakersPercentageListActivity activity;

    public BakersPercentageListNoDataOnLoad(BakersPercentageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BakersPercentageListActivity activity = this.activity;
        activity.showEmptyState(activity.getString(R.string.no_data));
    }
}
