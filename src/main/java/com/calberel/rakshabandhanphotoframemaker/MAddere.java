/*
 * Runs the app's home screen. The user takes a photo with the camera (request 1) or picks one from
 * the gallery (request 2); uCrop cuts it to a square, and the cropped image goes with
 * AppSettings.frameUri to FrameGalleryActivity. currentPhotoPath links createImageFile to the
 * camera result and survives recreation through the saved state. onCreate must call setupToolbar
 * before any getSupportActionBar call, and setupDrawerToggle before the toggle is attached to the
 * drawer and synced in onPostCreate. Around this run an endlessly repeating background slide
 * animation stopped in onDestroy, a six-entry drawer, an interstitial ad, a privacy dialog and an
 * exit dialog.
 */
package com.calberel.rakshabandhanphotoframemaker;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MAddere extends AppCompatActivity {

    /**
     * Created and loaded in loadInterstitialAd during onCreate; its listener receives the same
     * AdRequest that was used for the load.
     */
    InterstitialAd interstitialAd;
    ImageView photoPreview;
    /**
     * Holds "file:" plus the absolute path of the camera output file. createImageFile sets it, the
     * request 1 branch of onActivityResult reads it, and onSaveInstanceState and onCreate carry it
     * across recreation.
     */
    String currentPhotoPath;
    ImageView startButton;
    /**
     * Initialised with the activity itself; dialogs, preferences and package lookups below use it
     * as their Context.
     */
    Context context = this;

    // Array of background images
    public static int[] backgroundImages = {
            R.raw.bg,
            R.raw.bg
    };

    // More Apps Image
    public String photoUrl = "";

    //Toolbar Components
    Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    /**
     * Written by selectDrawerItem just before openDrawerAction reads it to pick the action; it
     * starts at 0.
     */
    private int selectedDrawerPosition = 0;
    private CharSequence drawerTitle;
    /**
     * setTitle stores incoming titles here while keeping the visible action bar title empty.
     */
    private CharSequence windowTitle;
    ActionBarDrawerToggle drawerToggle;

    EditText nameEditText;
    /**
     * Started at the end of the background setup in onCreate and cancelled in onDestroy, because
     * it repeats forever.
     */
    ValueAnimator flipAnimator;

    // Activity Result Receiving Events
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only Resources.NotFoundException is caught, for example a missing toast string; any
        // other exception from the branches below propagates.
        try {
            // 1: camera capture
            if (requestCode == 1 && resultCode == RESULT_OK) {
                // currentPhotoPath is set by createImageFile before the camera starts, and kept in
                // the saved state if the activity is recreated while the camera app is open.
                Uri imageUri = Uri.parse(currentPhotoPath);
                // The crop starts before the preview is set, so the preview shows the uncropped
                // capture until handleCropResult replaces it with the cropped image.
                startCrop(imageUri);
                photoPreview.setImageURI(imageUri);
                photoPreview.invalidate();
                // Registers the new file in DCIM/Camera with the media store so gallery apps can
                // list it; the callback only logs the scanned path and the resulting URI.
                MediaScannerConnection.scanFile(this, new String[]{imageUri.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });

            } else if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    // Picked from gallery
                    case 2:
                        // ACTION_GET_CONTENT returns the chosen image as the intent's data URI;
                        // with RESULT_OK the intent is assumed to be present.
                        Uri imageUri = data.getData();
                        if (imageUri != null) {
                            startCrop(data.getData());
                            photoPreview.setImageURI(imageUri);
                            photoPreview.invalidate();
                        } else {
                            Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // Crop result
                    case UCrop.REQUEST_CROP:
                        // UCrop.REQUEST_CROP is the request code uCrop's start uses, so finished
                        // crops arrive here.
                        handleCropResult(data);
                        break;
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    // Cropping Methods
    private void startCrop(Uri uri) {
        // A fixed name in the cache directory means each crop overwrites the previous output file.
        String destinationFileName = "indiaPhotoCard" + ".jpg";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = setCropSize(uCrop);
        uCrop = configureCrop(uCrop);
        // Launches uCrop's screen for a result; when it finishes, onActivityResult receives
        // UCrop.REQUEST_CROP.
        uCrop.start(MAddere.this);
    }

    /**
     * Forces a square crop, then caps the output at 720 by 720 pixels. For example, a 3000 by 3000
     * selection is scaled down to 720 by 720, while a 500 by 500 one stays 500 by 500.
     */
    private UCrop setCropSize(UCrop uCrop) {
        uCrop.withAspectRatio(1.0F, 1.0F);
        uCrop.withMaxResultSize(720, 720);
        return uCrop;
    }

    /**
     * Saves the crop as JPEG at quality 90 and hides uCrop's bottom control panel. Free-style
     * cropping is off, so the crop frame keeps the 1:1 ratio from setCropSize.
     */
    private UCrop configureCrop(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        options.setCompressionQuality(90);

        options.setHideBottomControls(true);

        options.setFreeStyleCropEnabled(false);

        options.setToolbarTitle("Edit Photo");

        options.setToolbarColor(Color.DKGRAY);

        uCrop.withOptions(options);

        return uCrop;
    }

    /**
     * Reads the output URI that uCrop puts in the result intent; a null URI means no cropped image
     * could be read back, and the user only gets a toast.
     */
    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {

            //Start Frame Management Activity
            FrameGalleryActivity.start(this, resultUri, AppSettings.frameUri);

            // The frame screen is started first; this preview update is what the user sees on
            // coming back to this activity.
            photoPreview.setImageURI(resultUri);
            photoPreview.invalidate();

        } else {
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for any openable image through a chooser; the result comes back to onActivityResult as
     * request 2.
     */
    public void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 2);
    }

    /**
     * Builds a prefix of "JPEG_", the current time as yyyyMMdd_HHmmss, and "_".
     * File.createTempFile appends a random number and ".jpg" to make the name unique in
     * DCIM/Camera. It throws IOException if that directory is missing or cannot be written.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // save file path
        currentPhotoPath = "file:" + image.getAbsolutePath();

        // The "file:" prefix stored above lets Uri.parse in onActivityResult produce a file URI
        // whose getPath is the plain absolute path handed to the media scanner.
        return image;
    }

    /**
     * Starts the camera for request 1 with EXTRA_OUTPUT pointing at a new file in DCIM/Camera.
     * When no installed app handles ACTION_IMAGE_CAPTURE, resolveActivity returns null and nothing
     * happens.
     */
    private void dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // The file has to exist before the camera starts, since the camera app writes the
                // full image to it instead of returning it in the result intent.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.e("TakePhoto", "Cannot create the photo file", ex);
                return;
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // EXTRA_OUTPUT tells the camera app where to write the picture; onActivityResult
                // finds it through currentPhotoPath because the result intent need not carry the
                // image.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(createImageFile()));
                startActivityForResult(takePictureIntent, 1);
            }
        }
    }

    // Photo Action Buttons
    private ImageView takePhotoButton;
    private ImageView pickPhotoButton;

    /**
     * Must run after setContentView, because both buttons are looked up in the inflated layout;
     * each click listener receives this activity.
     */
    private void setupPhotoButtons() {
        takePhotoButton = (ImageView) findViewById(R.id.btnTakePhoto);
        pickPhotoButton = (ImageView) findViewById(R.id.btnPickPhoto);

        takePhotoButton.setOnClickListener(new StoragePermissionClick(this));
        pickPhotoButton.setOnClickListener(new PickImageClick(this));
    }

    /**
     * Builds the request once through AppSettings and gives that same request object to both
     * loadAd and the ad listener.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = AppSettings.buildAdRequest();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialAdCallback(this, adRequest));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else, because a camera result can be delivered to a freshly
        // recreated activity whose fields would otherwise be empty.
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        }

        AppSettings.setFullScreen(this);

        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_main);

        // Get Widgets
        startButton = findViewById(R.id.btnStart);
        photoPreview = findViewById(R.id.imgPhotoPreview);

        loadInterstitialAd();

        // Start Background Slides Animation
        photoUrl = AppSettings.getMoreAppsImageUrl(this);
        // Both slide views are loaded from the same URL with the same placeholder; the animator
        // listener moves them against each other.
        final ImageView backgroundImageOne = findViewById(R.id.background_one);
        final ImageView backgroundImageTwo = findViewById(R.id.background_two);

        // If the first Picasso call throws, the second is skipped and the message is only logged;
        // the placeholders may then never be set.
        try {
            Picasso.with(this).load(photoUrl).placeholder(R.drawable.more_app).into(backgroundImageOne);
            Picasso.with(this).load(photoUrl).placeholder(R.drawable.more_app).into(backgroundImageTwo);
        } catch (Exception e) {
            Log.d("photo error", e.getMessage().toString());
        }

        // Runs from 0 to 1 every 10 seconds and repeats until onDestroy; the listener uses the
        // fraction to slide the two background images.
        flipAnimator = ValueAnimator.ofFloat(0f, 1f);
        flipAnimator.setRepeatCount(ValueAnimator.INFINITE);
        flipAnimator.setInterpolator(new LinearInterpolator());
        flipAnimator.setDuration(10000);

        // The listener receives both background views and is called on every animation frame with
        // the current fraction.
        flipAnimator.addUpdateListener(new SlideAnimatorListener(this, backgroundImageOne, backgroundImageTwo));
        flipAnimator.start();

        // Each background image gets its own listener that holds this activity.
        backgroundImageOne.setOnClickListener(new OpenMoreAppsClickListener(this));
        backgroundImageTwo.setOnClickListener(new OpenMoreAppsTwoClickListener(this));

        // Both titles start as the activity's label; setTitle later replaces windowTitle.
        drawerTitle = windowTitle = getTitle();

        drawerLayout = findViewById(R.id.drawer_layout);

        nameEditText = findViewById(R.id.txtName);

        // Textviews
        TextView cameraText = findViewById(R.id.txtCameraText);

        // Fonts Apply
        cameraText.setTypeface(AppSettings.captionFont);
        // Prefills the name field with the stored username, so a returning user does not retype
        // it.
        nameEditText.setText(AppSettings.getUsername(context));
        drawerList = findViewById(R.id.left_drawer);
        nameEditText.setTypeface(AppSettings.captionFont);

        // INITIALIZE _TOOLBAR And ADD YOUR TITLE COLOR
        this.setupToolbar();

        // Initialize Photo Buttons
        this.setupPhotoButtons();

        //Drawer Items Icons / Text
        DrawerItem[] drawerItem = new DrawerItem[6];

        // The array index is the list position passed to selectDrawerItem: 0 rates the app, 1
        // shares it, 2 opens more apps, 3 opens Facebook, 4 sends feedback email, 5 shows the
        // privacy policy. The order must match the cases in openDrawerAction.
        drawerItem[0] = new DrawerItem(R.drawable.rate, getResources().getString(R.string.drawer_title_ratting));
        drawerItem[1] = new DrawerItem(R.drawable.share, getResources().getString(R.string.drawer_title_share_friend));
        drawerItem[2] = new DrawerItem(R.drawable.more, getResources().getString(R.string.drawer_title_more_apps));
        drawerItem[3] = new DrawerItem(R.drawable.likeus, getResources().getString(R.string.drawer_title_like));
        drawerItem[4] = new DrawerItem(R.drawable.feedback, getResources().getString(R.string.drawer_title_feedback));
        drawerItem[5] = new DrawerItem(R.drawable.disclaimer, getResources().getString(R.string.drawer_title_privacy));


        // Relies on the action bar that setupToolbar set above; without it, this line
        // throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Enables the home button without showing the up arrow or home icon; the drawer toggle
        // supplies the icon instead.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        ItemRowAdapter adapter = new ItemRowAdapter(MAddere.this, drawerItem);
        drawerList.setAdapter(adapter);

        // Row clicks go through selectDrawerItem, which also closes the drawer.
        drawerList.setOnItemClickListener(new DrawerItemClickListener());

        drawerLayout = findViewById(R.id.drawer_layout);

        // ENABLE AND SETUP TOGGLE ICON ON TOOLBAR
        this.setupDrawerToggle();
        // The toggle follows the drawer's slides, so its icon shows whether the drawer is open.
        drawerLayout.setDrawerListener(drawerToggle);


        // The start button's listener gets this activity; the name entered in nameEditText is on
        // this screen.
        startButton.setOnClickListener(new ValidateNameClickListener(this));

        // The privacy dialog appears on each launch while AppSettings.getDontShowAgain returns
        // false.
        if (!AppSettings.getDontShowAgain(context)) {
            showPrivacyPolicy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera output path, because the camera app may run long enough for the system
        // to destroy and recreate this activity.
        outState.putString("currentPhotoPath", currentPhotoPath);
    }

    @Override
    protected void onDestroy() {
        // The slide animation repeats forever, so it is stopped with the screen.
        flipAnimator.cancel();
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle icon after the saved drawer state has been restored, so it matches
        // whether the drawer is open.
        drawerToggle.syncState();
    }


    // Setup Toolbar
    void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorTitleText));
        // Sets the toolbar as the action bar, so later getSupportActionBar() calls act on it.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    // Setup Drawer Toggle of Toolbar
    void setupDrawerToggle() {
        // Passing the toolbar makes the toggle own the toolbar's navigation icon; app_name is used
        // as both the open and the close description.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);

        // This is necessary to change the icon of the Drawer Toggle upon state change.
        drawerToggle.syncState();
    }

    // Getting Item Position from Drawer
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position counts rows from the top of the drawer list and indexes the drawerItem
            // array set up in onCreate.
            selectDrawerItem(position);
        }
    }

    // Drawer Item Click Listener
    private void selectDrawerItem(int position) {
        // Runs any pending fragment transactions before the chosen item is handled.
        getSupportFragmentManager().executePendingTransactions();
        // Stored in the field because openDrawerAction takes no argument and reads the choice from
        // there.
        selectedDrawerPosition = position;

        // Positions 0 to 5 all lead to openDrawerAction; any other position only closes the
        // drawer.
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                openDrawerAction();
                break;
        }

        // Close opened drawer.
        drawerLayout.closeDrawers();
    }

    // Open Drawer Item Action
    final void openDrawerAction() {
        // Every case starts another app or shows a dialog; nothing changes on this screen itself.
        switch (selectedDrawerPosition) {
            case 0:
                rateApp();
                break;

            case 1:
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_app_subject));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app_text));
                sharingIntent.setType("text/plain");
                startActivity(Intent.createChooser(sharingIntent, getResources().getText(R.string.send_to)));
                break;
            case 2:
                try {
                    // Opens the market search URL; when no app can handle it,
                    // ActivityNotFoundException is caught and the developer URL is opened instead.
                    // A failure on that second attempt is not caught.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.marketSearchUrl)));
                } catch (ActivityNotFoundException exception) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.developerUrl)));
                }
                break;
            case 3:
                try {
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                    // getFacebookUrl chooses between an app deep link and a web URL, based on
                    // whether the Facebook app is installed.
                    String facebookUrl = getFacebookUrl(context);
                    facebookIntent.setData(Uri.parse(facebookUrl));
                    startActivity(facebookIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "No app found to run Facebook!", Toast.LENGTH_LONG).show();
                }
                break;
            case 4:
                //Email Intent
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                // EXTRA_EMAIL takes an array of addresses; here it holds just the support address.
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{AppSettings.supportEmail});
                emailIntent.putExtra(android.content.Intent.EXTRA_CC, "");
                try {
                    // The version name of this app is read from the package manager for the
                    // feedback body; a lookup failure skips the whole email and is only logged.
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(getPackageName(), 0);
                    String version = pInfo.versionName;
                    emailIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            getResources().getString(R.string.app_name) + " ऍप के लिए आपका सुझाव");
                    // The body starts with blank lines and a divider, then the device details,
                    // leaving room at the top for the user's message.
                    emailIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "\n\n----------------------------------\n Device OS: Android \n Device OS version: " +
                                    Build.VERSION.RELEASE + "\n APddeuwee Version: " +
                                    version + "\n Device Brand: " + Build.BRAND +
                                    "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " +
                                    Build.MANUFACTURER
                    );
                    // The rfc822 type limits the chooser mostly to email apps.
                    emailIntent.setType("message/rfc822");
                    startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                } catch (Exception e) {
                    Log.d("OpenFeedback", e.getMessage());
                }
                break;
            case 5:
                // The same dialog as on first launch, reachable again from the drawer.
                showPrivacyPolicy();
                break;

            default:
                break;
        }
    }

    // On Options Selected Menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle.onOptionsItemSelected(item)) {
            // The toggle returns true for taps on the toolbar's navigation icon, which opens or
            // closes the drawer; other items go to the default handling.
            return true;
        }
        // Handle your other action bar items...
        return super.onOptionsItemSelected(item);
    }

    // Set Title
    @Override
    public void setTitle(CharSequence title) {
        // Stores the new title but always sets the visible action bar title to empty.
        windowTitle = title;
        getSupportActionBar().setTitle("");
    }

    // Facebook URL Process
    public String getFacebookUrl(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + AppSettings.facebookUrl;
            } else {
                return "fb://page/" + AppSettings.facebookPageId;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return AppSettings.facebookUrl;
        }
    }

    // Show Privacy Policy Alert Dialog.
    private void showPrivacyPolicy() {
        // Builds a dialog around a WebView that shows fixed HTML text of the policy.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        WebView wv = new WebView(context);
        // loadData renders the inline HTML as text/html in UTF-8; no page is fetched for the body
        // itself.
        wv.loadData("<h2>PRIVACY POLICY</h2>\n<p><strong>Sunrise Frame Studio Privacy Statement for the App: </strong></p>\n<p>Sunrise Frame Studio published this app as a free app and the Service is provided by Sunrise Frame Studio at no cost and is intended for use as is.</p>\n<p>This page is used to inform visitors regarding our policies with the collection, use, and disclosure of Personal Information if anyone decided to use our Service.</p>\n<p>If you choose to use our Service, then you agree to the collection and use of information in relation to this policy. The Personal Information that we collect is used for providing and improving the Service. We will not use or share your information with anyone except as described in this Privacy Policy.</p>\n<p>The terms used in this Privacy Policy have the same meanings as in our Terms and Conditions, which is accessible at Inspiring Success Stories in life unless otherwise defined in this Privacy Policy.</p>\n<p><strong>Information Collection and Use</strong></p>\n<p>For a better experience, while using our Service, we may require you to provide us with certain personally identifiable information. The information that we request will be retained by us and used as described in this privacy policy.</p>\n<p>The app does use third party services that may collect information used to identify you.</p>\n<p>Link to privacy policy of third party service providers used by the app</p>\n<ul>\n<li><a class=\"dhtgD\" href=\"https://www.google.com/policies/privacy/\" target=\"_blank\"><strong>Google Play Services</strong></a></li>\n<li><a class=\"dhtgD\" href=\"https://support.google.com/admob/answer/6128543?hl=en\" target=\"_blank\"><strong>AdMob</strong></a></li>\n</ul>\n<p><strong><u>CHILDREN</u></strong></p>\n<p>We protect the privacy of kids under 13 and don&rsquo;t collect more information than we need.</p>\n<p>We collect personal contact info only with parental consent, except as authorized by law, and collect certain info automatically.</p>\n<p>Parents can ask us to update or delete their children&rsquo;s information. Apps may contain advertising, but interest-based advertising isn&rsquo;t allowed on sites or apps directed primarily to kids.</p>\n<p>We do not use the Application to knowingly solicit data from or market to children under the age of 13. If a parent or guardian becomes aware that his or her child has provided us with information without their consent, he or she should contact us at support[@]sunriseframe.example. We will delete such information from our files within a reasonable time.</p>\n<p><strong><u>CONTACT DETAILS.</u></strong></p>\n<p>You may need to submit personal contact info (name, address, phone, e-mail, etc.) to register, participate in a promotion, get updates, or make a purchase.</p>\n<p>We respect your choices about receiving promotional messages from us.</p>\n<p>We don&rsquo;t access your contact list, photos or video files absent consent.</p>\n<p><strong><u>LOCATION INFO.</u></strong></p>\n<p>We collect general location info (e.g., zip code), but not specific address absent consent.</p>\n<p><strong><u>COOKIES AND TECHNOLOGY.</u></strong></p>\n<p>We, agents, 3rd party service providers, app providers, analytics companies and ad networks collect some info automatically using technology.</p>\n<p>We collect device and network info, like unique identifiers (UDID, mobile or IP address), type of device, browser settings, operating system, referring domain, language preferences, mode of connecting to the Internet, and other information.</p>\n<p>Cookies and web beacons may be used with web-delivered content and at app-accessible websites.</p>\n<p>Third parties collect device identifiers, like mobile UDID or IP address, and info on your activities to analyze usage, or to deliver targeted ads to those 13+.</p>\n<p>Tools are available to help you control some technologies.</p>\n<p><strong><u>USE</u></strong><u>.</u></p>\n<p>Info collected is used to provide and improve products and services, fulfill requests, understand consumers, optimize functionality, and manage content and advertising.</p>\n<p><strong><u>SECURITY</u></strong><u>.</u></p>\n<p>We are concerned about safeguarding the confidentiality of your information. We provide physical, electronic, and procedural safeguards to protect information we process and maintain. For example, we limit access to this information to authorized employees and contractors who need to know that information in order to operate, develop or improve our Application. Please be aware that, although we endeavor provide reasonable security for information we process and maintain, no security system can prevent all potential security breaches.</p>\n<p><strong><u>LINKS.</u></strong></p>\n<p>Apps may link to or use content from the Internet, including content offered by third parties that we do not control and whose privacy and data collection practices may differ from ours, including social media or networking sites.</p>\n<p><strong><u>APP CONTROLS.</u></strong></p>\n<p>Your device may allow you to block or manage push notifications, location information, in-app purchases, geo-tagging of photos or videos, or ability to access the web.</p>\n<p><strong><u>APPS</u></strong></p>\n<p>When downloading an App (or using an App that relies on online features made available through your mobile platform), the app store will collect certain device and app-related information. Bluepeak Media does not control the data collection or privacy practices of those stores. You should review the privacy policy and terms of use of any mobile application store before downloading or using any app and review and use available controls and settings on your device to reflect your preferences.</p>\n<p><strong><u>LOCATION INFORMATION</u></strong></p>\n<p>For some Services, we or our third party service and content providers and analytics companies may collect location information, including location information provided either by a mobile device interacting with one of our Apps or associated with your IP address or Wi-Fi network. These features might enable you to engage in activities like find a nearby store or play certain games, for example. You can generally limit or prohibit the collection of location information by using the built-in settings on your mobile device. You will typically be notified if the App or service collects location information and given a chance to agree. We do not permit collection of precise location information (actual address) in mobile Apps without your consent. Child-directed Apps do not collect precise location information.</p>\n",
                "text/html", "utf-8");

        builder.setView(wv);
        builder.setTitle(getResources().getString(R.string.drawer_title_privacy));
        // Not cancelable, so back or tapping outside cannot dismiss it; the user must press one of
        // the two buttons.
        builder.setCancelable(false);
        // The negative and positive buttons each get a listener that holds this activity.
        builder.setNegativeButton("नहीं", new FinishDialogListener(MAddere.this));
        builder.setPositiveButton("सहमत हूँ", new DontShowAgainClick(MAddere.this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void rateApp() {
        // Opens the store URL with ACTION_VIEW; unlike openMoreApps, nothing here catches
        // ActivityNotFoundException.
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.playStoreUrl));
        startActivity(browse);
    }

    final void openMoreApps() {
        // Only tries to open the store when AppSettings reports a network connection; otherwise it
        // shows a non-cancelable message with a single dismiss button.
        if (AppSettings.isNetworkConnected(context)) {
            //Open URL Intent
            try {
                // Same fallback as drawer position 2: the market search URL first, then the
                // developer URL if no app handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.marketSearchUrl)));
            } catch (ActivityNotFoundException exception) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.developerUrl)));
            }
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setMessage(getResources().getString(R.string.app_internet_msg));
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton("ठीक है", new DismissDialogClick(MAddere.this));
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }
    }

    void takePhoto() {
        try {
            // An IOException from dispatchTakePictureIntent is caught and ignored here, so the
            // camera simply does not open.
            dispatchTakePictureIntent();
        } catch (IOException e) {
        }
    }

    @Override
    public void onBackPressed() {
        // The exit dialog only appears when this activity is the last one in its task; otherwise
        // back behaves normally.
        if (isTaskRoot()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MAddere.this);
            // Inflated with no parent because the dialog builder attaches the view itself.
            View view = getLayoutInflater().inflate(R.layout.dialog_close, null);

            ImageView moreApps = view.findViewById(R.id.imgMoreApp);
            ImageView yes = view.findViewById(R.id.imgYes);
            ImageView no = view.findViewById(R.id.imgNo);

            dialogBuilder.setView(view);
            dialogBuilder.setMessage(getResources().getString(R.string.exit_caption));
            dialogBuilder.setCancelable(false);

            // Created before the listeners are set so each button's listener can dismiss this
            // exact dialog.
            final AlertDialog closeDialog = dialogBuilder.create();

            // The dialog's three image buttons each get a listener holding closeDialog.
            moreApps.setOnClickListener(new DismissAndRunListener(this, closeDialog));
            yes.setOnClickListener(new DismissAndFinishListener(MAddere.this, closeDialog));

            no.setOnClickListener(new DismissDialogListener(MAddere.this, closeDialog));

            closeDialog.show();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded so StoragePermissionHelper can act on the request code and the
        // grant results.
        StoragePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Shows a rationale dialog for storage access; the PermissionsDispatcher request is handed to
     * both button listeners, and its interface offers proceed and cancel.
     */
    void requestStoragePermission(final permissions.dispatcher.PermissionRequest callback) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("Access to External Storage is required");
        dialogBuilder
                .setPositiveButton("Allow", new ConfirmDialogListener(this, callback))
                .setNegativeButton("Deny", new CancelDialogListener(this, callback))
                .show();
    }
}
