/*
 * Shows the data-saved toast through the activity; SavePrefermentRunnable posts it to the button
 * once the insert has returned.
 */
package app.dramemex.ui;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.PrefermentActivity;

    public final class SaveConfirmRunnable implements Runnable {
        public final PrefermentActivity activity;

        public SaveConfirmRunnable(PrefermentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.showToast(activity.getString(R.string.data_saved));
        }
    }
