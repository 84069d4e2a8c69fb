/*
 * Tests MAddere, the main screen, under Robolectric: the privacy dialog on first start, picking or
 * shooting a photo and cropping it, the storage permission and its rationale, the name check on
 * Start, the drawer rows, the Facebook link, the store link and the exit dialog. Helpers press
 * dialog buttons and then run the looper, make PNG bytes, fake a camera app, and carry a crop
 * request through UCropActivity and back into MAddere. Several tests build MAddere more than once,
 * so SharedPreferences read through AppSettings and the static AppSettings.imageUri carry state
 * from one instance to the next.
 */
package com.calberel.rakshabandhanphotoframemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * One-element array because the permission APIs, Robolectric's grantPermissions and
     * onRequestPermissionsResult take arrays.
     */
    private static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static MAddere start() {
        return Robolectric.buildActivity(MAddere.class).setup().get();
    }

    /**
     * Casts to the androidx AlertDialog, so it fits only dialogs built that way; the exit dialog
     * tests read ShadowDialog directly instead.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static CharSequence message(Dialog dialog) {
        // android.R.id.message is the TextView in which an AlertDialog shows its message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Work the button handler posted to the main looper runs here, before the caller asserts
        // on its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is passed only because compress needs a value; PNG is lossless and ignores
        // it.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Runs the crop that MAddere asked for through the uCrop stand-in and hands its result back. */
    private static void runCrop(MAddere main) {
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // 69 is UCrop.REQUEST_CROP, the code under which MAddere must have started the crop.
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // create() runs UCropActivity's onCreate, which does the crop and sets its result;
        // receiveResult then hands that code and intent to MAddere's onActivityResult as if the
        // crop screen had closed.
        ShadowActivity cropper = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get());
        shadowOf(main).receiveResult(crop.intent, cropper.getResultCode(), cropper.getResultIntent());
    }

    /** A camera app on the device, and its DCIM/Camera folder. */
    private static void installCamera() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // A fake camera package so that an ACTION_IMAGE_CAPTURE intent resolves; CATEGORY_DEFAULT
        // is added because implicit activity intents only match filters that declare it.
        shadowOf(pm).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pm).addIntentFilterForActivity(camera, capture);
        // Creates DCIM/Camera so MAddere has a folder in which to place the capture output file.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
    }

    private static File cameraOutput(ShadowActivity.IntentForResult capture) {
        // 1 is the request code for the camera capture; the output Uri it asks for must point into
        // DCIM/Camera.
        assertEquals(1, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(output.getPath());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"), file.getParentFile());
        return file;
    }

    @Test
    public void privacyAgreeIsRememberedAndRefuseFinishes() {
        MAddere first = start();
        // A fresh install has no saved choice, so the privacy dialog appears on the first start.
        AlertDialog privacy = latestDialog();
        assertTrue(privacy.isShowing());
        press(privacy, DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppSettings.getDontShowAgain(first));
        assertFalse(first.isFinishing());

        start();
        // assertSame proves the second start showed no new dialog after Agree saved the flag.
        assertSame("no privacy dialog on the next start", privacy, latestDialog());

        // Clearing the flag makes the third start show the dialog again, this time to refuse it.
        AppSettings.setDontShowAgain(false, first);
        MAddere refused = start();
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(refused.isFinishing());
    }

    @Test
    public void pickedPhotoIsCroppedSquareAndStoredForTheFrames() {
        MAddere main = start();
        main.findViewById(R.id.btnPickPhoto).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        // 2 is the code for the chooser, which wraps a GET_CONTENT request for any image type.
        assertEquals(2, chooser.requestCode);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri picked = Uri.parse("content://gallery.example/images/1");
        byte[] photo = png(1600, 1000);
        // The content resolver returns these PNG bytes for the picked Uri, so the crop has a real
        // 1600x1000 image to read.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(photo));
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        runCrop(main);

        Uri cropped = AppSettings.imageUri;
        assertEquals(Uri.fromFile(new File(main.getCacheDir(), "indiaPhotoCard.jpg")), cropped);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), bounds);
        // The non-square 1600x1000 input comes back as a square 720x720 JPEG in the cache file.
        assertEquals(720, bounds.outWidth);
        assertEquals(720, bounds.outHeight);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(cropped, ReflectionHelpers.getField(main.photoPreview, "mUri"));
        Intent back = shadowOf(main).getNextStartedActivity();
        // After the crop, MAddere sends an intent that resolves to itself with singleTop launch
        // mode, so when it is on top the existing screen receives it instead of a new copy.
        ActivityInfo target = main.getPackageManager().resolveActivity(back, 0).activityInfo;
        assertEquals(MAddere.class.getName(), target.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, target.launchMode);
    }

    @Test
    public void pickWithoutImageAndCropWithoutOutputShowTheirToasts() {
        MAddere main = start();
        main.findViewById(R.id.btnPickPhoto).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        // A result without data yields a toast and no crop request.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        assertEquals("Cannot retrieve selected image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // Called directly with code 69: a crop result without an output Uri yields its own toast.
        main.onActivityResult(69, Activity.RESULT_OK, new Intent());
        assertEquals("Cannot retrieve cropped image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takePhotoWithPermissionOpensCameraAndCropsItsPhoto() throws Exception {
        installCamera();
        // Granted before the screen is built, so the button goes straight to the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        ActivityController<MAddere> screen = Robolectric.buildActivity(MAddere.class).setup();
        screen.get().findViewById(R.id.btnTakePhoto).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(screen.get()).getNextStartedActivityForResult();
        File photo = cameraOutput(capture);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a 900x1200 PNG where the camera app would have saved its photo.
            out.write(png(900, 1200));
        }

        // The screen is recreated while the camera app is open.
        MAddere main = screen.recreate().get();
        // The recreated screen gets null data, as camera apps given EXTRA_OUTPUT may send, so the
        // crop can only start from the output path MAddere kept across recreation.
        main.onActivityResult(1, Activity.RESULT_OK, null);
        runCrop(main);
        assertEquals(Uri.fromFile(new File(main.getCacheDir(), "indiaPhotoCard.jpg")), AppSettings.imageUri);
    }

    @Test
    public void takePhotoWithoutPermissionAsksTheSystemFirst() {
        installCamera();
        MAddere main = start();
        main.findViewById(R.id.btnTakePhoto).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Request code 0 asks for storage access; Robolectric models the system prompt as an
        // activity started for result with ACTION_REQUEST_PERMISSIONS.
        assertEquals(0, request.requestCode);
        assertEquals(WRITE[0], request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());

        // A denial starts no camera.
        main.onRequestPermissionsResult(0, WRITE, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // Grants it in the app too, as the system would, before reporting the grant; the camera
        // then opens with its output in DCIM/Camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        main.onRequestPermissionsResult(0, WRITE, new int[]{PackageManager.PERMISSION_GRANTED});
        cameraOutput(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void rationaleDenyCancelsAndAllowAsksTheSystem() {
        installCamera();
        // With a rationale due, the button first shows an explanation dialog: Deny requests
        // nothing, Allow sends the system request with code 0.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(WRITE[0], true);
        MAddere main = start();
        main.findViewById(R.id.btnTakePhoto).performClick();
        AlertDialog rationale = latestDialog();
        assertEquals("Access to External Storage is required", message(rationale));
        press(rationale, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(main).getLastRequestedPermission());

        main.findViewById(R.id.btnTakePhoto).performClick();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void startNeedsANameThenSavesItAndOpensTheGallery() {
        MAddere main = start();
        // A name of only spaces counts as empty: a dialog shows msg_enter_name and nothing starts.
        main.nameEditText.setText("   ");
        main.findViewById(R.id.btnStart).performClick();
        assertEquals(main.getString(R.string.msg_enter_name), message(latestDialog()));
        assertNull(shadowOf(main).getNextStartedActivity());

        main.nameEditText.setText(" Ravi ");
        main.findViewById(R.id.btnStart).performClick();
        assertEquals(FrameGalleryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The name is trimmed to Ravi, saved, and shown again in the name field on the next start.
        assertEquals("Ravi", AppSettings.getUsername(main));
        assertEquals("Ravi", start().nameEditText.getText().toString());
    }

    @Test
    public void drawerRowsSendTheirActionAndCloseTheDrawer() {
        MAddere main = start();
        // Closes the first-run privacy dialog, so the dialog checked for row 5 is the one the
        // drawer opens.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        ListView rows = main.findViewById(R.id.left_drawer);
        // Expected values for rows 0 to 4: a Uri for each view row, a MIME type for each row that
        // sends a chooser; row 5 opens the privacy dialog instead.
        String[] expected = {AppSettings.playStoreUrl, "text/plain", AppSettings.marketSearchUrl, AppSettings.facebookUrl, "message/rfc822"};
        for (int row = 0; row < 6; row++) {
            drawer.openDrawer(GravityCompat.START, false);
            // Drawer opened without animation, so the toggle's arrow should already show full
            // progress 1.
            assertEquals("the toggle follows the drawer", 1f, main.drawerToggle.getDrawerArrowDrawable().getProgress(), 0f);
            shadowOf(rows).performItemClick(row);
            // 60 steps of 16 ms give the close animation about 960 ms; the drawer's drag helper
            // advances only when computeScroll is called, which normally happens during drawing.
            for (int frame = 0; frame < 60; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                drawer.computeScroll();
            }
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            if (row == 5) {
                assertTrue(latestDialog().isShowing());
                assertEquals(main.getString(R.string.drawer_title_privacy),
                        ((TextView) latestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText());
                break;
            }
            Intent sent = shadowOf(main).getNextStartedActivity();
            // Share and contact send a chooser around ACTION_SEND, so the type is checked on the
            // inner intent; the other rows send ACTION_VIEW and their data string is checked.
            if (Intent.ACTION_CHOOSER.equals(sent.getAction())) {
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, sent.getAction());
                assertEquals(expected[row], sent.getType());
            } else {
                assertEquals(Intent.ACTION_VIEW, sent.getAction());
                assertEquals(expected[row], sent.getDataString());
            }
        }
    }

    @Test
    public void likeUsOpensTheFacebookAppByItsVersion() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        MAddere main = start();
        ListView rows = main.findViewById(R.id.left_drawer);
        shadowOf(rows).performItemClick(3);
        assertEquals("fb://facewebmodal/f?href=" + AppSettings.facebookUrl, shadowOf(main).getNextStartedActivity().getDataString());

        facebook.versionCode = 3002849;
        // Installing again replaces the package info, so the next click sees the lower version.
        shadowOf(main.getPackageManager()).installPackage(facebook);
        shadowOf(rows).performItemClick(3);
        assertEquals("fb://page/" + AppSettings.facebookPageId, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsOpensTheStoreOnlyWithANetwork() {
        Context app = RuntimeEnvironment.getApplication();
        MAddere main = start();
        // background_one opens the store search page.
        main.findViewById(R.id.background_one).performClick();
        assertEquals(AppSettings.marketSearchUrl, shadowOf(main).getNextStartedActivity().getDataString());

        // No store app: the developer page opens in a browser instead.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browse");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checking on, starting an intent that no installed activity handles throws,
        // as on a device; only an http browser is registered, so background_two falls back to
        // developerUrl in the browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.background_two).performClick();
        assertEquals(AppSettings.developerUrl, shadowOf(main).getNextStartedActivity().getDataString());

        // A null active network means no connection: nothing starts and a dialog shows
        // app_internet_msg.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.background_one).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.app_internet_msg), message(latestDialog()));
    }

    @Test
    public void backShowsTheExitDialog() {
        // The exit dialog is a custom Dialog: No closes it, the more-apps image opens the store
        // search, and only Yes finishes the screen.
        MAddere main = start();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.exit_caption), message(exit));
        exit.findViewById(R.id.imgNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.imgMoreApp).performClick();
        assertEquals(AppSettings.marketSearchUrl, shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.imgYes).performClick();
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }
}
