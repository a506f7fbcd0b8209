package app.dramemex.ui;

import android.widget.Button;

import app.recipe.dao.PrefermentRecord;

import com.telveto.dramemex.ui.PrefermentActivity;

    /**
     * Writes one preferment record through the DAO, then hands the confirmation back to the UI
     * thread.
     */
    public final class SavePrefermentRunnable implements Runnable {
        public final PrefermentActivity activity;
        public final PrefermentRecord preferment;
        public final Button button;

        public SavePrefermentRunnable(PrefermentActivity activity, PrefermentRecord preferment, Button button) {
            this.activity = activity;
            this.preferment = preferment;
            this.button = button;
        }

        @Override
        public void run() {
            activity.database.prefermentDao().save(preferment);

            // View.post queues the confirmation on the button's UI thread, because showMessage
            // touches views.
            button.post(new SaveConfirmRunnable(activity));
        }
    }
