/*
 * Builds an alert dialog around a fresh text field and, on Save, passes the typed text to the
 * callback as it stands, empty or not. Cancel only closes the dialog. open can be called again,
 * and each call builds a new field.
 */
package app.dramemex.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.telveto.dramemex.R;

/**
 * Asks for a recipe name and hands it to the callback when Save is pressed.
 */
public class NameInputDialog {
    public final Context context;
    public final NameInputCallback callback;
    public EditText nameInput;

    public NameInputDialog(Context context, NameInputCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void open() {
        // Each open gets a new field, so an earlier entry never shows up again.
        nameInput = new EditText(context);
        nameInput.setHint(R.string.recipe_name);
        new AlertDialog.Builder(context)
                .setTitle(R.string.recipe_name)
                .setView(nameInput)
                .setPositiveButton(R.string.save, (dialog, which) -> callback.onNameEntered(nameInput.getText().toString()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public interface NameInputCallback {
        void onNameEntered(String name);
    }
}
