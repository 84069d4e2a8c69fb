/*
 * Dialog button listener that stores the don't-show-again flag as true, using the context held by
 * the MAddere activity passed in.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.content.DialogInterface;

class DontShowAgainClick implements DialogInterface.OnClickListener{
    final MAddere activity;

    DontShowAgainClick(MAddere activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppSettings.setDontShowAgain(true, activity.context);
    }

}
