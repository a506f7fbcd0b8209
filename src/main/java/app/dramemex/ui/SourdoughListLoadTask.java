package app.dramemex.ui;

import com.telveto.dramemex.ui.SourdoughListActivity;

import java.util.ArrayList;


/**
 * Loads the saved sourdoughs on a worker thread, then posts the list or the empty state back
 * through recyclerView.
 */
public final class SourdoughListLoadTask implements Runnable {
    public final SourdoughListActivity activity;

    public SourdoughListLoadTask(SourdoughListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SourdoughListActivity activity = this.activity;
        activity.sourdoughs = new ArrayList<>(activity.database.sourdoughDao().getAll());
        if (activity.sourdoughs.size() != 0) {
            activity.recyclerView.post(new SourdoughListShowContent(activity));
        } else {
            activity.recyclerView.post(new SourdoughListNoDataOnLoad(activity));
        }
    }
}
