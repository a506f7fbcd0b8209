/*
 * Guards the save action on the preferment screen: a click either warns that nothing has been
 * calculated yet or opens the activity's name dialog, judged only by whether inputField holds any
 * text.
 */
package app.dramemex.ui;

import android.view.View;
import android.widget.EditText;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.PrefermentActivity;

/**
 * Preferment Button Listener
 */
public final class PrefermentSaveClickListener implements View.OnClickListener {
    public final PrefermentActivity activity;
    public final EditText inputField;

    @Override
    public final void onClick(View v) {
        PrefermentActivity activity = this.activity;
        EditText inputField = this.inputField;
        // nothing calculated yet, nothing to save
        if (inputField.getText().toString().equals("")) {
            // The snackbar is anchored on inputField, and showSnackbar walks up from it to find a
            // suitable parent.
            activity.showSnackbar(inputField, activity.getString(R.string.text_nocalc_data));
        } else {
            activity.nameDialog.open();
        }
    }

    public PrefermentSaveClickListener(PrefermentActivity activity, EditText inputField) {
        this.activity = activity;
        this.inputField = inputField;
    }
}
