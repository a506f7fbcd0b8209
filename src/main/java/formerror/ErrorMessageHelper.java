package formerror;

import android.app.Activity;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Marks one form field with a message from the string resources.
 */
public final class ErrorMessageHelper {
    public static void show(TextInputLayout layout, boolean enabled, Activity activity, int messageId) {
        layout.setErrorEnabled(enabled);
        layout.setError(activity.getString(messageId));
    }
}
