package w0;

import com.telveto.dramemex.ui.BakersPercentageListActivity;

import java.util.ArrayList;

import app.dramemex.ui.BakersPercentageListNoDataOnLoad;

/**
 * Loads the saved baker's-percentage recipes on a worker thread, then posts the list or the empty
 * state back through recyclerView.
 */
public final class BakersListLoadTask implements Runnable {
    public final BakersPercentageListActivity activity;
    public final int kind;

    public BakersListLoadTask(BakersPercentageListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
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
