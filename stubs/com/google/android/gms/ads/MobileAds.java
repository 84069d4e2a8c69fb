package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK entry point (play-services-ads is not served): there is no ad
 * service to start, so initialising does nothing.
 */
public class MobileAds {

    /**
     * Starts nothing here, unlike the SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
