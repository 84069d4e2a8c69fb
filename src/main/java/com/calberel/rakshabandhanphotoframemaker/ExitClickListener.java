/*
 * Exit button handler on the gallery screen that shows the shared static interstitial if it has
 * loaded, then finishes FrameGalleryActivity either way.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.view.View;

/** Shows the interstitial, if ready, before finishing the activity. */
class ExitClickListener implements View.OnClickListener {
    final FrameGalleryActivity owner;

    ExitClickListener(FrameGalleryActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // If the ad has not loaded, the activity still finishes, so exiting never waits for an ad.
        if (FrameGalleryActivity.interstitialAd.isLoaded()) {
            FrameGalleryActivity.interstitialAd.show();
        }
        owner.finish();
    }
}
