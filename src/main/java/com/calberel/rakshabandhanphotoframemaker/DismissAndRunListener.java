/*
 * View click handler that closes the given AppCompat alert dialog and then calls openMoreApps on
 * the MAddere activity, which stays open.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/** Dismisses the dialog and opens the more-apps screen. */
class DismissAndRunListener implements View.OnClickListener {
    final MAddere activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DismissAndRunListener(MAddere activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the dialog is already gone when openMoreApps runs.
        dialog.dismiss();
        activity.openMoreApps();
    }
}
