/*
 * Tests the frame gallery under Robolectric, starting from the real main screen rather than a
 * hand-built intent. Setup writes a 720x720 JPEG into the cache, points the static
 * AppSettings.imageUri at it, types a name and presses Start, then keeps the intent Start sent.
 * Each test builds FrameGalleryActivity from that intent through open(), runs the looper, and
 * checks the pager, help dialog, music, close and back, a frame page and sharing. The static
 * fields FrameGalleryActivity.frameItems and backgroundMusic and AppSettings.muted and imageUri
 * are read directly, so their values carry across every activity a test opens.
 */
package com.calberel.rakshabandhanphotoframemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Filled once per test by setup; getNextStartedActivity removes it from the shadow's queue, so
     * it is read a single time and kept here for every open().
     */
    private Intent sentByStart;

    @Before
    public void nameAndCroppedPhoto() throws Exception {
        // ShadowMediaPlayer needs media info for a data source before a MediaPlayer can prepare
        // it; this provider gives every source a 1000 ms clip with no preparation delay, so the
        // background music can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // muted is static, so a value another test left behind could carry over; resetting it lets
        // the music test start from sound on.
        AppSettings.muted = false;
        MAddere main = Robolectric.buildActivity(MAddere.class).setup().get();
        // Same cache file name that MainScreenTest expects a crop to produce, so the gallery loads
        // the photo a real crop would leave.
        File photo = new File(main.getCacheDir(), "indiaPhotoCard.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppSettings.imageUri = Uri.fromFile(photo);
        // A non-blank name is needed, otherwise Start shows a dialog and sends no intent, as
        // MainScreenTest checks.
        main.nameEditText.setText("Ravi");
        main.findViewById(R.id.btnStart).performClick();
        sentByStart = shadowOf(main).getNextStartedActivity();
    }

    /** Opens the gallery with the intent that Start sent. */
    private FrameGalleryActivity open() {
        FrameGalleryActivity gallery = Robolectric.buildActivity(FrameGalleryActivity.class, sentByStart).setup().get();
        // Runs work the gallery posted to the main looper, so its pages and dialogs exist before
        // the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    /**
     * Searches every fragment in the manager for a matching itemId; the cast assumes each of them
     * is a FrameFragment, and the AssertionError covers a page that was never created.
     */
    private static FrameGalleryActivity.FrameFragment page(FrameGalleryActivity gallery, int itemId) {
        for (Fragment fragment : gallery.getSupportFragmentManager().getFragments()) {
            if (((FrameGalleryActivity.FrameFragment) fragment).itemId == itemId) {
                return (FrameGalleryActivity.FrameFragment) fragment;
            }
        }
        throw new AssertionError("no page for item " + itemId);
    }

    private static int shownResource(ImageView view) {
        // Robolectric's drawable shadow records the resource id a drawable was loaded from, which
        // lets the tests compare icons and frame images by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void framesLoadInOrderAndThePagerWrapsBothWays() {
        FrameGalleryActivity gallery = open();
        assertEquals(3, FrameGalleryActivity.frameItems.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, FrameGalleryActivity.frameItems.get(i).id);
            assertEquals("img" + (i + 1), FrameGalleryActivity.frameItems.get(i).image);
        }
        // Five pager positions hold three frames: per the assertions, the real frames sit at 1 to
        // 3 and the ends wrap. Tracing the clicks: left from 1 gives 3, left gives 2, right twice
        // gives 3 then 1, right gives 2.
        assertEquals(1, gallery.framePager.getCurrentItem());
        assertEquals(5, gallery.framePager.getAdapter().getCount());

        gallery.leftArrowButton.performClick();
        assertEquals("left from the first frame shows the last", 3, gallery.framePager.getCurrentItem());
        gallery.leftArrowButton.performClick();
        assertEquals(2, gallery.framePager.getCurrentItem());
        gallery.rightArrowButton.performClick();
        gallery.rightArrowButton.performClick();
        assertEquals("right from the last frame shows the first", 1, gallery.framePager.getCurrentItem());
        gallery.rightArrowButton.performClick();
        assertEquals(2, gallery.framePager.getCurrentItem());
    }

    @Test
    public void helpOverlayShowsUntilDismissed() {
        open();
        // The help overlay is the dialog the first open shows.
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.btnDismiss).performClick();
        assertFalse(help.isShowing());

        open();
        // assertSame holds only because the second open creates no new dialog, so the latest one
        // is still the dismissed overlay.
        assertSame("no help on the next open", help, ShadowDialog.getLatestDialog());
    }

    @Test
    public void musicLoopsAndTheSoundButtonMutesAndUnmutes() {
        FrameGalleryActivity gallery = open();
        assertTrue(FrameGalleryActivity.backgroundMusic.isPlaying());
        assertTrue(FrameGalleryActivity.backgroundMusic.isLooping());
        assertEquals(R.drawable.sound_on, shownResource(gallery.musicButton));
        AudioManager audio = (AudioManager) gallery.getSystemService(Context.AUDIO_SERVICE);

        gallery.musicButton.performClick();
        assertTrue(AppSettings.muted);
        // Muting changes both the static flag and the system's music stream, and the button icon
        // switches between sound_on and sound_off.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.sound_off, shownResource(gallery.musicButton));

        gallery.musicButton.performClick();
        assertFalse(AppSettings.muted);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.sound_on, shownResource(gallery.musicButton));
    }

    @Test
    public void closeAndBackFinishWithoutAnAd() {
        FrameGalleryActivity gallery = open();
        // No interstitial ever loads under these tests, so close and back lead straight to finish.
        gallery.closeButton.performClick();
        assertTrue(gallery.isFinishing());

        gallery = open();
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void framePageShowsPhotoFrameSenderAndCaptionAndSwapsImages() {
        FrameGalleryActivity.FrameFragment first = page(open(), 0);
        View root = first.getView();
        ImageView snap = root.findViewById(R.id.imgSnap);
        // ImageView keeps the Uri given to setImageURI in its private mUri field, so reflection is
        // the way to check which photo the page shows.
        assertEquals(AppSettings.imageUri, ReflectionHelpers.getField(snap, "mUri"));
        assertEquals(ImageView.ScaleType.MATRIX, snap.getScaleType());
        assertEquals(R.drawable.img1, shownResource(first.itemImage));
        assertEquals(R.drawable.imgb1, shownResource(first.borderImage));
        assertEquals("Ravi", first.sentFromText.getText().toString());

        Spanned caption = (Spanned) ((TextView) root.findViewById(R.id.txtCaption)).getText();
        assertEquals("Happy Raksha Bandhan", caption.toString());
        // Only the first five characters, the word Happy, carry the bold span.
        StyleSpan[] bold = caption.getSpans(0, 5, StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals(5, caption.getSpanEnd(bold[0]));

        first.changeBorderButton.performClick();
        assertEquals("back from the first border shows the last", R.drawable.imgb3, shownResource(first.borderImage));
        first.changeBackButton.performClick();
        assertEquals("next from the last frame shows the first", R.drawable.img1, shownResource(first.itemImage));
        first.changeBackButton.performClick();
        assertEquals(R.drawable.img2, shownResource(first.itemImage));
    }

    @Test
    public void shareDrawsThePageToAJpegAndSharesItThroughTheFileProvider() {
        FrameGalleryActivity gallery = open();
        FrameGalleryActivity.FrameFragment first = page(gallery, 0);
        first.shareButton.performClick();

        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(Uri.parse("content://com.calberel.rakshabandhanphotoframemaker.fileprovider/images/0.jpg"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));

        // The shared file is images/0.jpg in the cache, matching the Uri path the FileProvider was
        // given for this page with itemId 0.
        File image = new File(new File(gallery.getCacheDir(), "images"), "0.jpg");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the size and MIME type, not the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        // The saved image is as wide as the page's background view, so the page is drawn at its
        // on-screen size.
        assertEquals(first.background.getWidth(), bounds.outWidth);
        assertTrue(bounds.outWidth > 0);

        // After sharing, every control is visible again, while the app link text is left
        // invisible.
        for (View control : new View[]{gallery.leftArrowButton, gallery.rightArrowButton, gallery.closeButton,
                gallery.musicButton, first.shareButton, first.changeBackButton, first.changeBorderButton}) {
            assertEquals(View.VISIBLE, control.getVisibility());
        }
        assertEquals(View.INVISIBLE, first.appLinkText.getVisibility());
    }
}
