/*
 * Deletes the preferment at the captured position and replaces the activity's list with a fresh
 * query of all rows. It then posts either the content view or the empty state through the recycler
 * view.
 */
package app.dramemex.ui;

import com.telveto.dramemex.ui.PrefermentListActivity;

import java.util.ArrayList;
import java.util.List;

public final class PrefermentDeleteTask implements Runnable {
    public final PrefermentListActivity activity;
    public final int position;

    public PrefermentDeleteTask(PrefermentListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        PrefermentListActivity activity = this.activity;
        int position = this.position;
        activity.database.prefermentDao().delete(activity.items.get(position));
        List data = activity.database.prefermentDao().getAll();
        // A new list is assigned rather than the old one being changed in place.
        activity.items = new ArrayList<>(data);
        if (activity.items.size() != 0) {
            activity.recyclerView.post(() -> activity.showContent());
        } else {
            activity.recyclerView.post(new PrefermentListNoDataOnDelete(activity));
        }
    }
}
