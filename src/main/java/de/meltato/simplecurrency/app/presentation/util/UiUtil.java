package de.meltato.simplecurrency.app.presentation.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import de.meltato.simplecurrency.app.R;

/**
 * Utility methods for UI which are commonly used in the app.
 */
public class UiUtil {

    /**
     * Hide the activated keyboard.
     *
     * @param activity to get the focus
     */
    public static void hideKeyboard(@NonNull final Activity activity) {
        final View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Create a dialog for database reset.
     *
     * @param activity                 to dismiss the dialog and reset the database
     * @param positiveOnClickListener  containing the dialog to dismiss and additional functionality for
     *                                 resetting the database (depending on the presenter)
     * @return the reset database dialog
     */
    public static AlertDialog createResetDatabaseDialog(@NonNull final Activity activity, @NonNull final DialogInterface.OnClickListener positiveOnClickListener) {
        // The caller shows the returned dialog. Cleanup and database reset are left to
        // positiveOnClickListener; Cancel only dismisses.
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.reset_database));
        builder.setMessage(activity.getString(R.string.reset_database_dialog_message));
        builder.setPositiveButton(activity.getString(R.string.reset), positiveOnClickListener);
        builder.setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        return builder.create();
    }

    /**
     * Create a progress dialog.
     *
     * @param activity the activity the dialog belongs to
     * @return the progress dialog
     */
    public static ProgressDialog createProgressDialog(@NonNull final Activity activity) {
        final ProgressDialog progressDialog = new ProgressDialog(activity, R.style.ProgressBar);
        // Neither Back nor a touch outside closes it, so whoever shows it must also dismiss it.
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
