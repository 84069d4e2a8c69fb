package com.calberel.rakshabandhanphotoframemaker;

import android.content.DialogInterface;

/** Dialog button handler that cancels the pending request. */
class CancelDialogListener implements DialogInterface.OnClickListener {
    final MAddere activity;
    final f.a.a_2 dialog;

    CancelDialogListener(MAddere activity, f.a.a_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Ignores the passed interface and button index, and acts only on the dialog stored at
     * construction.
     */
    @Override
    public void onClick(DialogInterface di, int which) {
        dialog.cancel();
    }
}
