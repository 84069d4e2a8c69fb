/*
 * Full-screen gallery that pages through frame items loaded from ItemDatabaseHelper. Each item is
 * shown as a FrameFragment drawn over the user's picked image, alongside banner and interstitial
 * ads, looping background music and a one-time help overlay. The item list is kept in a static
 * field so fragments can look up items by index. LoopingPagerAdapter adds one padding page at each
 * end so swiping wraps around. Sharing draws a layout into a bitmap, writes it as a JPEG in the
 * cache directory and passes a FileProvider Uri to a share chooser.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class FrameGalleryActivity extends AppCompatActivity {
    //main gallery from where the UI is show to user

    public static List<FrameItem> frameItems;
    /**
     * Static so a single player is tracked across activity instances; playBackgroundMusic replaces
     * it with a new player.
     */
    public static MediaPlayer backgroundMusic;
    public static InterstitialAd interstitialAd;

    public ImageView closeButton, musicButton;

    public ImageView leftArrowButton, rightArrowButton;
    ViewPager framePager;
    AudioManager audioManager;
    /**
     * Points to the activity itself from construction onward, before onCreate runs.
     */
    Context context = this;
    private AdView adView;

    /**
     * Creates the images subfolder on demand. The returned file may not exist yet; the caller's
     * output stream creates it.
     */
    private File getImageFile(File cacheDir, String fileName) {
        //to get file from the images folder of the cache directory
        File dir = new File(cacheDir, "images");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, fileName);
    }

    /**
     * Draws the layout's current appearance into an ARGB_8888 bitmap of its measured size. The
     * layout therefore needs a non-zero width and height, or createBitmap throws before the try
     * block is reached. The file name comes from counter: a counter of 3 writes images/3.jpg and
     * overwrites any earlier share made with the same counter.
     */
    private void saveAndShareLayout(RelativeLayout layout, int counter) {
        // SHARE
        // Create a bitmap of layout
        Bitmap snapshot = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(snapshot);
        layout.draw(c);

        // Save the snapshot to a file
        String fileName = String.valueOf(counter);
        File file = getImageFile(this.getCacheDir(), fileName + ".jpg");
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // Uses quality 90 out of 100. JPEG has no alpha channel, so transparent areas of the
            // bitmap do not survive.
            snapshot.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            // The authority string and the cache images path have to match a FileProvider
            // configured for the app. Otherwise getUriForFile throws, and the catch below only
            // logs the error.
            Uri uri = FileProvider.getUriForFile(this, "com.calberel.rakshabandhanphotoframemaker.fileprovider", file);
            // Share the image
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.message));
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_message));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/jpeg");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Gives the receiving app read access to the content Uri; without it, the target
            // cannot open the image.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.send_to)));

        } catch (Exception e) {
            Log.e(FrameGalleryActivity.class.getSimpleName(), "Error writing bitmap", e);
        }
    }

    /**
     * Passes both Uris through AppSettings instead of intent extras, then launches MAddere. Later
     * screens read them from AppSettings, as FrameFragment does with imageUri.
     */
    public static void start(Context context, Uri imageUri, Uri frameUri) {
        Intent starter = new Intent(context, MAddere.class);
        AppSettings.imageUri = imageUri;
        AppSettings.frameUri = frameUri;
        context.startActivity(starter);
    }

    /**
     * Hides the four control buttons only for the duration of the synchronous draw inside
     * saveAndShareLayout, then shows them again. This keeps them out of the snapshot if they sit
     * inside the drawn layout.
     */
    void shareWithHiddenControls(RelativeLayout layout, int counter) {
        // here we hide the layout for some time to process image
        rightArrowButton.setVisibility(View.INVISIBLE);
        leftArrowButton.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
        musicButton.setVisibility(View.INVISIBLE);


        //And then call method for processing image and sharing image
        saveAndShareLayout(layout,counter);

        //unhide layout
        rightArrowButton.setVisibility(View.VISIBLE);
        leftArrowButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        musicButton.setVisibility(View.VISIBLE);
    }

    /**
     * Releases an existing player only when it is currently playing. It then creates a looping
     * player for the bg raw resource and starts it.
     */
    private void playBackgroundMusic() {
        if (backgroundMusic != null) {
            if (backgroundMusic.isPlaying()) {
                backgroundMusic.release();
                backgroundMusic = null;
            }
        }
        backgroundMusic = MediaPlayer.create(context, R.raw.bg);
        backgroundMusic.setLooping(true);
        backgroundMusic.start();
    }

    /**
     * The translucent no-title theme lets the overlay sit over the gallery. DialogDismissListener
     * receives both the activity and the dialog it belongs to.
     */
    private void showHelpDialog(){
        //To show help screen
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.overlay_help_view);

        ImageView dismiss = (ImageView) dialog.findViewById(R.id.btnDismiss);
        dismiss.setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Shows the interstitial only if it has finished loading. Normal back handling then continues
     * at once, so the activity finishes behind the ad.
     */
    @Override
    public void onBackPressed() {
        //if add is loaded show it and then proceed to close
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, because the window feature request has to come first.
        AppSettings.setFullScreen(this);
        setContentView(R.layout.activity_item);

        // Get the audio manager
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        framePager = (ViewPager) findViewById(R.id.frame);
        closeButton = (ImageView) findViewById(R.id.btnClose);
        leftArrowButton = (ImageView) findViewById(R.id.btnLeftArrow);
        rightArrowButton = (ImageView) findViewById(R.id.btnRightArrow);
        musicButton = (ImageView) findViewById(R.id.btnMusic);

        final ItemDatabaseHelper db = new ItemDatabaseHelper(this);
        // Fills the static list before the adapter or any fragment reads it.
        frameItems = db.getAllItems();

        //show help dialog
        if(!AppSettings.getDontShowAgainHelp(context))showHelpDialog();

        //Adviews
        adView = (AdView) findViewById(R.id.adView);
        // Because this is reset to false here, the else branch, which loads both ads, runs on
        // every creation.
        AppSettings.adsRemoved = false;
        if(AppSettings.adsRemoved){
            adView.setVisibility(View.GONE);
        }else {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
            final AdRequest adRequest = AppSettings.buildAdRequest();
            // The same request is also passed to InterstitialListener, together with this
            // activity.
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new InterstitialListener(this, adRequest));
            adView.loadAd(adRequest);
        }

        // Clears the icon first, then sets the one that matches the static muted flag.
        musicButton.setImageResource(android.R.color.transparent);
        if(AppSettings.muted)
        {
            musicButton.setImageResource(R.drawable.sound_off);
        }else {
            musicButton.setImageResource(R.drawable.sound_on);
        }

        musicButton.setOnClickListener(new SoundToggleListener(this));

        //set events
        leftArrowButton.setOnClickListener(new PreviousClickListener(this));
        rightArrowButton.setOnClickListener(new NextClickListener(this));


        // Initialise the ViewPagerAdapter, and add the fragments we want to show
        final LoopingPagerAdapter fragmentAdapter = new LoopingPagerAdapter(getSupportFragmentManager(), framePager, frameItems, context);
        // Creating the adapter before setting it requires frameItems to be filled already, since
        // getCount reads its size.
        framePager.setAdapter(fragmentAdapter);

        // Offscreen pager loading limit, this loads 1 fragment to the left and right of the current fragment
        framePager.setOffscreenPageLimit(1);
        // The adapter doubles as the page listener, so it can redirect selections that land on the
        // padding pages.
        framePager.setOnPageChangeListener(fragmentAdapter);
        // Position 1 is the first real item, and position 0 is a padding copy of the last item.
        // Starting at 1 without animation means the user first sees item 0.
        framePager.setCurrentItem(1, false);

        closeButton.setOnClickListener(new ExitClickListener(this));

        //play sounds for ever
        playBackgroundMusic();

    }

    @Override
    public void onDestroy() {
        //To destroy activity
        if (adView != null) {
            adView.destroy();
        }

        // Releases the shared player only if it is still playing when the activity is destroyed.
        if (backgroundMusic != null) {
            if (backgroundMusic.isPlaying()) {
                backgroundMusic.release();
                backgroundMusic = null;
            }
        }

        super.onDestroy();
    }


    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        //To resume activity
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Exposes items.size() + 2 pages. Page 0 mirrors the last item, pages 1 to n show items 0 to
     * n-1, and page n+1 mirrors the first item. When a padding page is selected, onPageSelected
     * jumps without animation to the real page that shows the same item, so swiping appears to
     * wrap. With 3 items the pages run 0 to 4: selecting page 0 jumps to page 3, and selecting
     * page 4 jumps to page 1.
     */
    public static class LoopingPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter
            implements ViewPager.OnPageChangeListener {

        private ViewPager pager;
        private List<FrameItem> items;
        private Context context;

        public LoopingPagerAdapter(androidx.fragment.app.FragmentManager fm, ViewPager pager, List<FrameItem> items, Context context) {
            super(fm);
            this.pager = pager;
            this.items = items;
            this.context = context;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                pager.setCurrentItem(items.size(), false);
                Log.d("ViewPagerLoop", "Swiped before first page, looping and resetting to last page.");
            }
            else if (position == items.size() + 1) {
                pager.setCurrentItem(1, false);
                Log.d("ViewPagerLoop", "Swiped beyond last page, looping and resetting to first page.");
            }
        }

        @Override
        public int getCount() {
            return items.size() + 2;
        }

        /**
         * Returns the fragment to display for that page
         */
        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // Maps a page to a list index: page 0 goes to n-1, page n+1 goes to 0, and any other
            // page p goes to p-1. It then stores that item's id minus 1 as itemid, which
            // FrameFragment uses as an index into frameItems, so ids are expected to start at 1 in
            // list order. With 3 items, page 4 maps to index 0, and an item with id 1 gives itemid
            // 0. An empty list gives index -1 at page 0, and items.get throws.
            androidx.fragment.app.Fragment f = new FrameFragment();
            Bundle bundle = new Bundle();
            int index = position - 1;
            if (position == 0) {
                index = items.size() - 1;
            }
            else if (position == items.size() + 1) {
                index = 0;
            }
            Log.d("ViewPagerLoop", "For page at position " + position +
                    ",fetching item at index " + index);

            bundle.putInt("itemid", items.get(index).id - 1);
            f.setArguments(bundle);
            return f;
        }
    }

    /**
     * Shows one frame over the picked image. onCreateView finds the frame drawable, its matching
     * border drawable and a raw sound by name from the item at itemid. onActivityCreated then
     * applies the two images and the caption. Relies on the static frameItems list being filled
     * before the fragment is created.
     */
    public static class FrameFragment extends androidx.fragment.app.Fragment {
        RelativeLayout background;
        TextView captionText, sentFromText, appLinkText;
        ImageView itemImage, borderImage, shareButton, changeBackButton, changeBorderButton;
        int counter;
        float offsetX = 0.0f;
        Animation slideDownAnim, slideUpAnim;
        int frameResId = 0;
        int borderResId = 0;
        int soundResId = 0;
        int itemId;
        String caption = "";
        Activity mActivity;

        @Override
        public void onAttach(Context context){
            super.onAttach(context);
            // Keeps the host for resource lookups; the cast requires the host to be an Activity.
            this.mActivity = (Activity) context;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_main, container, false);

            Bundle bundle = getArguments();
            // Index into FrameGalleryActivity.frameItems, as set by LoopingPagerAdapter.getItem.
            itemId = bundle.getInt("itemid");


            captionText = (TextView) rootView.findViewById(R.id.txtCaption);
            sentFromText = (TextView) rootView.findViewById(R.id.txtSentFrom);
            appLinkText = (TextView) rootView.findViewById(R.id.txtAppLink);
            itemImage = (ImageView) rootView.findViewById(R.id.imgItem);
            borderImage = (ImageView) rootView.findViewById(R.id.imgItemBorder);
            shareButton = (ImageView) rootView.findViewById(R.id.btnShare);
            changeBackButton = (ImageView) rootView.findViewById(R.id.btnChangeBack);
            changeBorderButton = (ImageView) rootView.findViewById(R.id.btnChangeBorder);
            background = (RelativeLayout) rootView.findViewById(R.id.background);


            captionText.setTypeface( AppSettings.captionFont);
            sentFromText.setTypeface( AppSettings.brandonFont);
            appLinkText.setTypeface( AppSettings.brandonFont);
            appLinkText.setText(AppSettings.fromHtmlCompat("search <b>ExampleApps</b> on playstore to download app"));

            //Zoomable imageview
            ImageView mImage = (ImageView) rootView.findViewById(R.id.imgSnap);
            // Adds pinch-zoom and pan to the user's photo so it can be positioned inside the
            // frame.
            uk.co.senab.photoview.PhotoViewAttacher mAttacher = new uk.co.senab.photoview.PhotoViewAttacher(mImage);
            mAttacher.setZoomable(true);

            // Falls back to the placeholder when no image Uri has been set. Any exception while
            // loading is caught and leaves the view as it was.
            try {
                Uri inputUri = AppSettings.imageUri;
                if (inputUri != null) {
                    mImage.setImageURI(inputUri);
                } else {
                    mImage.setImageResource(R.drawable.placeholder);
                }
            }catch (Exception e){
            }

            // Get the related frame image from drawable directory
            frameResId = mActivity.getResources().getIdentifier(FrameGalleryActivity.frameItems.get(itemId).image, "drawable", mActivity.getPackageName());
            // The border drawable's name is the frame image name with "img" replaced by "imgb".
            // getIdentifier returns 0 when a name has no matching resource, and
            // setImageResource(0) then shows nothing.
            borderResId = mActivity.getResources().getIdentifier(FrameGalleryActivity.frameItems.get(itemId).image.replace("img","imgb"), "drawable", mActivity.getPackageName());
            // Looks up the sound in the raw folder by the item's sound name; the result is 0 if it
            // is missing.
            soundResId = mActivity.getResources().getIdentifier(FrameGalleryActivity.frameItems.get(itemId).sound, "raw", mActivity.getPackageName());

            slideDownAnim = AnimationUtils.loadAnimation(mActivity, R.anim.slide_down);
            slideUpAnim = AnimationUtils.loadAnimation(mActivity, R.anim.slide_up);

            // Each listener receives this fragment, so it can reach the fragment's views and
            // resource ids.
            shareButton.setOnClickListener(new ActionClickListener(this));
            changeBorderButton.setOnClickListener(new PreviousImageListener(this));
            changeBackButton.setOnClickListener(new NextImageListener(this));

            return rootView;
        }

        @Override
        public void setMenuVisibility(boolean menuVisible) {
            super.setMenuVisibility(menuVisible);
            if (menuVisible) {
                Activity activity = mActivity;
            }
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            itemImage.setImageResource(frameResId);
            borderImage.setImageResource(borderResId);

            // Converts caption markup to HTML: each ~ opens a bold span in the given font color,
            // each ^ closes it, and each newline becomes <br>. For example, "Happy ~Day^" renders
            // "Day" bold and coloured.
            caption = FrameGalleryActivity.frameItems.get(itemId).caption.replace("~", "<font color='#f2ff00'><strong>").replace("^", "</strong></font>").replace("\n", "<br>");
            captionText.setText(AppSettings.fromHtmlCompat(caption));
            // Stays empty until a username has been saved through AppSettings.setUsername.
            sentFromText.setText(AppSettings.getUsername(mActivity));
        }

    }
}
