/*
 * Takes the sourdough record the activity holds and writes its name, dough inputs and all its
 * weights into the detail screen's text views, adding "%" after the four percentages. It has to
 * run on the main thread after the sourdough field is filled, because it touches views and reads
 * the record without a check.
 */
package app.dramemex.ui;

import android.widget.TextView;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.SourdoughDetailActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import app.recipe.dao.Sourdough;

/**
 * Posted to the main thread once the record is loaded; fills the sourdough detail screen from it,
 * numbers as "#,###.##".
 */
public final class SourdoughDetailFillRunnable implements Runnable {
    public final SourdoughDetailActivity activity;

    public SourdoughDetailFillRunnable(SourdoughDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The record must already be loaded; with null, the first read of record.name throws.
        Sourdough record = activity.sourdough;
        // No integer digit is required, so a value below one loses its leading zero: a salt
        // percentage of 0.5 shows as ".5%", while 0 still shows as "0".
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
        DecimalFormatSymbols decimalSymbols = decimalFormat.getDecimalFormatSymbols();
        // With the separators set here, a device locale with a comma decimal still shows "1,234.5"
        // and not "1.234,5".
        decimalSymbols.setDecimalSeparator('.');
        decimalSymbols.setGroupingSeparator(',');
        // getDecimalFormatSymbols hands back a copy, so the changes above apply only once it is
        // set back here.
        decimalFormat.setDecimalFormatSymbols(decimalSymbols);
        ((TextView) activity.findViewById(R.id.tv_name)).setText(record.name);
        ((TextView) activity.findViewById(R.id.tv_desired_dough)).setText(decimalFormat.format(record.doughWeight));
        ((TextView) activity.findViewById(R.id.tv_hydration_pct)).setText(decimalFormat.format(record.hydrationPct) + "%");
        ((TextView) activity.findViewById(R.id.tv_salt_pct)).setText(decimalFormat.format(record.saltPct) + "%");
        ((TextView) activity.findViewById(R.id.tv_levain_pct)).setText(decimalFormat.format(record.levainPct) + "%");
        ((TextView) activity.findViewById(R.id.tv_levain_hydration)).setText(decimalFormat.format(record.levainHydrationPct) + "%");
        ((TextView) activity.findViewById(R.id.tv_flour)).setText(decimalFormat.format(record.recipeFlourQty));
        ((TextView) activity.findViewById(R.id.tv_water)).setText(decimalFormat.format(record.recipeWaterQty));
        ((TextView) activity.findViewById(R.id.tv_salt)).setText(decimalFormat.format(record.recipeSaltQty));
        ((TextView) activity.findViewById(R.id.tv_levain_flour)).setText(decimalFormat.format(record.levainFlourQty));
        ((TextView) activity.findViewById(R.id.tv_levain_water)).setText(decimalFormat.format(record.levainWaterQty));
        ((TextView) activity.findViewById(R.id.tv_final_flour)).setText(decimalFormat.format(record.finalFlourQty));
        ((TextView) activity.findViewById(R.id.tv_final_water)).setText(decimalFormat.format(record.finalWaterQty));
        ((TextView) activity.findViewById(R.id.tv_final_salt)).setText(decimalFormat.format(record.finalSaltQty));
    }
}
