package app.dramemex.ui;

import com.telveto.dramemex.ui.PrefermentListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries on a worker thread, then posts back through recyclerView because views may only be
 * changed on their own thread.
 */
public final class PrefermentListReloadTask implements Runnable {
    public final PrefermentListActivity activity;

    public PrefermentListReloadTask(PrefermentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PrefermentListActivity activity = this.activity;
        List data = activity.database.prefermentDao().getAll();
        activity.items = new ArrayList<>(data);
        // An empty result shows the empty state rather than an empty list.
        if (activity.items.size() != 0) {
            activity.recyclerView.post(() -> activity.showContent());
        } else {
            activity.recyclerView.post(new PrefermentListNoDataOnLoad(activity));
        }
    }
}
