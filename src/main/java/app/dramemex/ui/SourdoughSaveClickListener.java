/*
 * Guards saving: an empty input field shows a snackbar asking for a calculation and stops there;
 * any other text opens the activity's name dialog.
 */
package app.dramemex.ui;

import android.view.View;
import android.widget.EditText;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.SourdoughActivity;

public final class SourdoughSaveClickListener implements View.OnClickListener {
    public final SourdoughActivity activity;
    public final EditText input;

    public SourdoughSaveClickListener(SourdoughActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        SourdoughActivity activity = this.activity;
        EditText field = this.input;
        // Only the empty string blocks saving; the same field is also the snackbar anchor.
        if (field.getText().toString().equals("")) {
            activity.showSnackbar(field, activity.getString(R.string.text_nocalc_data));
        } else {
            activity.nameDialog.open();
        }
    }
}
