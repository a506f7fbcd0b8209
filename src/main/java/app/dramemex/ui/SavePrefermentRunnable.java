/*
 * Inserts the given preferment through the activity's DAO, then posts a SaveConfirmRunnable to the
 * button, so the saved message appears only after insert returns.
 */
package app.dramemex.ui;

import android.widget.Button;

import app.recipe.dao.Preferment;

import com.telveto.dramemex.ui.PrefermentActivity;

    public final class SavePrefermentRunnable implements Runnable {
        public final PrefermentActivity activity;
        public final Preferment preferment;
        public final Button button;

        public SavePrefermentRunnable(PrefermentActivity activity, Preferment preferment, Button button) {
            this.activity = activity;
            this.preferment = preferment;
            this.button = button;
        }

        @Override
        public void run() {
            // If insert throws, run stops here and no confirmation is posted.
            activity.database.prefermentDao().insert(preferment);

            // View.post queues the confirmation on the button's UI thread, because showToast
            // touches views.
            button.post(new SaveConfirmRunnable(activity));
        }
    }
