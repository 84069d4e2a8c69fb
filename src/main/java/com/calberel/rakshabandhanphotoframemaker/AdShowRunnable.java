/*
 * Shows the interstitial held in FrameGalleryActivity's static field, but only once it has
 * finished loading; ActionClickListener posts it to a view to run later.
 */
package com.calberel.rakshabandhanphotoframemaker;

/** Shows the gallery interstitial if it is ready. */
class AdShowRunnable implements Runnable {
    final ActionClickListener holder;

    AdShowRunnable(ActionClickListener listener) {
        this.holder = listener;
    }

    @Override
    public void run() {
        // A click that comes before loading finishes shows nothing, and this runnable does not try
        // again.
        if (FrameGalleryActivity.interstitialAd.isLoaded()) {
            FrameGalleryActivity.interstitialAd.show();
        }
    }
}
