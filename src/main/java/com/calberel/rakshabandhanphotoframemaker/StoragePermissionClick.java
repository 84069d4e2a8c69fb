/*
 * Click listener that starts the write-storage permission flow for MAddere; once the permission is
 * held, the flow ends in takePhoto.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

class StoragePermissionClick implements View.OnClickListener{
    final MAddere activity;

    StoragePermissionClick(MAddere activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StoragePermissionHelper.requestStoragePermission(activity);
    }
}
