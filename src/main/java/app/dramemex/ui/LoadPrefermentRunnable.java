/*
 * Loads one preferment by the activity's recipeId into activity.preferment and, only when one is
 * found, posts a PrefermentDetailFillRunnable to the given handler to show it.
 */
package app.dramemex.ui;

import android.os.Handler;

import com.telveto.dramemex.ui.PrefermentDetailActivity;

    public final class LoadPrefermentRunnable implements Runnable {
            public final PrefermentDetailActivity activity;
            public final Handler handler;

            public LoadPrefermentRunnable(PrefermentDetailActivity activity, Handler handler) {
                this.activity = activity;
                this.handler = handler;
            }

            @Override
            public void run() {
                // A null result still overwrites activity.preferment, but then nothing is posted.
                if ((activity.preferment = activity.database.prefermentDao().getById(activity.recipeId)) != null) {
                    handler.post(new PrefermentDetailFillRunnable(activity));
                }
            }
        }
