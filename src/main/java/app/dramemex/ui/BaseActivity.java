package app.dramemex.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.a_2;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telveto.dramemex.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.h_2;

import compat.CompatActionBar;
import compat.CompatActivity;
import dialog.ConfirmDeleteCallback;
import dialog.DialogButtonListener;

/**
 * Base for the app's activities. It locks portrait orientation and offers toolbar setup plus
 * helpers for confirm dialogs, snackbars, toasts and the keyboard.
 */
public class BaseActivity extends CompatActivity {

    /**
     * Reference on action bar from activity
     */
    public CompatActionBar actionBar;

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
        int themeId = a_2.d(BaseActivity.this, 0);
        ContextThemeWrapper themedContext = new ContextThemeWrapper(
                BaseActivity.this, a_2.d(BaseActivity.this, themeId));
        AlertController.b_2 builder = new AlertController.b_2(themedContext);

        // dialog
        if (!positiveLabel.equals("")) {
            builder.i = positiveLabel;
            builder.j = listener;
        }

        if (!negativeLabel.equals("")) {
            builder.g = negativeLabel;
            builder.h = listener;
        }

        builder.f = confirmMessage;

        // The dialog is built on the same themed context as the builder, so its look matches.
        final a_2 customAlertDialog = new a_2(themedContext, themeId);

        // This runs after the labels, listeners and message are set, so all of them reach the
        // dialog.
        builder.a(customAlertDialog.i);
        // Back press or a touch outside closes the dialog. No cancel or dismiss listener is
        // attached, so in that case neither button listener runs.
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnCancelListener(null);
        customAlertDialog.setOnDismissListener(null);
        // A key listener is set only if the builder holds one; this method never assigns it.
        DialogInterface.OnKeyListener onKeyListener = builder.k;
        if (onKeyListener != null) {
            customAlertDialog.setOnKeyListener(onKeyListener);
        }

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

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TypedArray styledAttributes = parent.getContext().obtainStyledAttributes(Snackbar.m);

        // A value of -1 means the theme does not set the attribute, which selects the older design
        // layout below.
        int themeId = styledAttributes.getResourceId(0, -1);
        styledAttributes.recycle();

        boolean hasThemeId = themeId != -1;
        int contentViewResId = hasThemeId
                ? R.layout.mtrl_layout_snackbar_include
                : R.layout.design_layout_snackbar_include;
        SnackbarContentLayout content =
                (SnackbarContentLayout) inflater.inflate(contentViewResId, parent, false);

        // create snackbar
        final Snackbar snackbar = new Snackbar(parent, content, content);
        ((SnackbarContentLayout) snackbar.c.getChildAt(0))
                .getMessageView()
                .setText(text);
        // The duration is set before the block below, which copies it into the record.
        snackbar.e = Snackbar.LENGTH_LONG;

        h_2 snackbarManager = h_2.b();
        // Everything below runs under the lock on snackbarManager.a. If this snackbar is already
        // current, only its duration is updated and its timeout restarted.
        synchronized (snackbarManager.a) {
            if (snackbarManager.c(snackbar.i)) {
                // Means that the callback is already the current one. We'll just update the duration
                h_2.c_2 sbRecord =
                        snackbarManager.c;
                sbRecord.b = snackbar.e;

                // Reschedule the timeout of the current record
                snackbarManager.b.removeCallbacksAndMessages(sbRecord);
                snackbarManager.g(snackbarManager.c);
                return;
            } else {
                // Else, we need to create a new record and queue it
                if (snackbarManager.d(snackbar.i)) {
                    snackbarManager.d.b = snackbar.e;
                } else {
                    snackbarManager.d =
                            new h_2.c_2(snackbar.e, snackbar.i);
                }

                h_2.c_2 current = snackbarManager.c;
                // When nothing is current, or the call with the current record returns false,
                // current is cleared and h() runs. Otherwise the pending record waits.
                if (current == null || !snackbarManager.a(current, 4)) {
                    snackbarManager.c = null;
                    snackbarManager.h();
                    return;
                }
            }
        }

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
}
