/*
 * Computes a result from five form fields: ddt times three, or times four with a preferment, minus
 * the flour, room, preferment and friction values. It writes the result into resultField or marks
 * the missing fields. Each click hides the keyboard, reads the fields and normalizes them through
 * numberOrEmpty, clears old errors on the matching TextInputLayouts, then either calculates or
 * flags errors. The preferment temperature is optional, and the other four fields are required.
 */
package app.dramemex.ui;

import android.view.View;
import android.widget.EditText;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.WaterTempActivity;
import com.google.android.material.textfield.TextInputLayout;

import app.dramemex.helper.TextInputErrorHelper;

/**
 * Water Temp Calculate Button Listener
 */
public final class WaterTempCalculateListener implements View.OnClickListener {
    public final WaterTempActivity activity;
    public final EditText ddtField;
    public final EditText flourTempField;
    public final EditText roomTempField;
    public final EditText prefermentTempField;
    public final EditText frictionFactorField;
    public final EditText resultField;

    public WaterTempCalculateListener(WaterTempActivity activity, EditText ddtField, EditText flourTempField, EditText roomTempField, EditText prefermentTempField, EditText frictionFactorField, EditText resultField) {
        this.activity = activity;
        this.ddtField = ddtField;
        this.flourTempField = flourTempField;
        this.roomTempField = roomTempField;
        this.prefermentTempField = prefermentTempField;
        this.frictionFactorField = frictionFactorField;
        this.resultField = resultField;
    }

    @Override
    public final void onClick(View v) {
        WaterTempActivity activity = this.activity;
        // The keyboard is hidden through ddtField's window token, which serves the whole window.
        activity.hideKeyboard(ddtField);

        String ddt = ddtField.getText().toString();
        String flourTemp = flourTempField.getText().toString();
        String roomTemp = roomTempField.getText().toString();
        String prefermentTemp = prefermentTempField.getText().toString();
        String frictionFactor = frictionFactorField.getText().toString();
        // Text that is no number is kept as empty, so the check below refuses it.
        ddt = activity.numberOrEmpty(ddt);
        flourTemp = activity.numberOrEmpty(flourTemp);
        roomTemp = activity.numberOrEmpty(roomTemp);
        prefermentTemp = activity.numberOrEmpty(prefermentTemp);
        frictionFactor = activity.numberOrEmpty(frictionFactor);

        // The layouts are looked up by id on every click, so these ids must exist in the
        // activity's current content view.
        TextInputLayout ddtLayout = (TextInputLayout) activity.findViewById(R.id.til_ddt);
        TextInputLayout flourTempLayout = (TextInputLayout) activity.findViewById(R.id.til_flour_temp);
        TextInputLayout roomTempLayout = (TextInputLayout) activity.findViewById(R.id.til_room_temp);
        TextInputLayout prefermentTempLayout = (TextInputLayout) activity.findViewById(R.id.til_preferment_temp);
        TextInputLayout frictionFactorLayout = (TextInputLayout) activity.findViewById(R.id.til_friction_factor);

        // reset previous errors
        TextInputErrorHelper.clearErrors(ddtLayout, null, false, flourTempLayout, null);
        // Errors are turned off on every layout before validation, so only the fields that are
        // still missing on this click are flagged.
        flourTempLayout.setErrorEnabled(false);
        roomTempLayout.setError(null);
        roomTempLayout.setErrorEnabled(false);
        TextInputErrorHelper.clearErrors(prefermentTempLayout, null, false, frictionFactorLayout, null);
        frictionFactorLayout.setErrorEnabled(false);

        // The preferment temperature is optional and the other four fields are required.
        // Text that is no number was made empty above, so it counts as missing here.
        if (!ddt.equals("") && !flourTemp.equals("") && !roomTemp.equals("") && !frictionFactor.equals("")) {
            // Inside this branch ddt, flourTemp, roomTemp and frictionFactor are non-empty, so
            // each of their conditional parses always takes the parse side.
            double ddtValue = ddt.equals("") ? 0.0 : Double.parseDouble(ddt);
            double flourTempValue = flourTemp.equals("") ? 0.0 : Double.parseDouble(flourTemp);
            double prefermentTempValue;
            // An empty preferment field becomes 0.0, and so does a typed "0", so both are treated
            // as no preferment.
            if (prefermentTemp.equals("")) {
                prefermentTempValue = 0.0;
            } else {
                prefermentTempValue = Double.parseDouble(prefermentTemp);
            }
            // without preferment three temperatures are counted, with preferment four
            resultField.setText(String.valueOf(ddtValue * (prefermentTempValue == 0.0 ? 3.0 : 4.0) - flourTempValue
                    - (roomTemp.equals("") ? 0.0 : Double.parseDouble(roomTemp))
                    - prefermentTempValue
                    - (frictionFactor.equals("") ? 0.0 : Double.parseDouble(frictionFactor))));
        } else {
            // Each required field gets its own error, so several can show at once; the preferment
            // field is never flagged.
            if (ddt.equals("")) {
                ddtLayout.setErrorEnabled(true);
                ddtLayout.setError(activity.getString(R.string.text_no_empty));
            }
            if (flourTemp.equals("")) {
                flourTempLayout.setErrorEnabled(true);
                flourTempLayout.setError(activity.getString(R.string.text_no_empty));
            }
            if (roomTemp.equals("")) {
                roomTempLayout.setErrorEnabled(true);
                roomTempLayout.setError(activity.getString(R.string.text_no_empty));
            }
            if (frictionFactor.equals("")) {
                frictionFactorLayout.setErrorEnabled(true);
                frictionFactorLayout.setError(activity.getString(R.string.text_no_empty));
            }
            // On failure resultField is not touched, so any earlier result stays visible alongside
            // the warning.
            activity.showSnackbar(ddtField, activity.getString(R.string.text_incomplete_form));
        }
    }
}
