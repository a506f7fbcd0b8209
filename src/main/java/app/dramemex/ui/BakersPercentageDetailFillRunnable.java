/*
 * Reads the record already held in the activity's bakersPercentage field and writes its name,
 * weights and percentages into the screen's text views, adding "%" after the three percentages. It
 * must run on the main thread and only after that field is set, because it touches views and reads
 * the record without a check.
 */
package app.dramemex.ui;

import android.widget.TextView;

import com.telveto.dramemex.R;
import com.telveto.dramemex.ui.BakersPercentageDetailActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import app.recipe.dao.BakersPercent;

/**
 * Posted to the main thread once the record is loaded; fills the baker's-percentage detail screen
 * from it, numbers as "#,###.##".
 */
public final class BakersPercentageDetailFillRunnable implements Runnable {
    public final BakersPercentageDetailActivity activity;

    public BakersPercentageDetailFillRunnable(BakersPercentageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BakersPercent record = activity.bakersPercentage;
        // Groups every three digits and keeps up to two decimals, dropping them when they are not
        // needed: 1234.567 shows as "1,234.57" and 500.0 as "500".
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
        DecimalFormatSymbols decimalSymbols = decimalFormat.getDecimalFormatSymbols();
        // Setting both separators keeps the output the same under every device locale. The symbols
        // object is a copy, so it only takes effect once it is set back on the format below.
        decimalSymbols.setDecimalSeparator('.');
        decimalSymbols.setGroupingSeparator(',');
        decimalFormat.setDecimalFormatSymbols(decimalSymbols);
        ((TextView) activity.findViewById(R.id.tv_name)).setText(record.name);
        ((TextView) activity.findViewById(R.id.tv_flour)).setText(decimalFormat.format(record.flourQty));
        ((TextView) activity.findViewById(R.id.tv_hydration_pct)).setText(decimalFormat.format(record.hydrationPct) + "%");
        ((TextView) activity.findViewById(R.id.tv_yeast_pct)).setText(decimalFormat.format(record.yeastPct) + "%");
        ((TextView) activity.findViewById(R.id.tv_salt_pct)).setText(decimalFormat.format(record.saltPct) + "%");
        ((TextView) activity.findViewById(R.id.tv_water)).setText(decimalFormat.format(record.waterQty));
        ((TextView) activity.findViewById(R.id.tv_yeast)).setText(decimalFormat.format(record.yeastQty));
        ((TextView) activity.findViewById(R.id.tv_salt)).setText(decimalFormat.format(record.saltQty));
        ((TextView) activity.findViewById(R.id.tv_total)).setText(decimalFormat.format(record.totalDough));
    }
}
