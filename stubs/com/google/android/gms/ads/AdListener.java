package com.google.android.gms.ads;

/** Stand-in for the ad event callbacks (play-services-ads is not served). */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
