/*
 * Runs the storage permission flow for MAddere. requestStoragePermission either takes the photo at
 * once, shows a rationale first, or asks the system. handlePermissionResult maps the system's
 * answer back to takePhoto or pickImage by request code. The activity has to forward
 * onRequestPermissionsResult here, or the granted path never continues.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.Manifest;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

/**
 * Static helper for the storage-permission requests and results tied to MAddere.
 */
final class StoragePermissionHelper {
    /**
     * Request codes that let handlePermissionResult tell the take-photo flow from the pick-photo
     * flow.
     */
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 0;
    private static final int REQUEST_PICK_PHOTO_PERMISSION = 1;

    /**
     * Checks three cases in order. If write permission is already held, it calls takePhoto. If the
     * system says a rationale should be shown, MAddere displays it with a RationaleListener that
     * re-requests on proceed. Otherwise it opens the system dialog with code 0.
     */
    static void requestStoragePermission(MAddere activity) {
        //from activity we request storage permission from user for taking a photo
        if(PermissionUtils.hasSelfPermissions(activity, writePermissions)) {
            activity.takePhoto();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, writePermissions)) {
            activity.requestStoragePermission(new RationaleListener(activity));
        } else {
            ActivityCompat.requestPermissions(activity, writePermissions, REQUEST_TAKE_PHOTO_PERMISSION);
        }
    }

    /**
     * Acts only when the app targets API 23 or later, or when the permission is already held, and
     * then only if verifyPermissions accepts grantResults. A denial or an unknown request code
     * does nothing.
     */
    static void handlePermissionResult(MAddere activity, int requestCode, int[] grantResults) {
        //called from activity when onRequestPermissionsResult is triggered
        //To handle permission result and check if permission is granted
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO_PERMISSION:
                if (activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(activity, writePermissions)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        activity.takePhoto();
                    }
                }
                break;
            case REQUEST_PICK_PHOTO_PERMISSION:
                if (activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M || PermissionUtils.hasSelfPermissions(activity, readPermissions)) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        activity.pickImage();
                    }
                }
                break;
            default: break;

        }
    }

    private static final String[] writePermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    private static final String[] readPermissions = { Manifest.permission.READ_EXTERNAL_STORAGE };

    /**
     * Passed to MAddere's rationale display. proceed repeats the write request with code 0, and
     * cancel ends the flow.
     */
    private static final class RationaleListener implements permissions.dispatcher.PermissionRequest {

        /**
         * Held weakly so a pending rationale does not keep a destroyed activity alive; proceed
         * returns quietly if the activity has been collected.
         */
        private final WeakReference<MAddere> activityRef;

        private RationaleListener(MAddere activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MAddere activity = activityRef.get();
            if(activity == null) return; //if activity is null then return

            ActivityCompat.requestPermissions(activity, writePermissions, REQUEST_TAKE_PHOTO_PERMISSION);
        }

        /**
         * Declining the rationale sends no request, so neither takePhoto nor pickImage runs.
         */
        @Override
        public void cancel() {
            // just do nothing
        }
    }
}
