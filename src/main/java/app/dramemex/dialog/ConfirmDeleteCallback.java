package app.dramemex.dialog;

/**
 * Answer to the confirm dialog of BaseActivity.showConfirmDialog; both get the id given there.
 */
public interface ConfirmDeleteCallback {
    void onCancel(int which);

    void onConfirm(int which);
}
