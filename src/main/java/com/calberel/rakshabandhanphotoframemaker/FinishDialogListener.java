/*
 * Dialog button callback that finishes the MAddere activity for any button; it does not dismiss
 * the dialog itself.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.content.DialogInterface;

/** Dialog button handler that finishes the activity. */
class FinishDialogListener implements DialogInterface.OnClickListener {
    final MAddere activity;

    FinishDialogListener(MAddere activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
