/*
 * Switches the sourdough list to its empty state with the no-data message; it changes views, so it
 * has to run on their thread, for example through View.post.
 */
package app.dramemex.ui;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.SourdoughListActivity;

public final class SourdoughListNoDataOnDelete implements Runnable {
    public final SourdoughListActivity activity;

    public SourdoughListNoDataOnDelete(SourdoughListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SourdoughListActivity activity = this.activity;
        activity.showEmptyState(activity.getString(R.string.no_data));
    }
}
