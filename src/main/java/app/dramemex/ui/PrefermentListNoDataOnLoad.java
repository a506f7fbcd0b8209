/*
 * Posted by the reload task when the query returns no rows, it puts the list screen into its empty
 * state with the no-data message.
 */
package app.dramemex.ui;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.PrefermentListActivity;

public final class PrefermentListNoDataOnLoad implements Runnable {
    public final PrefermentListActivity activity;

    public PrefermentListNoDataOnLoad(PrefermentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PrefermentListActivity activity = this.activity;
        activity.showEmptyState(activity.getString(R.string.no_data));
    }
}
