/*
 * Ad listener for MAddere's interstitial. When the user closes the ad, it runs the activity's
 * openDrawerAction and then loads the next interstitial with the same request, so one is ready for
 * the next show.
 */
package com.calberel.rakshabandhanphotoframemaker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InterstitialAdCallback extends AdListener{
    final MAddere activity;
    final AdRequest adRequest;

    InterstitialAdCallback(MAddere activity, AdRequest adRequest) {
        this.activity = activity;
        this.adRequest = adRequest;
    }

    @Override
    public void onAdClosed()
    {
        super.onAdClosed();

        activity.openDrawerAction();
        activity.interstitialAd.loadAd(adRequest); //load add for next time
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
