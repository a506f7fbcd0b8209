/*
 * Starts BakersPercentageActivity from the main activity when the attached view is clicked; the
 * clicked view is ignored and a new explicit Intent is built on every click.
 */
package app.dramemex.ui;

import android.content.Intent;
import android.view.View;

import com.telveto.dramemex.ui.BakersPercentageActivity;
import com.telveto.dramemex.ui.MainActivity;

/**
 * Bakers Percentage Button Listener
 */
public final class OpenBakersPercentageListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenBakersPercentageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, BakersPercentageActivity.class));
    }
}
