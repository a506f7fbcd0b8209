package app.dramemex.ui;

import com.telveto.dramemex.ui.BakersPercentageListActivity;

import java.util.ArrayList;

/**
 * Loads the saved baker's-percentage recipes on a worker thread, then posts the list or the empty
 * state back through recyclerView.
 */
public final class BakersPercentageListLoadTask implements Runnable {
    public final BakersPercentageListActivity activity;

    public BakersPercentageListLoadTask(BakersPercentageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BakersPercentageListActivity activity = this.activity;
        activity.items = new ArrayList<>(activity.database.bakersPercentageDao().getAll());
        if (activity.items.size() != 0) {
            activity.recyclerView.post(() -> activity.showContent());
        } else {
            activity.recyclerView.post(new BakersPercentageListNoDataOnLoad(activity));
        }
    }
}
