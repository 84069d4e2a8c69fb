/*
 * Dialog button listener with an empty click handler. The only effect of a click is the dialog's
 * own default dismissal.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.content.DialogInterface;

class DismissDialogClick implements DialogInterface.OnClickListener{
    final MAddere activity;
    DismissDialogClick(MAddere activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
