/*
 * Handles a click on the preferment calculator. It copies eight input texts into string fields on
 * PrefermentActivity, turns non-numeric percentages into empty strings with numberOrEmpty, resets
 * the error state of the input layouts and then validates. If any checked value is empty or "0",
 * each such field gets its own message, a form message is shown and flourOutput is cleared.
 * Otherwise the dough, preferment and final-mix amounts are computed into the activity's double
 * fields and written to the output views, so after a valid click the activity holds both the
 * entered texts and the computed amounts.
 */
package app.dramemex.ui;

import android.view.View;
import android.widget.EditText;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.PrefermentActivity;
import com.google.android.material.textfield.TextInputLayout;

import app.dramemex.helper.TextInputErrorHelper;
import formerror.ErrorMessageHelper;

import java.text.DecimalFormat;

public final class PrefermentCalcClickListener implements View.OnClickListener {
    public final PrefermentActivity activity;
    /**
     * Inputs, read again on every click and copied into the activity's string fields.
     */
    public final EditText flourPercentInput;
    public final EditText doughWeightInput;
    public final EditText hydrationInput;
    public final EditText saltInput;
    public final EditText yeastInput;
    public final EditText prefermentPercentInput;
    public final EditText pfHydrationInput;
    public final EditText pfYeastInput;
    /**
     * Outputs, written only in the valid branch; on invalid input only flourOutput is touched, set
     * to empty.
     */
    public final EditText flourOutput;
    public final EditText waterOutput;
    public final EditText saltOutput;
    public final EditText yeastOutput;
    public final EditText pfFlourOutput;
    public final EditText pfWaterOutput;
    public final EditText pfSaltOutput;
    public final EditText pfYeastOutput;
    public final EditText finalFlourOutput;
    public final EditText finalWaterOutput;
    public final EditText finalSaltOutput;
    public final EditText finalYeastOutput;

    /**
     * All twenty views share the type EditText, so the compiler cannot catch arguments passed in
     * the wrong order; callers must match this parameter list exactly.
     */
    public PrefermentCalcClickListener(PrefermentActivity activity, EditText flourPercentInput, EditText doughWeightInput, EditText hydrationInput, EditText saltInput, EditText yeastInput, EditText prefermentPercentInput, EditText pfHydrationInput, EditText pfYeastInput, EditText flourOutput, EditText waterOutput, EditText saltOutput, EditText yeastOutput, EditText pfFlourOutput, EditText pfWaterOutput, EditText pfSaltOutput, EditText pfYeastOutput, EditText finalFlourOutput, EditText finalWaterOutput, EditText finalSaltOutput, EditText finalYeastOutput) {
        this.activity = activity;
        this.flourPercentInput = flourPercentInput;
        this.doughWeightInput = doughWeightInput;
        this.hydrationInput = hydrationInput;
        this.saltInput = saltInput;
        this.yeastInput = yeastInput;
        this.prefermentPercentInput = prefermentPercentInput;
        this.pfHydrationInput = pfHydrationInput;
        this.pfYeastInput = pfYeastInput;
        this.flourOutput = flourOutput;
        this.waterOutput = waterOutput;
        this.saltOutput = saltOutput;
        this.yeastOutput = yeastOutput;
        this.pfFlourOutput = pfFlourOutput;
        this.pfWaterOutput = pfWaterOutput;
        this.pfSaltOutput = pfSaltOutput;
        this.pfYeastOutput = pfYeastOutput;
        this.finalFlourOutput = finalFlourOutput;
        this.finalWaterOutput = finalWaterOutput;
        this.finalSaltOutput = finalSaltOutput;
        this.finalYeastOutput = finalYeastOutput;
    }

