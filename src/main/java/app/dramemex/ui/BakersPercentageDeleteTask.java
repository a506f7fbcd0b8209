/*
 * Deletes the item at the stored list position and reloads all rows into a new list on the
 * activity. It then posts the matching screen update back through the recycler view.
 */
package app.dramemex.ui;

import com.telveto.dramemex.ui.BakersPercentageListActivity;

import java.util.ArrayList;
import java.util.List;

public final class BakersPercentageDeleteTask implements Runnable {
    public final BakersPercentageListActivity activity;
    public final int position;

    public BakersPercentageDeleteTask(BakersPercentageListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        BakersPercentageListActivity activity = this.activity;
        int position = this.position;
        // The position indexes the activity's current list, which is read here on the worker
        // thread.
        activity.database.bakersPercentageDao().delete(activity.items.get(position));
        List data = activity.database.bakersPercentageDao().getAll();
        activity.items = new ArrayList<>(data);
        if (activity.items.size() != 0) {
            // Views are changed only inside posted runnables, not from this thread.
            activity.recyclerView.post(() -> activity.showContent());
        } else {
            activity.recyclerView.post(new BakersPercentageListNoDataOnDelete(activity));
        }
    }
}
