/*
 * Handles the compute button of the sourdough screen. It copies six input texts into the activity
 * and validates them. It then either marks the failing fields and stops, or derives the recipe
 * weights from the total dough weight and writes nine formatted results. The flour weight comes
 * first: water, salt and levain are percentages of it, levain water is a percentage of the levain,
 * and the rest are sums and differences of these. The activity's text and weight fields are shared
 * with the save callback, which parses the same texts and copies the same weights into the stored
 * record.
 */
package app.dramemex.ui;

import android.view.View;
import android.widget.EditText;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.SourdoughActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;

import app.dramemex.helper.TextInputErrorHelper;

public final class SourdoughComputeListener implements View.OnClickListener {
    public final SourdoughActivity activity;
    /**
     * Six inputs are read on each click; flourPercentInput also anchors the keyboard hiding and
     * the snackbar.
     */
    public final EditText flourPercentInput;
    public final EditText doughWeightInput;
    public final EditText hydrationInput;
    public final EditText saltInput;
    public final EditText levainInput;
    public final EditText levainHydrationInput;
    /**
     * The nine outputs are written only when validation passes, except flourWeightOutput, which is
     * cleared on failure.
     */
    public final EditText flourWeightOutput;
    public final EditText hydrationWeightOutput;
    public final EditText saltWeightOutput;
    public final EditText levainWeightOutput;
    public final EditText levainHydrationOutput;
    public final EditText totalWeightOutput;
    public final EditText totalFlourOutput;
    public final EditText totalLevainOutput;
    public final EditText totalDoughOutput;

    public SourdoughComputeListener(SourdoughActivity activity, EditText flourPercentInput, EditText doughWeightInput,
                                    EditText hydrationInput, EditText saltInput, EditText levainInput,
                                    EditText levainHydrationInput, EditText flourWeightOutput,
                                    EditText hydrationWeightOutput, EditText saltWeightOutput,
                                    EditText levainWeightOutput, EditText levainHydrationOutput,
                                    EditText totalWeightOutput, EditText totalFlourOutput,
                                    EditText totalLevainOutput, EditText totalDoughOutput) {
        this.activity = activity;
        this.flourPercentInput = flourPercentInput;
        this.doughWeightInput = doughWeightInput;
        this.hydrationInput = hydrationInput;
        this.saltInput = saltInput;
        this.levainInput = levainInput;
        this.levainHydrationInput = levainHydrationInput;
        this.flourWeightOutput = flourWeightOutput;
        this.hydrationWeightOutput = hydrationWeightOutput;
        this.saltWeightOutput = saltWeightOutput;
        this.levainWeightOutput = levainWeightOutput;
        this.levainHydrationOutput = levainHydrationOutput;
        this.totalWeightOutput = totalWeightOutput;
        this.totalFlourOutput = totalFlourOutput;
        this.totalLevainOutput = totalLevainOutput;
        this.totalDoughOutput = totalDoughOutput;
    }

