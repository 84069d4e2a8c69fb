/*
 * View click handler that closes the given AppCompat alert dialog and then finishes the MAddere
 * activity that holds it.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/** Dismisses the dialog and finishes the activity. */
class DismissAndFinishListener implements View.OnClickListener {
    final MAddere activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DismissAndFinishListener(MAddere activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, while its window still belongs to a running activity, and
        // finish comes after.
        dialog.dismiss();
        activity.finish();
    }
}
