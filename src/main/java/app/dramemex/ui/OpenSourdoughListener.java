/*
 * Starts SourdoughActivity from the main activity when the attached view is clicked; the clicked
 * view is ignored and a new explicit Intent is built on every click.
 */
package app.dramemex.ui;

import android.content.Intent;
import android.view.View;

import com.telveto.dramemex.ui.MainActivity;
import com.telveto.dramemex.ui.SourdoughActivity;

/**
 * Sourdough Button Listener
 */
public final class OpenSourdoughListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenSourdoughListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, SourdoughActivity.class));
    }
}
