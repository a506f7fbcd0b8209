/*
 * Posted by the delete task when no rows remain, it shows the empty state with the no-data message
 * on the UI thread.
 */
package app.dramemex.ui;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.PrefermentListActivity;

public final class PrefermentListNoDataOnDelete implements Runnable {
    public final PrefermentListActivity activity;

    public PrefermentListNoDataOnDelete(PrefermentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PrefermentListActivity activity = this.activity;
        activity.showEmptyState(activity.getString(R.string.no_data));
    }
}
