/*
 * Starts whichever activity the manifest marks as the launcher, with full lifecycle setup, and
 * prints what its window shows to standard output. The test method resolves and launches the
 * activity. print then walks the view tree depth-first from the decor view and writes one line per
 * visible text, or per clickable view with only a content description.
 */
package com.telveto.dramemex;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: launches the manifest's launcher activity under Robolectric and
 * prints what its screen shows. Not part of the normal test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch.getComponent();
        // The class is loaded by name from the launch intent, so renaming the launcher needs no
        // change here.
        Class<? extends Activity> launcher = Class.forName(component.getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launched " + component.getClassName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view's whole subtree is skipped, since none of it is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // The [entry] mark flags clickable views, which are the screen's entries.
            System.out.println((view.isClickable() ? "[entry] " : "") + ((TextView) view).getText());
        } else if (view.getContentDescription() != null && view.isClickable()) {
            System.out.println("[entry] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
