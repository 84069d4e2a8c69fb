package com.calberel.rakshabandhanphotoframemaker;

import android.app.Dialog;
import android.view.View;

/** Dismisses the help dialog and records that it should not be shown again. */
class DialogDismissListener implements View.OnClickListener {
    final FrameGalleryActivity owner;
    final Dialog dialog;

    DialogDismissListener(FrameGalleryActivity activity, Dialog dialogRef) {
        this.owner = activity;
        this.dialog = dialogRef;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, then the choice is stored through the activity's context
        // so the help stays hidden later.
        dialog.dismiss();
        AppSettings.setDontShowAgainHelp(true, owner.context);
    }
}
