/*
 * Background thread that waits three seconds, then starts MAddere as a new task with the back
 * stack cleared and finishes the splash. The start happens in the finally block, so it runs even
 * if the sleep is interrupted.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.content.Intent;

class SplashTimerThread extends Thread{
    final SplashActivity splash;
    SplashTimerThread(SplashActivity splash){
        this.splash = splash;
    }

    public void run() {
        try {
            sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // Run the MainActivity
            Intent mainIntent = new Intent(splash, MAddere.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            splash.startActivity(mainIntent);
            splash.finish();
        }
    }
}
