package app.dramemex.helper;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Sets the first layout's error and error flag and the second layout's error in one call; the
 * forms pass null and false to clear two fields before they check them.
 */
public final class TextInputErrorHelper {
    public static void clearErrors(TextInputLayout first, CharSequence firstError, boolean firstEnabled,
                                   TextInputLayout second, CharSequence secondError) {
        first.setError(firstError);
        first.setErrorEnabled(firstEnabled);
        second.setError(secondError);
    }
}
