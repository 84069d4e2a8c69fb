/*
 * Ad callbacks for the static gallery interstitial: each time the ad is closed, the AdRequest
 * stored here loads the next one, so later isLoaded checks can pass again.
 */
package com.calberel.rakshabandhanphotoframemaker;

/**
 * Ad listener that reloads the gallery interstitial with the stored request.
 */
class InterstitialListener extends com.google.android.gms.ads.AdListener {
    final FrameGalleryActivity owner;
    final com.google.android.gms.ads.AdRequest ad;

    InterstitialListener(FrameGalleryActivity activity, com.google.android.gms.ads.AdRequest request) {
        this.owner = activity;
        this.ad = request;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The request passed to the constructor is reused; no new one is built here.
        FrameGalleryActivity.interstitialAd.loadAd(ad);
    }

    @Override
    public void onAdLoaded() {
        // onAdLoaded adds nothing beyond the base class behaviour.
        super.onAdLoaded();
    }
}
