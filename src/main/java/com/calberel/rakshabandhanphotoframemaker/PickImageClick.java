/*
 * Click listener that forwards every click on its view to the pickImage method of the MAddere
 * activity it holds.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/**
 * Opens the image picker.
 */
class PickImageClick implements View.OnClickListener{
    final MAddere activity;

    PickImageClick(MAddere activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickImage();
    }
}
