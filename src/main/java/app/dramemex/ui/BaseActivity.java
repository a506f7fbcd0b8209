package app.dramemex.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telveto.dramemex.R;
import com.google.android.material.snackbar.Snackbar;

import app.dramemex.dialog.ConfirmDeleteCallback;
import app.dramemex.dialog.DialogButtonListener;

/**
 * Base for the app's activities. It locks portrait orientation and offers toolbar setup plus
 * helpers for confirm dialogs, snackbars, toasts and the keyboard.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Reference on action bar from activity
     */
    public ActionBar actionBar;

    /**
     * Reference on toolbar bar from activity
     */
    public Toolbar toolbar;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow ends this screen with RESULT_CANCELED, so a caller waiting for a
        // result gets no data back. All items still pass on to super.
        if(item.getItemId() == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** call this code after setContentView() */
    public void setupToolbar(String title) {
        // set custom toolbar
        toolbar = findViewById(R.id.toolbar);
        // The toolbar is looked up in the current content view, so setContentView must come first.
        // The action bar calls below assume the delegate then supplies one.
        getDelegate()
                .setSupportActionBar(toolbar);

        // configure up arrow in toolbar bar
        actionBar = getSupportActionBar();
        actionBar
                .setTitle(title);
        actionBar
                .setDisplayHomeAsUpEnabled(true);
        actionBar
                .setDisplayShowHomeEnabled(true);
    }

    /**
     * Muestra dialogo de confirmacion
     * @param id Identificador que se devuelve al callback
     * @param confirmMessage Mensaje de confirmacion
     */
    public void showConfirmDialog(
            int id,
            String confirmMessage,
            int positiveButton,
            int negativeButton,
            ConfirmDeleteCallback callback) {

        // Button labels come from string resources. A label that resolves to an empty string
        // leaves that button out of the dialog.
        String positiveLabel = getString(positiveButton);
        String negativeLabel = getString(negativeButton);
        // Both buttons share one listener, built with the callback and the id to hand back.
        DialogButtonListener listener = new DialogButtonListener(callback, id);
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);

        // dialog
        if (!positiveLabel.equals("")) {
            builder.setPositiveButton(positiveLabel, listener);
        }

        if (!negativeLabel.equals("")) {
            builder.setNegativeButton(negativeLabel, listener);
        }

        builder.setMessage(confirmMessage);

        final AlertDialog customAlertDialog = builder.create();
        // Back press or a touch outside closes the dialog. No cancel or dismiss listener is
        // attached, so in that case neither button listener runs.
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnCancelListener(null);
        customAlertDialog.setOnDismissListener(null);
        customAlertDialog.show();
    }

    /**
     * Walks up from view to find the parent. The nearest CoordinatorLayout wins, then the
     * android.R.id.content frame. Failing both, the last other FrameLayout passed on the way up is
     * used.
     */
    public void showSnackbar(View view, String text) {
        ViewGroup parent = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                parent = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    parent = (ViewGroup) view;
                    break;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    parent = (ViewGroup) view;
                }
            }

            if (view != null) {
                ViewParent viewParent = view.getParent();
                view = viewParent instanceof View ? (View) viewParent : null;
            }
        } while (view != null);

        // Thrown when view is null or none of its ancestors is a CoordinatorLayout or FrameLayout.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Snackbar.make(parent, text, Snackbar.LENGTH_LONG).show();
    }

    public void showToast(String text) {
        // Uses the application context, so the toast holds no reference to this activity.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // enabled portrait only for all activities
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Permite ocultar el teclado mobil.
     * @param editText Control de entrada de datos que desencadeno
     * la muestra del teclado.
     */
    public void hideKeyboard(EditText editText) {
        // Only the window token of editText is used, so editText must be attached to a window.
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public Bundle resolveExtras(Bundle savedInstanceState) {
        // After recreation the saved state is returned. Otherwise the launch intent's extras are
        // returned, which may be null.
        return savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
    }

    /**
     * Text that is no number, such as "." or "-" alone, comes back empty, so the forms treat it as
     * an empty field instead of failing on the parse.
     */
    public String numberOrEmpty(String text) {
        try {
            Double.parseDouble(text);
            return text;
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
