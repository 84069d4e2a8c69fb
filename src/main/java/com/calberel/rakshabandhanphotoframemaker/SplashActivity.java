package com.calberel.rakshabandhanphotoframemaker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: shows the splash layout full screen while SplashTimerThread waits, then the
 * thread opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppSettings.setFullScreen(this);
        setContentView(R.layout.activity_splash);

        // Started after setContentView; the wait runs on its own thread, so onCreate returns at
        // once.
        new SplashTimerThread(this).start();
    }
}
