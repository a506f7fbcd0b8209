/*
 * Posted after a delete leaves no rows, it switches the list screen to its empty state with the
 * no-data message; it changes views, so it must run on their thread.
 */
package app.dramemex.ui;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.BakersPercentageListActivity;

public final class BakersPercentageListNoDataOnDelete implements Runnable {
    public final BakersPercentageListActivity activity;

    public BakersPercentageListNoDataOnDelete(BakersPercentageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BakersPercentageListActivity activity = this.activity;
        activity.showEmptyState(activity.getString(R.string.no_data));
    }
}
