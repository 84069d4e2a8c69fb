/*
 * Name-entry button handler for MAddere: a blank or whitespace-only name brings up a
 * non-cancelable alert and stops, otherwise the trimmed name is saved through AppSettings and
 * FrameGalleryActivity is started.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.content.Intent;
import android.view.View;

/** Validates the typed name, stores it and hands off to the gallery. */
class ValidateNameClickListener implements View.OnClickListener {
    final MAddere activity;

    ValidateNameClickListener(MAddere activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Because the text is trimmed, input such as three spaces counts as empty, so a
        // whitespace-only name is never stored.
        if (activity.nameEditText.getText().toString().trim().length() == 0) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity.context);
            builder.setMessage(activity.getResources().getString(R.string.msg_enter_name));
            // Back and taps outside cannot close the alert; only its positive button does.
            builder.setCancelable(false);
            builder.setPositiveButton("ठीक है", new NoOpDialogListener(this));
            builder.create().show();
            // Returning here keeps the gallery from opening until a name is entered.
            return;
        }
        Intent intent = new Intent(activity.context, FrameGalleryActivity.class);
        // The name is saved before startActivity, so it is already stored when the gallery screen
        // starts.
        AppSettings.setUsername(activity.context,
                activity.nameEditText.getText().toString().trim());
        activity.startActivity(intent);
    }
}
