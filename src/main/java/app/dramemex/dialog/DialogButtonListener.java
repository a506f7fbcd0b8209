package app.dramemex.dialog;

import android.content.DialogInterface;

/**
 * Shared by both buttons of the confirm dialog. The callers put Cancel on the positive button and
 * OK on the negative one, so the negative button confirms and the positive one cancels.
 */
public class DialogButtonListener implements DialogInterface.OnClickListener {
    public final ConfirmDeleteCallback callback;
    public final int id;

    public DialogButtonListener(ConfirmDeleteCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            callback.onConfirm(id);
        } else {
            callback.onCancel(id);
        }
    }
}