    @Override
    public final void onClick(View v) {
        SourdoughActivity activity = this.activity;
        EditText flourPerc = this.flourPercentInput;
        EditText doughW = this.doughWeightInput;
        EditText hydPerc = this.hydrationInput;
        EditText saltPerc = this.saltInput;
        EditText levPerc = this.levainInput;
        EditText levHydPerc = this.levainHydrationInput;
        EditText flourOut = this.flourWeightOutput;
        EditText hydOut = this.hydrationWeightOutput;
        EditText saltOut = this.saltWeightOutput;
        EditText levOut = this.levainWeightOutput;
        EditText levHydOut = this.levainHydrationOutput;
        EditText totalOut = this.totalWeightOutput;
        EditText totalFlOut = this.totalFlourOutput;
        EditText totalLevOut = this.totalLevainOutput;
        EditText totalDOut = this.totalDoughOutput;
        // The keyboard is hidden through the flour percentage field before anything is read,
        // whatever the outcome.
        activity.hideKeyboard(flourPerc);
        // Dough weight is stored raw; unlike the percentages, it does not go through
        // numberOrEmpty.
        activity.doughWeightText = doughW.getText().toString();
        activity.flourPercentText = flourPerc.getText().toString();
        activity.hydrationPercentText = hydPerc.getText().toString();
        activity.saltPercentText = saltPerc.getText().toString();
        activity.levainPercentText = levPerc.getText().toString();
        activity.levainHydrationText = levHydPerc.getText().toString();
        // Text that is no number is kept as empty, so the check below refuses it.
        activity.flourPercentText = activity.numberOrEmpty(activity.flourPercentText);
        activity.hydrationPercentText = activity.numberOrEmpty(activity.hydrationPercentText);
        activity.saltPercentText = activity.numberOrEmpty(activity.saltPercentText);
        activity.levainPercentText = activity.numberOrEmpty(activity.levainPercentText);
        activity.levainHydrationText = activity.numberOrEmpty(activity.levainHydrationText);

        // Layouts are looked up by id on every click, so the activity's layout must contain all
        // six.
        TextInputLayout tilDW = (TextInputLayout) activity.findViewById(R.id.til_dough_weight);
        TextInputLayout tilFP = (TextInputLayout) activity.findViewById(R.id.til_flour_percent);
        TextInputLayout tilHP = (TextInputLayout) activity.findViewById(R.id.til_hydration_percent);
        TextInputLayout tilSP = (TextInputLayout) activity.findViewById(R.id.til_salt_percent);
        TextInputLayout tilLP = (TextInputLayout) activity.findViewById(R.id.til_levain_percent);
        TextInputLayout tilLHP = (TextInputLayout) activity.findViewById(R.id.til_levain_hydration);
        TextInputErrorHelper.clearErrors(tilDW, null, false, tilFP, null);
        tilFP.setErrorEnabled(false);
        // The hydration and levain hydration layouts are reset directly; without a reset, an error
        // from an earlier click would stay after its field is fixed.
        tilHP.setError(null);
        tilHP.setErrorEnabled(false);
        TextInputErrorHelper.clearErrors(tilSP, null, false, tilLP, null);
        tilLP.setErrorEnabled(false);
        tilLHP.setError(null);
        tilLHP.setErrorEnabled(false);

        // A field counts as missing when its text is empty or exactly "0"; text such as "0.0" or
        // "00" passes this test.
        if (activity.flourPercentText.equals("") || activity.flourPercentText.equals("0") ||
                activity.hydrationPercentText.equals("") || activity.hydrationPercentText.equals("0") ||
                activity.saltPercentText.equals("") ||
                activity.levainPercentText.equals("") || activity.levainPercentText.equals("0") ||
                activity.levainHydrationText.equals("") || activity.levainHydrationText.equals("0") ||
                activity.doughWeightText.equals("") || activity.doughWeightText.equals("0")) {
            // Each failing field gets its own error, so one click shows all of them rather than
            // only the first.
            if (activity.doughWeightText.equals("") || activity.doughWeightText.equals("0")) {
                tilDW.setErrorEnabled(true);
                tilDW.setError(activity.getString(R.string.text_no_empty));
            }
            if (activity.flourPercentText.equals("") || activity.flourPercentText.equals("0")) {
                tilFP.setErrorEnabled(true);
                tilFP.setError(activity.getString(R.string.text_no_empty));
            }
            if (activity.hydrationPercentText.equals("") || activity.hydrationPercentText.equals("0")) {
                tilHP.setErrorEnabled(true);
                tilHP.setError(activity.getString(R.string.text_no_empty));
            }
            if (activity.saltPercentText.equals("") || activity.saltPercentText.equals("0")) {
                tilSP.setErrorEnabled(true);
                tilSP.setError(activity.getString(R.string.text_no_empty));
            }
            if (activity.levainPercentText.equals("") || activity.levainPercentText.equals("0")) {
                tilLP.setErrorEnabled(true);
                tilLP.setError(activity.getString(R.string.text_no_empty));
            }
            if (activity.levainHydrationText.equals("") || activity.levainHydrationText.equals("0")) {
                tilLHP.setErrorEnabled(true);
                tilLHP.setError(activity.getString(R.string.text_no_empty));
            }
            // The texts above are no longer what the results show, so there is nothing to save.
            flourOut.setText("");
            activity.showSnackbar(flourPerc, activity.getString(R.string.text_incomplete_form));
        } else {
            // Flour weight follows from the dough weight and the water and salt percentages
            double flourFactor = 100.0 + Double.parseDouble(activity.hydrationPercentText) + Double.parseDouble(activity.saltPercentText);
            flourFactor /= 100.0;
            // Dough = flour × (100 + hydration + salt) / 100, so flour = dough / factor: with
            // dough 1000, hydration 70 and salt 2, the factor is 1.72 and flour is about 581.40.
            activity.flourWeight = Double.parseDouble(activity.doughWeightText) / flourFactor;
            // Water and salt are percentages of the flour weight, giving 406.98 and 11.63 in the
            // example.
            activity.waterWeight = (Double.parseDouble(activity.hydrationPercentText) / 100.0) * activity.flourWeight;
            activity.saltWeight = (Double.parseDouble(activity.saltPercentText) / 100.0) * activity.flourWeight;
            // Levain is a percentage of the flour weight, and its water a percentage of the
            // levain: levain 20 and levain hydration 100 give 116.28 each, 232.56 together.
            activity.levainWeight = (Double.parseDouble(activity.levainPercentText) / 100.0) * activity.flourWeight;
            activity.levainWater = (Double.parseDouble(activity.levainHydrationText) / 100.0) * activity.levainWeight;
            activity.levainTotal = activity.levainWeight + activity.levainWater;
            // What remains to add subtracts the levain's share: flour 581.40 − 116.28 = 465.12 and
            // water 406.98 − 116.28 = 290.70.
            activity.flourToAdd = activity.flourWeight - activity.levainWeight;
            activity.waterToAdd = activity.waterWeight - activity.levainWater;

            // Built without explicit symbols, so the decimal separator follows the device locale;
            // "0.00" always shows two decimals, e.g. 11.6279 becomes 11.63.
            DecimalFormat percentFormat = new DecimalFormat("0.00");

            double formattedFlour = activity.flourWeight;
            // A whole value is shown without decimals through an int cast, e.g. 500.0 shows as
            // 500; any other value uses the two-decimal pattern.
            flourOut.setText((formattedFlour % 1.0 == 0.0) ? String.valueOf((int) formattedFlour) : percentFormat.format(formattedFlour));

            double formattedHyd = activity.waterWeight;
            hydOut.setText((formattedHyd % 1.0 == 0.0) ? String.valueOf((int) formattedHyd) : percentFormat.format(formattedHyd));

            double formattedSalt = activity.saltWeight;
            saltOut.setText((formattedSalt % 1.0 == 0.0) ? String.valueOf((int) formattedSalt) : percentFormat.format(formattedSalt));

            double formattedLev = activity.levainWeight;
            levOut.setText((formattedLev % 1.0 == 0.0) ? String.valueOf((int) formattedLev) : percentFormat.format(formattedLev));

            double formattedLHyd = activity.levainWater;
            levHydOut.setText((formattedLHyd % 1.0 == 0.0) ? String.valueOf((int) formattedLHyd) : percentFormat.format(formattedLHyd));

            double formattedTLev = activity.levainTotal;
            // totalOut shows the levain total, totalFlOut the flour to add and totalLevOut the
            // water to add.
            totalOut.setText((formattedTLev % 1.0 == 0.0) ? String.valueOf((int) formattedTLev) : percentFormat.format(formattedTLev));

            double formattedTFl = activity.flourToAdd;
            totalFlOut.setText((formattedTFl % 1.0 == 0.0) ? String.valueOf((int) formattedTFl) : percentFormat.format(formattedTFl));

            double formattedTLe = activity.waterToAdd;
            totalLevOut.setText((formattedTLe % 1.0 == 0.0) ? String.valueOf((int) formattedTLe) : percentFormat.format(formattedTLe));

            double formattedTDough = activity.saltWeight;
            // totalDOut shows the salt weight, the same value as saltOut.
            totalDOut.setText((formattedTDough % 1.0 == 0.0) ? String.valueOf((int) formattedTDough) : percentFormat.format(formattedTDough));
        }
    }
}
