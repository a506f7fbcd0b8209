package app.dramemex.ui;

import android.widget.Button;

import com.telveto.dramemex.ui.PrefermentActivity;
import app.recipe.dao.PrefermentRecord;

import java.util.concurrent.Executors;

import dialog.NameInputDialog;
import util.DateFormatter;

/**
 * Called with the name typed in the dialog. Builds a record from the activity's current inputs and
 * results, then saves it on a worker thread.
 */
public final class SavePrefermentListener implements NameInputDialog.NameInputCallback {
    public final PrefermentActivity activity;
    public final Button button;

    public SavePrefermentListener(PrefermentActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onNameEntered(String name) {
        PrefermentActivity activity = this.activity;

        Button button = this.button;

        PrefermentRecord preferment = new PrefermentRecord(name);
        // The date is taken at save time, not at calculation time.
        preferment.date =
                DateFormatter.format(System.currentTimeMillis());
        // The activity holds these inputs as text. Integer.parseInt and Double.parseDouble throw
        // NumberFormatException on empty or non-numeric text.
        preferment.pieces =
                Integer.parseInt(activity.pieces);

        preferment.pieceWeight =
                Double.parseDouble(activity.pieceWeight);

        preferment.hydration =
                Double.parseDouble(activity.hydration);

        preferment.saltPercent =
                Double.parseDouble(activity.saltPercent);

        preferment.yeastPercent =
                Double.parseDouble(activity.yeastPercent);

        preferment.prefermentPercent =
                Double.parseDouble(activity.prefermentPercent);

        preferment.prefermentHydration =
                Double.parseDouble(activity.prefermentHydration);

        preferment.prefermentFlour =
                activity .prefermentFlour;

        preferment.prefermentWater =
                activity .prefermentWater;

        preferment.prefermentWeight =
                activity .prefermentWeight;

        preferment.prefermentYeast =
                activity .prefermentYeast;

        preferment.totalFlour =
                activity .totalFlour;

        preferment.totalWater =
                activity .totalWater;

        preferment.totalYeast =
                0D;

        preferment.totalSalt =
                activity .totalSalt;

        preferment.doughFlour =
                activity .doughFlour;

        preferment.doughWater =
                activity .doughWater;

        // doughPreferment takes the full prefermentWeight, so all of the preferment goes into the
        // dough.
        preferment.doughPreferment =
                activity .prefermentWeight;

        preferment.doughYeast =
                activity .doughYeast;

        // CalculatePrefermentTask receives the activity and the button as well as the record.
        Executors.newFixedThreadPool(4).execute(new CalculatePrefermentTask(activity, preferment, button));
    }
}
