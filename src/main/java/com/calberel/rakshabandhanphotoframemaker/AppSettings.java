/*
 * Holds state shared across the whole process and helpers used by the activities. The state covers
 * the picked image and frame Uris, the mute flag and the two fonts. The helpers read and write
 * flags in a private SharedPreferences file, parse HTML, build ad requests, set full-screen mode,
 * mute audio and check connectivity. FrameGalleryActivity.start writes the two Uris before it
 * launches the next screen, and each FrameFragment reads imageUri when it builds its view. The
 * fonts stay null until FrameMakerApp.onCreate assigns them, so any screen that uses them depends
 * on that call having run first.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;

public class AppSettings {

    /**
     * Only drives which sound icon the gallery shows. The stream volume is changed separately,
     * through muteVolume and unmuteVolume.
     */
    public static boolean muted;

    //social
    public static  String facebookUrl = "https://www.facebook.com/ExampleApps";
    public static  String facebookPageId = "YOUR_FACEBOOK_PAGE_ID";

    //urls
    public static  String playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.photoframes";
    public static  String marketSearchUrl = "market://search?q=pub:ExampleApps";//change your Publisher name here
    public static  String developerUrl = "http://play.google.com/store/apps/developer?id=ExampleApps";//change your Publisher name here
    public static  String supportEmail = "exampleapps@mail.example";//change your Email here

    // Store latest values
    public static Uri frameUri = null;
    /**
     * FrameGalleryActivity.start sets this field and frameUri as a pair. When imageUri is null,
     * the fragment shows the placeholder drawable instead.
     */
    public static Uri imageUri = null;
    /**
     * FrameGalleryActivity.onCreate resets this to false before it decides whether to hide the
     * banner.
     */
    public static boolean adsRemoved = false;
    /**
     * Both are loaded from assets in FrameMakerApp.onCreate and are null until then.
     */
    public static Typeface brandonFont, captionFont;

    //methods
    public static Spanned fromHtmlCompat(String source) {
        // On API 24 and later this uses the flags overload with legacy mode, which parses the same
        // way as the single-argument form used on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }else{
            return Html.fromHtml(source);
        }
    }

    /**
     * Builds a request with no extra options. Callers reuse one instance for the banner, the
     * interstitial and later reloads.
     */
    public static AdRequest buildAdRequest()
    {
        //To Buil Admob Request
        return new AdRequest.Builder()
                .build();
    }

    /**
     * Returns the same constant string whatever context is passed in.
     */
    public static String getMoreAppsImageUrl(Context context) 
    {
        return "http://www.moreapps.example/apps/img/moreapp.jpg";

    }

    /**
     * A missing key yields the empty string, so the sent-from label stays blank until setUsername
     * has stored a name.
     */
    public static String getUsername(Context context){
        //to get Username from shared preferences
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        String defaultValue ="";
        return sharedPref.getString("username", defaultValue);
    }

    public static void setUsername(Context context, String username){
        //set Username to shared preferences
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("username", username);
        // commit writes to disk synchronously and blocks until the preference file is saved.
        editor.commit();
    }

    /**
     * Defaults to false, so the prompt keeps appearing until DontShowAgainClick stores true.
     */
    public static boolean getDontShowAgain(Context context){
        //to get dontShowAgain from shared preferences
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        boolean defaultValue = false;
        return sharedPref.getBoolean("dontshowagain", defaultValue);
    }

    public static void setDontShowAgain(boolean dontShowAgain, Context context){
        //to set dontShowAgain to shared preferences
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("dontshowagain", dontShowAgain);
        editor.commit();
    }

    /**
     * Defaults to false, so FrameGalleryActivity shows the help overlay on every creation until
     * this flag is stored as true.
     */
    public static boolean getDontShowAgainHelp(Context context){
        //to get dontShowAgainHelp from shared preferences
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        boolean defaultValue = false;
        return sharedPref.getBoolean("dontshowagainhelp", defaultValue);
    }

    public static void setDontShowAgainHelp(boolean dontShowAgainHelp, Context context){
        //to set dontShowAgainHelp to shared preferences
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("dontshowagainhelp", dontShowAgainHelp);
        editor.commit();
    }

    /**
     * FrameGalleryActivity calls this before setContentView. The fullscreen flag hides the status
     * bar for this window only.
     */
    public static void setFullScreen(Activity activity)
    {
        //To set full screen mode
        // Remove title bar
        // requestWindowFeature only works before setContentView, so call this method before the
        // layout is set.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Remove notification bar
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * On API 23 and later this adjusts the music stream with ADJUST_MUTE and no UI flags, so no
     * volume panel appears. Older releases fall back to setStreamMute. Only the music stream is
     * affected.
     */
    public static void muteVolume(AudioManager audioManager) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    /**
     * Mirrors muteVolume on the music stream, using ADJUST_UNMUTE or setStreamMute(false)
     * depending on the API level.
     */
    public static void unmuteVolume(AudioManager audioManager) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_UNMUTE, 0);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC,false);
        }
    }

    public static boolean isNetworkConnected(Context context){
        //To Check For Internet Connection
        try
        {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Returns true only when an active network exists and its state is CONNECTED. A null
            // network info or any exception, for example a missing permission, gives false
            // instead.
            return (info != null && info.getState() == NetworkInfo.State.CONNECTED);
        }
        catch (Exception ex)
        {
            return false;
        }
    }
}
