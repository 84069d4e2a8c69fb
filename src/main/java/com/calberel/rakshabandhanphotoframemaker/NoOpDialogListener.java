/*
 * Positive-button callback for the empty-name alert built by ValidateNameClickListener; it does
 * nothing, since an AlertDialog button closes the dialog on its own.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.content.DialogInterface;

/** "OK" handler for the empty-name message; does nothing. */
class NoOpDialogListener implements DialogInterface.OnClickListener {
    final ValidateNameClickListener owner;

    NoOpDialogListener(ValidateNameClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
