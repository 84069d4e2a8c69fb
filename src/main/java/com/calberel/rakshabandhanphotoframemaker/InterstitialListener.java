package com.calberel.rakshabandhanphotoframemaker;

/**
 * Ad listener that reloads the gallery interstitial with the stored request.
 */
class InterstitialListener extends com.google.android.gms.ads.a_2 {
    final FrameGalleryActivity owner;
    final com.google.android.gms.ads.c_2 ad;

    InterstitialListener(FrameGalleryActivity activity, com.google.android.gms.ads.c_2 request) {
        this.owner = activity;
        this.ad = request;
    }

    /**
     * Runs the superclass handler first, then passes the stored request to the shared static
     * interstitial.
     */
    @Override
    public void a() {
        super.a();
        FrameGalleryActivity.interstitialAd.a(ad);
    }

    @Override
    public void d() {
        super.d();
    }
}
