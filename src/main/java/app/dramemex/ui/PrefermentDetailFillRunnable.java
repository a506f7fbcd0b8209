/*
 * Fills the preferment detail screen from activity.preferment, which LoadPrefermentRunnable sets
 * before posting this runnable to its handler. It looks up the name, percentage and quantity
 * views, then writes each stored value through one DecimalFormat with fixed '.' and ',' symbols,
 * adding "%" to the percentages. All writes sit in one try block, so an exception stops the
 * filling at that point and is only printed.
 */
package app.dramemex.ui;

import android.widget.TextView;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.PrefermentDetailActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

    public final class PrefermentDetailFillRunnable implements Runnable {
        public final PrefermentDetailActivity activity;

        public PrefermentDetailFillRunnable(PrefermentDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Views are looked up on each run; these IDs must exist in the detail layout.
            TextView name = activity.findViewById(R.id.tv_name);
            TextView desiredDough = activity.findViewById(R.id.tv_desired_dough);
            TextView flourPercent = activity.findViewById(R.id.tv_flour_pct);
            TextView hydrationPercent = activity.findViewById(R.id.tv_hydration_pct);
            TextView saltPercent = activity.findViewById(R.id.tv_salt_pct);
            TextView yeastPercent = activity.findViewById(R.id.tv_yeast_pct);
            TextView prefermentPercent = activity.findViewById(R.id.tv_preferment_pct);
            TextView prefermentHydration = activity.findViewById(R.id.tv_preferment_hydration);
            TextView prefermentYeast = activity.findViewById(R.id.tv_preferment_yeast);
            TextView flour = activity.findViewById(R.id.tv_flour);
            TextView water = activity.findViewById(R.id.tv_water);
            TextView salt = activity.findViewById(R.id.tv_salt);
            TextView yeast = activity.findViewById(R.id.tv_yeast);
            TextView pfFlour = activity.findViewById(R.id.tv_pf_flour);
            TextView pfWater = activity.findViewById(R.id.tv_pf_water);
            TextView pfSalt = activity.findViewById(R.id.tv_pf_salt);
            TextView pfYeast = activity.findViewById(R.id.tv_pf_yeast);
            TextView finalFlour = activity.findViewById(R.id.tv_final_flour);
            TextView finalWater = activity.findViewById(R.id.tv_final_water);
            TextView finalSalt = activity.findViewById(R.id.tv_final_salt);
            TextView finalYeast = activity.findViewById(R.id.tv_final_yeast);

            try {
                // The pattern allows at most two fraction digits, drops trailing zeros and groups
                // by three: 1234.5 prints "1,234.5" and 65.0 prints "65".
                final DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
                decimalFormat.setDecimalSeparatorAlwaysShown(false);
                // getDecimalFormatSymbols hands back a copy, so the new separators apply only once
                // setDecimalFormatSymbols is called below; fixing them keeps the output the same
                // in every locale.
                final DecimalFormatSymbols decimalSymbols = decimalFormat.getDecimalFormatSymbols();
                decimalSymbols.setDecimalSeparator('.');
                decimalSymbols.setGroupingSeparator(',');
                decimalFormat.setDecimalFormatSymbols(decimalSymbols);

                name.setText(activity.preferment.name);
                // Dough weight is shown as String.valueOf gives it, without the formatter.
                desiredDough.setText(String.valueOf(activity.preferment.doughWeight));
                // Flour is always shown as 100%, the base the other percentages refer to.
                flourPercent.setText("100%");
                // String.valueOf writes '.' with no grouping, which matches the fixed symbols, so
                // parse gets the whole value back before it is formatted. Example: 386.9047619
                // goes to "386.9" and then "386.9%".
                String hydrationPercentFmt = decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.hydrationPct))) + "%";
                String saltPercentFmt = decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.saltPct))) + "%";
                String yeastPercentFmt = decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.yeastPct))) + "%";
                String prefermentPercentFmt = decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.prefermentPct))) + "%";
                String prefermentHydrationFmt = decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.prefermentHydration))) + "%";
                String prefermentYeastFmt = decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.prefermentYeastPct))) + "%";
                hydrationPercent.setText(hydrationPercentFmt);
                saltPercent.setText(saltPercentFmt);
                yeastPercent.setText(yeastPercentFmt);
                prefermentPercent.setText(prefermentPercentFmt);
                prefermentHydration.setText(prefermentHydrationFmt);
                prefermentYeast.setText(prefermentYeastFmt);
                // Quantities use the same parse-and-format round trip without the "%" suffix.
                flour.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.recipeFlourQty))));
                water.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.recipeWaterQty))));
                salt.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.recipeSaltQty))));
                yeast.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.recipeYeastQty))));
                pfFlour.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.prefermentFlourQty))));
                pfWater.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.prefermentWaterQty))));
                pfSalt.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.prefermentSaltQty))));
                pfYeast.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.prefermentYeastQty))));
                finalFlour.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.finalFlourQty))));
                finalWater.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.finalWaterQty))));
                finalSalt.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.finalSaltQty))));
                finalYeast.setText(decimalFormat.format(decimalFormat.parse(String.valueOf(activity.preferment.finalYeastQty))));
            } catch (Exception exception) {
                // Views written before the exception keep their new text; the rest keep whatever
                // they showed before.
                exception.printStackTrace();
            }
        }
    }
