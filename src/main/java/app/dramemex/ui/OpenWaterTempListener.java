/*
 * Starts WaterTempActivity from the main activity when the attached view is clicked; the clicked
 * view is ignored and a new explicit Intent is built on every click.
 */
package app.dramemex.ui;

import android.content.Intent;
import android.view.View;

import com.telveto.dramemex.ui.MainActivity;
import com.telveto.dramemex.ui.WaterTempActivity;

/**
 * Water Temp Button Listener
 */
public final class OpenWaterTempListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenWaterTempListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, WaterTempActivity.class));
    }
}
