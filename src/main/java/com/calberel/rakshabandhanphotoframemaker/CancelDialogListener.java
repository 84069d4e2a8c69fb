/*
 * Dialog button callback that cancels the stored permissions.dispatcher request instead of letting
 * it proceed; the MAddere activity is kept alongside it.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.content.DialogInterface;

/** Dialog button handler that cancels the pending request. */
class CancelDialogListener implements DialogInterface.OnClickListener {
    final MAddere activity;
    final permissions.dispatcher.PermissionRequest dialog;

    CancelDialogListener(MAddere activity, permissions.dispatcher.PermissionRequest dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        // The dialog and button index are ignored, so any button wired to this listener cancels
        // the request.
        dialog.cancel();
    }
}
