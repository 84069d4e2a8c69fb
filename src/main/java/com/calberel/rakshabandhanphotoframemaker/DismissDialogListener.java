/*
 * View click handler that only closes the given AppCompat alert dialog; the stored activity takes
 * no part in the click.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/** Dismisses the dialog. */
class DismissDialogListener implements View.OnClickListener {
    final MAddere activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DismissDialogListener(MAddere activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
