/*
 * Completion callback for a MediaScannerConnection scan, held next to an MAddere activity; it
 * ignores the scanned path and Uri, so a finished scan has no effect.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** Media scan completion callback; does nothing. */
class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final MAddere activity;

    MediaScanListener(MAddere activity) {
        super();
        this.activity = activity;
    }

    @Override public void onScanCompleted(String path, Uri uri) {}
}
