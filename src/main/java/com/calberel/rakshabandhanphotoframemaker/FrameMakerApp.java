/*
 * Runs once per process before any activity starts. It loads the two typefaces into AppSettings
 * and initialises the Mobile Ads SDK with the app id string. On API 24 and later it calls
 * StrictMode's non-public disableDeathOnFileUriExposure through reflection, so file Uris can be
 * passed to other apps; if the lookup or call fails, the error is printed and startup continues.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Build;
import android.os.StrictMode;

import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Method;

public class FrameMakerApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Init static
        AppSettings.brandonFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Brandon_light_it.otf");
        AppSettings.captionFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/radkalam.ttf");

        // Init AdMob
        MobileAds.initialize(this, getApplicationContext().getString(R.string.ad_mob_id));

        // File Uri exposed
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
