/*
 * Handles the compute button of the baker's percentage screen. It copies the four input texts into
 * fields of the activity and checks the base weight. It then turns each percentage into a weight
 * of that base and writes four formatted results. The activity's text and weight fields are the
 * shared state: the save callback later parses the same percentage texts and copies the same
 * weights, so a save reflects whatever these fields hold at that moment.
 */
package app.dramemex.ui;

import android.view.View;
import android.widget.EditText;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.BakersPercentageActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

public final class BakersPercentageComputeListener implements View.OnClickListener {
    public final BakersPercentageActivity activity;
    /**
     * The four inputs are read on every click; the four outputs are written only when the base
     * weight passes the check.
     */
    public final EditText flourPercentInput;
    public final EditText hydrationInput;
    public final EditText saltInput;
    public final EditText totalWeightInput;
    public final EditText flourWeightOutput;
    public final EditText waterWeightOutput;
    public final EditText saltWeightOutput;
    public final EditText totalDoughOutput;

    public BakersPercentageComputeListener(BakersPercentageActivity activity, EditText flourPercentInput, EditText hydrationInput,
                                           EditText saltInput, EditText totalWeightInput, EditText flourWeightOutput,
                                           EditText waterWeightOutput, EditText saltWeightOutput, EditText totalDoughOutput) {
        this.activity = activity;
        this.flourPercentInput = flourPercentInput;
        this.hydrationInput = hydrationInput;
        this.saltInput = saltInput;
        this.totalWeightInput = totalWeightInput;
        this.flourWeightOutput = flourWeightOutput;
        this.waterWeightOutput = waterWeightOutput;
        this.saltWeightOutput = saltWeightOutput;
        this.totalDoughOutput = totalDoughOutput;
    }

    @Override
    public final void onClick(View v) {
        BakersPercentageActivity activity = this.activity;
        EditText flourIn = this.flourPercentInput;
        EditText hydIn = this.hydrationInput;
        EditText saltIn = this.saltInput;
        EditText totalIn = this.totalWeightInput;
        EditText flourOut = this.flourWeightOutput;
        EditText hydOut = this.waterWeightOutput;
        EditText saltOut = this.saltWeightOutput;
        EditText totalOut = this.totalDoughOutput;
        activity.hideKeyboard(flourIn);
        // Raw texts are stored on the activity before any check, so they stay replaced even when
        // the check below fails.
        activity.flourPercentText = flourIn.getText().toString();
        activity.hydrationPercentText = hydIn.getText().toString();
        activity.saltPercentText = saltIn.getText().toString();
        activity.baseWeightText = totalIn.getText().toString();
        // Percent text that is no number is kept as empty, and so counts as zero below.
        activity.flourPercentText = activity.numberOrEmpty(activity.flourPercentText);
        activity.hydrationPercentText = activity.numberOrEmpty(activity.hydrationPercentText);
        activity.saltPercentText = activity.numberOrEmpty(activity.saltPercentText);

        TextInputLayout tilFlour = (TextInputLayout) activity.findViewById(R.id.til_flour);
        // An error left by an earlier click is cleared first, so a corrected form shows none.
        tilFlour.setError(null);
        tilFlour.setErrorEnabled(false);

        // Only the base weight is required, and only empty text or exactly "0" is refused; the
        // error is shown on the til_flour layout.
        if (activity.baseWeightText.equals("") || activity.baseWeightText.equals("0")) {
            tilFlour.setErrorEnabled(true);
            tilFlour.setError(activity.getString(R.string.text_no_empty));
            // The texts above are no longer what the results show, so there is nothing to save.
            flourOut.setText("");
            activity.showSnackbar(flourIn, activity.getString(R.string.text_incomplete_form));
            return;
        }

        activity.baseWeight = Integer.parseInt(activity.baseWeightText);
        // Empty percentages are stored as zero
        activity.flourPercentText = activity.flourPercentText.equals("") ? "0" : activity.flourPercentText;
        activity.hydrationPercentText = activity.hydrationPercentText.equals("") ? "0" : activity.hydrationPercentText;
        activity.saltPercentText = activity.saltPercentText.equals("") ? "0" : activity.saltPercentText;
        // Each weight is percent / 100 × base: with base 500, flour empty, hydration 65 and salt 2
        // this gives flour 0, water 325 and salt 10.
        activity.flourWeight = (Double.parseDouble(activity.flourPercentText) / 100.0) * activity.baseWeight;
        activity.waterWeight = (Double.parseDouble(activity.hydrationPercentText) / 100.0) * activity.baseWeight;
        activity.saltWeight = (Double.parseDouble(activity.saltPercentText) / 100.0) * activity.baseWeight;
        // The total adds the base weight on top of the three derived weights, so the example gives
        // 0 + 325 + 10 + 500 = 835.
        activity.totalDoughWeight = activity.flourWeight + activity.waterWeight + activity.saltWeight + activity.baseWeight;

        try {
            // The pattern groups thousands and keeps at most two decimals, e.g. 1234.5678 shows as
            // 1,234.57 and 325.0 as 325.
            DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
            decimalFormat.setDecimalSeparatorAlwaysShown(false);
            DecimalFormatSymbols dfs = decimalFormat.getDecimalFormatSymbols();
            // Separators are fixed to '.' and ',' whatever the device locale, so parse can read
            // the '.' that String.valueOf always writes.
            dfs.setDecimalSeparator('.');
            dfs.setGroupingSeparator(',');
            decimalFormat.setDecimalFormatSymbols(dfs);
            // Each weight goes double → text → parsed Number → formatted text, and the outputs are
            // filled in this order.
            flourOut.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.flourWeight))));
            hydOut.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.waterWeight))));
            saltOut.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.saltWeight))));
            totalOut.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.totalDoughWeight))));
        } catch (ParseException e) {
            // On a parse failure the remaining outputs keep their previous text, and nothing is
            // shown to the user.
            e.printStackTrace();
        }
    }
}
