/*
 * Shows the no-data empty state on the sourdough list; its body is the same as the delete
 * variant's, so either can be posted when a query finds no rows.
 */
package app.dramemex.ui;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.SourdoughListActivity;

public final class SourdoughListNoDataOnLoad implements Runnable {
    public final SourdoughListActivity activity;

    public SourdoughListNoDataOnLoad(SourdoughListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SourdoughListActivity activity = this.activity;
        activity.showEmptyState(activity.getString(R.string.no_data));
    }
}