    @Override
    public void onClick(View v) {
        // Removes the form-level message that the invalid branch puts on this same field, so it
        // does not survive into a later valid click.
        activity.clearError(flourPercentInput);

        // Dough weight is stored as typed and is not passed through numberOrEmpty, so below it is
        // compared only as text.
        activity.doughWeight = doughWeightInput.getText().toString();
        activity.flourPercent = flourPercentInput.getText().toString();
        activity.hydrationPercent = hydrationInput.getText().toString();
        activity.saltPercent = saltInput.getText().toString();
        activity.yeastPercent = yeastInput.getText().toString();
        activity.prefermentPercent = prefermentPercentInput.getText().toString();
        activity.prefermentHydration = pfHydrationInput.getText().toString();
        activity.prefermentYeast = pfYeastInput.getText().toString();
        // Text that is no number is kept as empty, so the check below refuses it.
        activity.flourPercent = activity.numberOrEmpty(activity.flourPercent);
        activity.hydrationPercent = activity.numberOrEmpty(activity.hydrationPercent);
        activity.saltPercent = activity.numberOrEmpty(activity.saltPercent);
        activity.yeastPercent = activity.numberOrEmpty(activity.yeastPercent);
        activity.prefermentPercent = activity.numberOrEmpty(activity.prefermentPercent);
        activity.prefermentHydration = activity.numberOrEmpty(activity.prefermentHydration);
        activity.prefermentYeast = activity.numberOrEmpty(activity.prefermentYeast);

        // Layouts are looked up on each click rather than kept in fields.
        TextInputLayout dwParent = activity.findViewById(R.id.til_dough_weight);
        TextInputLayout fpParent = activity.findViewById(R.id.til_flour_percent);
        TextInputLayout hpParent = activity.findViewById(R.id.til_hydration_percent);
        TextInputLayout sipParent = activity.findViewById(R.id.til_salt_percent);
        TextInputLayout ypParent = activity.findViewById(R.id.til_yeast_percent);
        TextInputLayout psParent = activity.findViewById(R.id.til_preferment_percent);
        TextInputLayout phParent = activity.findViewById(R.id.til_pf_hydration);
        TextInputLayout pyParent = activity.findViewById(R.id.til_pf_yeast_percent);
        // Error state is reset before the checks run, so a message from an earlier click does not
        // stay on a field that now passes; hpParent and psParent are cleared directly, the others
        // partly through TextInputErrorHelper.
        TextInputErrorHelper.clearErrors(dwParent, null, false, fpParent, null);
        fpParent.setErrorEnabled(false);
        hpParent.setError(null);
        hpParent.setErrorEnabled(false);
        TextInputErrorHelper.clearErrors(sipParent, null, false, ypParent, null);
        ypParent.setErrorEnabled(false);
        psParent.setError(null);
        psParent.setErrorEnabled(false);
        TextInputErrorHelper.clearErrors(phParent, null, false, pyParent, null);
        pyParent.setErrorEnabled(false);

        double totalPercent;

        // Only the exact strings "" and "0" are rejected. "0.0" or "00" pass this check. Text that
        // is no number was made empty above, so it is rejected too.
        if (
                activity.flourPercent.equals("") || activity.flourPercent.equals("0") ||
                activity.hydrationPercent.equals("") || activity.hydrationPercent.equals("0") ||
                activity.saltPercent.equals("") ||
                activity.yeastPercent.equals("") || activity.yeastPercent.equals("0") ||
                activity.prefermentPercent.equals("") || activity.prefermentPercent.equals("0") ||
                activity.prefermentHydration.equals("") || activity.prefermentHydration.equals("0") ||
                activity.prefermentYeast.equals("") || activity.prefermentYeast.equals("0") ||
                activity.doughWeight.equals("") || activity.doughWeight.equals("0")
        ) {
            // Each field is tested on its own, with no else-if, so every failing field gets its
            // message in one click instead of only the first.
            if (activity.doughWeight.equals("") || activity.doughWeight.equals("0")) ErrorMessageHelper.show(dwParent, true, activity, R.string.text_no_empty);
            if (activity.flourPercent.equals("") || activity.flourPercent.equals("0")) ErrorMessageHelper.show(fpParent, true, activity, R.string.text_no_empty);
            if (activity.hydrationPercent.equals("") || activity.hydrationPercent.equals("0")) ErrorMessageHelper.show(hpParent, true, activity, R.string.text_no_empty);
            if (activity.saltPercent.equals("") || activity.saltPercent.equals("0")) ErrorMessageHelper.show(sipParent, true, activity, R.string.text_no_empty);
            if (activity.yeastPercent.equals("") || activity.yeastPercent.equals("0")) ErrorMessageHelper.show(ypParent, true, activity, R.string.text_no_empty);
            if (activity.prefermentPercent.equals("") || activity.prefermentPercent.equals("0")) ErrorMessageHelper.show(psParent, true, activity, R.string.text_no_empty);
            if (activity.prefermentHydration.equals("") || activity.prefermentHydration.equals("0")) ErrorMessageHelper.show(phParent, true, activity, R.string.text_no_empty);
            if (activity.prefermentYeast.equals("") || activity.prefermentYeast.equals("0")) ErrorMessageHelper.show(pyParent, true, activity, R.string.text_no_empty);

            // The texts above are no longer what the results show, so there is nothing to save.
            flourOutput.setText("");
            // The summary message goes on flourPercentInput, the field cleared at the start of
            // onClick.
            activity.showError(flourPercentInput, activity.getString(R.string.text_incomplete_form));
        } else {
            // Flour is the 100% base, so dough weight divided by the total percentage over 100
            // gives flour. Example: weight 1000, hydration 65, yeast 1, salt 2 give a total of 168
            // and flour 1000 / 1.68 = 595.238..., water 386.905..., yeast 5.952..., salt
            // 11.905....
            totalPercent = 100 + Double.parseDouble(activity.hydrationPercent) + Double.parseDouble(activity.yeastPercent) + Double.parseDouble(activity.saltPercent);
            activity.flour = Double.parseDouble(activity.doughWeight) / (totalPercent / 100);
            activity.water = activity.flour * (Double.parseDouble(activity.hydrationPercent) / 100);
            activity.yeast = activity.flour * (Double.parseDouble(activity.yeastPercent) / 100);
            activity.salt = activity.flour * (Double.parseDouble(activity.saltPercent) / 100);

            // The preferment's flour is a share of the total flour, and its water and yeast are
            // shares of that preferment flour. With flour 1000, preferment 20, preferment
            // hydration 100 and preferment yeast 0.1, this gives pfFlour 200, pfWater 200 and
            // pfYeast 0.2.
            activity.pfFlour = activity.flour * (Double.parseDouble(activity.prefermentPercent) / 100);
            activity.pfWater = activity.pfFlour * (Double.parseDouble(activity.prefermentHydration) / 100);
            activity.pfYeast = activity.pfFlour * (Double.parseDouble(activity.prefermentYeast) / 100);

            // Final-mix amounts are the totals minus what the preferment already holds: with the
            // numbers above and hydration 65, finalFlour is 1000 − 200 = 800 and finalWater is 650
            // − 200 = 450.
            activity.finalFlour = activity.flour - activity.pfFlour;
            activity.finalWater = activity.water - activity.pfWater;
            activity.finalYeast = activity.yeast - activity.pfYeast;

            // A value with no fractional part prints through the int cast as a whole number; any
            // other gets exactly two decimals, using the default locale's separator because no
            // symbols are set. Example: 1000.0 prints "1000" and 595.238... prints "595.24".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");

            flourOutput.setText(activity.flour % 1 == 0 ? String.valueOf((int) activity.flour): decimalFormat.format(activity.flour));
            waterOutput.setText(activity.water % 1 == 0 ? String.valueOf((int) activity.water): decimalFormat.format(activity.water));
            saltOutput.setText(activity.yeast % 1 == 0 ? String.valueOf((int) activity.yeast): decimalFormat.format(activity.yeast));
            yeastOutput.setText(activity.salt % 1 == 0 ? String.valueOf((int) activity.salt): decimalFormat.format(activity.salt));

            pfFlourOutput.setText(activity.pfFlour % 1 == 0 ? String.valueOf((int) activity.pfFlour): decimalFormat.format(activity.pfFlour));
            pfWaterOutput.setText(activity.pfWater % 1 == 0 ? String.valueOf((int) activity.pfWater): decimalFormat.format(activity.pfWater));
            pfSaltOutput.setText(activity.pfYeast % 1 == 0 ? String.valueOf((int) activity.pfYeast): decimalFormat.format(activity.pfYeast));
            pfYeastOutput.setText("0");

            finalFlourOutput.setText(activity.finalFlour % 1 == 0 ? String.valueOf((int) activity.finalFlour): decimalFormat.format(activity.finalFlour));
            finalWaterOutput.setText(activity.finalWater % 1 == 0 ? String.valueOf((int) activity.finalWater): decimalFormat.format(activity.finalWater));
            finalSaltOutput.setText(activity.finalYeast % 1 == 0 ? String.valueOf((int) activity.finalYeast): decimalFormat.format(activity.finalYeast));
            finalYeastOutput.setText(activity.salt % 1 == 0 ? String.valueOf((int) activity.salt): decimalFormat.format(activity.salt));
        }
    }
}
