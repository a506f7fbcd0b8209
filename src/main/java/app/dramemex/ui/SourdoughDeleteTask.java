/*
 * Deletes one sourdough entry on a background thread, reloads the activity's list from the
 * database, and posts the next screen state to the UI thread.
 */
package app.dramemex.ui;

import com.telveto.dramemex.ui.SourdoughListActivity;

import java.util.ArrayList;


/**
 * Delete Item from list
 * */
public final class SourdoughDeleteTask implements Runnable {
    public final SourdoughListActivity activity;
    public final int position;

    public SourdoughDeleteTask(SourdoughListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        SourdoughListActivity activity = this.activity;
        int position = this.position;

        // The entry is taken by index from the in-memory list, so an index outside that list
        // throws IndexOutOfBoundsException before anything is deleted.
        activity.database
                .sourdoughDao()
                .delete(
                        activity.sourdoughs.
                                get(position));

        // update local
        activity.sourdoughs =
                new ArrayList<>(activity
                        .database
                        .sourdoughDao()
                        .getAll());

        // View.post runs the chosen runnable on the UI thread; the choice depends on whether the
        // reloaded list is empty.
        if (activity.sourdoughs
                .size()
                !=
                0) {
            activity.recyclerView
                    .post(
                            new SourdoughListShowContent(activity));
        } else {
            activity.recyclerView
                    .post(
                            new SourdoughListNoDataOnLoad(activity));
        }
    }
}
