/*
 * Starts PrefermentActivity from the main activity when the attached view is clicked; the clicked
 * view is ignored and a new explicit Intent is built on every click.
 */
package app.dramemex.ui;

import android.content.Intent;
import android.view.View;

import com.telveto.dramemex.ui.MainActivity;
import com.telveto.dramemex.ui.PrefermentActivity;

/**
 * Preferment Button Listener
 */
public final class OpenPrefermentListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenPrefermentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, PrefermentActivity.class));
    }
}
