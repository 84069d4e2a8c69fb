/*
 * Walks from the launcher to the main screen: the launcher intent builds SplashActivity, the test
 * polls every 100 ms until the splash finishes, takes the intent it started, builds MAddere from
 * it and checks that the privacy dialog shows on this first run.
 */
package com.calberel.rakshabandhanphotoframemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: launches the app from its launcher entry, lets the splash timer run, opens
 * the main screen it sends and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherOpensMainScreenWithPrivacyDialog() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the activity the manifest marks as the launcher, so the test starts wherever a
        // real launch would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // The splash timer runs on its own thread, so the test sleeps and rechecks rather than
        // running the looper.
        long deadline = SystemClock.uptimeMillis() + 10000;
        while (!splash.isFinishing() && SystemClock.uptimeMillis() < deadline) {
            Thread.sleep(100);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash screen opened nothing", next);
        assertEquals(MAddere.class.getName(), next.getComponent().getClassName());
        // The splash closes itself after sending the main screen, so going back does not return to
        // it.
        assertTrue(splash.isFinishing());

        MAddere main = Robolectric.buildActivity(MAddere.class, next).setup().get();
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        // Printed for whoever runs the command: the class shown, the name field and the privacy
        // dialog's title and buttons.
        System.out.println("Main screen is up: " + main.getClass().getSimpleName()
                + ", name field shows \"" + main.nameEditText.getText() + "\"");
        System.out.println("Over it, the dialog \"" + ((TextView) privacy.findViewById(androidx.appcompat.R.id.alertTitle)).getText()
                + "\" with the buttons \"" + privacy.getButton(DialogInterface.BUTTON_POSITIVE).getText()
                + "\" and \"" + privacy.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "\"");
    }
}
