/*
 * Guards the save button. If the field passed as flourInput is empty, a snackbar anchored on
 * errorField asks for a calculation first; otherwise the activity's name dialog opens.
 */
package app.dramemex.ui;

import android.view.View;
import android.widget.EditText;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.BakersPercentageActivity;

public final class BakersPercentageSaveClickListener implements View.OnClickListener {
    public final BakersPercentageActivity activity;
    public final EditText flourInput;
    public final EditText errorField;

    public BakersPercentageSaveClickListener(BakersPercentageActivity activity, EditText flourInput, EditText errorField) {
        this.activity = activity;
        this.flourInput = flourInput;
        this.errorField = errorField;
    }

    @Override
    public final void onClick(View v) {
        BakersPercentageActivity activity = this.activity;
        EditText input = this.flourInput;
        EditText errorTarget = this.errorField;
        // Only the empty string blocks saving; any other text, even spaces, opens the dialog.
        if (input.getText().toString().equals("")) {
            activity.showSnackbar(errorTarget, activity.getString(R.string.text_nocalc_data));
        } else {
            activity.nameDialog.open();
        }
    }
}
