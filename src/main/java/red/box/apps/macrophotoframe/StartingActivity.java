/*
 * Runs the app's start screen. onCreate loads a banner ad, sets up the AppRate prompt when Google
 * Play services is present, and asks for storage and wallpaper permissions on API 27 and lower. It
 * then wires the option, share and more buttons to listener objects that are each given this
 * activity, and starts an asynchronous ads request whose results go into a horizontal
 * RecyclerView. Image editing is a chain of activity results: pickImage starts a chooser with code
 * 2, the picked image is decoded into Glob.bitmap, CropActivity runs with code 3, and an OK from
 * it opens EditActivity. The nested AppRater keeps its own launch count in SharedPreferences.
 */
package red.box.apps.macrophotoframe;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.vorlonsoft.android.rate.AppRate;
import com.vorlonsoft.android.rate.StoreType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import red.box.apps.macrophotoframe.adapter.AdListAdapt;
import red.box.apps.macrophotoframe.helper.Constants;
import red.box.apps.macrophotoframe.other.Glob;
import red.box.apps.macrophotoframe.pojo.Ad;
import red.box.apps.macrophotoframe.pojo.IsNetworkConnection;
import red.box.apps.macrophotoframe.pojo.SpacingItemDecoration;
import red.box.apps.macrophotoframe.retrofit.retrofit.ApiUtils;

import unnamed.AppRateClickListener;
import unnamed.OptOutRateListener;
import unnamed.RateButtonListener;
import unnamed.RemindLaterListener;
import unnamed.ShareClickListener;
import unnamed.MoreClickListener;
import unnamed.NoThanksListener;
import unnamed.ExitListener;
import unnamed.RateUsListener;
import unnamed.AdsCallback;
import unnamed.FirstOptionClickListener;
import unnamed.SecondOptionClickListener;

public class StartingActivity extends AppCompatActivity {
    LinearLayout optionOne;
    /**
     * Set to the picked image's Uri just before CropActivity starts. It is static, so it can be
     * read without a reference to this activity.
     */
    public static Uri mImageCaptureUri;
    LinearLayout optionTwo;
    @BindView(R.id.activity_starting)
    LinearLayout activityStarting;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.rec_ads)
    RecyclerView recAds;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;
    @BindView(R.id.ll_share)
    LinearLayout llshare;
    @BindView(R.id.ll_more)
    LinearLayout llmore;
    /**
     * Built in onCreate as non-cancelable and shown just before the ads request is sent.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds the external storage root followed by "/" and the app_name string, for example
     * "/storage/emulated/0/" plus that name.
     */
    public static String folderpath;
    public AdListAdapt adListAdapt;
    /**
     * AdListAdapt is built on this same list instance, so the list is cleared in place and never
     * replaced.
     */
    public ArrayList<Ad> ads = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is inflated already full-screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_starting);
        // Must follow setContentView, because the lookups search the views that were just
        // inflated.
        ButterKnife.bind(this);
        adView.loadAd(new AdRequest.Builder().build());
        // The rating setup uses 0 install days, 3 launches, a remind interval of 2 and a
        // remind-launch count of 2. It runs only when Google Play services is not reported
        // missing.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != ConnectionResult.SERVICE_MISSING) {
            AppRate.with(this).setStoreType(StoreType.GOOGLEPLAY).setInstallDays((byte) 0).setLaunchTimes((byte) 3)
                    .setRemindInterval((byte) 2).setRemindLaunchesNumber((byte) 2).setShowLaterButton(true).setDebug(false)
                    .setOnClickButtonListener(new AppRateClickListener(this)).monitor();
            // Both branches end in showRateDialogIfMeetsConditions, which shows the dialog only
            // once the monitored conditions above are met.
            if (AppRate.with(this).getStoreType() == StoreType.GOOGLEPLAY) {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != ConnectionResult.SERVICE_MISSING) {
                    AppRate.showRateDialogIfMeetsConditions(this);
                }
            } else {
                AppRate.showRateDialogIfMeetsConditions(this);
            }
        }
        // The two options are not bound by ButterKnife, so they are looked up here. llmore is
        // assigned again with the view that has the same id.
        this.optionOne = findViewById(R.id.option_one);
        this.optionTwo = findViewById(R.id.option_two);
        this.llmore = findViewById(R.id.ll_more);
        folderpath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name);
        // Each of the four permissions that is not granted is added to the list. For example, if
        // only write storage is granted, the request holds READ_EXTERNAL_STORAGE, SET_WALLPAPER
        // and SET_WALLPAPER_HINTS, under request code 1.
        if (Build.VERSION.SDK_INT <= 27) {
            int hasReadExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasWriteExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasSetWallpaper = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER);
            int hasSetWallpaperHint = ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER_HINTS);
            List<String> permissions = new ArrayList();
            if (hasWriteExternalStorage != PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (hasReadExternalStorage != PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (hasSetWallpaper != PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.SET_WALLPAPER);
            }
            if (hasSetWallpaperHint != PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.SET_WALLPAPER_HINTS);
            }
            // When every permission is already granted, nothing is requested.
            if (!permissions.isEmpty()) {
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 1);
            }
        }
        this.optionOne.setOnClickListener(new FirstOptionClickListener(this));
        this.optionTwo.setOnClickListener(new SecondOptionClickListener(this));
        this.llshare.setOnClickListener(new ShareClickListener(this));
        this.llmore.setOnClickListener(new MoreClickListener(this));
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("please Wait.....");
        this.progressDialog.setCancelable(false);
        // The ad list is only fetched when running under the original package name
        if (getPackageName().equalsIgnoreCase("red.box.apps.macrophotoframe")) {
            // With no network connection, no request is made and the ad row is hidden.
            if (IsNetworkConnection.checkNetworkConnection(this)) {
                if (this.ads != null) {
                    this.ads.clear();
                    this.progressDialog.show();
                }
                Log.d("TAG", "Call API Ads DATA6");
                // enqueue returns at once, and Retrofit delivers the AdsCallback on the main
                // thread after onCreate has finished. By then the RecyclerView and adapter set up
                // below are already in place.
                ApiUtils.getService().getAdsData(6).enqueue(new AdsCallback(this));
            } else {
                this.recAds.setVisibility(View.GONE);
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // With a span count of 1 the ads show as a single scrolling row.
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        this.recAds.setLayoutManager(layoutManager);
        this.recAds.setHasFixedSize(true);
        this.recAds.addItemDecoration(new SpacingItemDecoration(1, Constants.dpToPx(this, -1), true));
        // The adapter shares this.ads, so whatever the callback puts into that list is what the
        // row displays.
        this.adListAdapt = new AdListAdapt(this, this.ads);
        this.recAds.setAdapter(this.adListAdapt);
    }

    @Override
    @TargetApi(27)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 6 is handled. Results for any other code, including the code 1 request
        // made in onCreate, reach the default branch and are ignored.
        switch (requestCode) {
            case 6:
                // On a grant, the round launcher icon is written to image.png in the external
                // cache. It is then shared together with text that ends in the app's store link
                // built from the package name.
                if (grantResults[0] == PERMISSION_GRANTED) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round);
                    File imagePath = new File(getExternalCacheDir() + "/" + "image.png");
                    try {
                        FileOutputStream fout = new FileOutputStream(imagePath);
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                        fout.flush();
                        fout.close();
                        String string = ("https://play.google.com/store/apps/details?id=" + getPackageName());
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        share.putExtra(Intent.EXTRA_TEXT, "Created By " + string);
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imagePath));
                        startActivity(Intent.createChooser(share, "Share Image using"));
                        return;
                    } catch (Exception e) {
                        // Any write or start failure is rethrown unchecked, which crashes the
                        // activity instead of failing silently.
                        throw new RuntimeException(e);
                    }
                } else if (Build.VERSION.SDK_INT <= 27) {
                    // Ask again for read access while it is still denied
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PERMISSION_GRANTED && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // The request is made again with code 6, so its answer comes back to this
                        // same case.
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 6);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pick or crop results fall through and are ignored.
        if (resultCode == RESULT_OK) {
            String[] filePath;
            Cursor c;
            String picturePath;
            switch (requestCode) {
                // This is the result from pickImage's chooser. The "_data" column is queried for a
                // file path, and picturePath stays null if the cursor is null, has no rows or
                // lacks the column.
                case 2:
                    filePath = new String[]{"_data"};
                    c = getContentResolver().query(data.getData(), filePath, null, null, null);
                    picturePath = null;
                    if (c != null) {
                        if (c.moveToFirst() && c.getColumnIndex(filePath[0]) >= 0) {
                            picturePath = c.getString(c.getColumnIndex(filePath[0]));
                        }
                        c.close();
                    }
                    // If no path was found or the file cannot be decoded, the result is null. The
                    // image is then read through the content resolver instead.
                    Glob.bitmap = BitmapFactory.decodeFile(picturePath);
                    if (Glob.bitmap == null) {
                        // try-with-resources closes the stream. If opening or reading fails, the
                        // method returns and no crop is started.
                        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                            Glob.bitmap = BitmapFactory.decodeStream(in);
                        } catch (Exception e) {
                            return;
                        }
                    }
                    // The Uri is stored before CropActivity starts with code 3, and an OK from it
                    // lands in the next case.
                    mImageCaptureUri = data.getData();
                    startActivityForResult(new Intent(this, CropActivity.class), 3);
                    return;
                // Reached only when the crop returns RESULT_OK, and it moves on to editing.
                case 3:
                    startActivity(new Intent(this, EditActivity.class));
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so pressing back only opens this dialog. Whether
        // the activity closes depends on the listeners it is given.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Thank you for joining us. We will provide better as much as possible for all users. Please Rate us by click below button.");
        // Because the dialog is cancelable, pressing back again dismisses it without choosing a
        // button.
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setNeutralButton("No Thanks", new NoThanksListener(this));
        alertDialogBuilder.setPositiveButton("Exit", new ExitListener(this));
        alertDialogBuilder.setNegativeButton("Rate Us", new RateUsListener(this));
        alertDialogBuilder.create().show();
    }

    /**
     * Request code 2 sends the picked image to the case 2 branch of onActivityResult.
     */
    public static void pickImage(StartingActivity mainActivity) {
        Intent getIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        getIntent.setType("image/*");
        mainActivity.startActivityForResult(Intent.createChooser(getIntent, "Complete action using"), 2);
    }

    /**
     * Rating prompt that is independent of AppRate. Its state lives in the private "apprater"
     * preferences under the keys dontshowagain, launch_count and date_firstlaunch.
     */
    public static class AppRater {
        final StartingActivity activity;

        public AppRater(StartingActivity myContext) {
            this.activity = myContext;
        }

        /**
         * Does nothing once dontshowagain is true. Otherwise it increments launch_count and shows
         * the dialog from the third launch on: a stored value of 2 becomes 3, so the dialog opens.
         * The same editor is handed to the dialog and committed here after show returns.
         */
        public void app_launched(Context mContext) {
            SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
            if (!prefs.getBoolean("dontshowagain", false)) {
                SharedPreferences.Editor editor = prefs.edit();
                long launch_count = prefs.getLong("launch_count", 0) + 1;
                editor.putLong("launch_count", launch_count);
                // A value of 0 means the first-launch time was never recorded, so it is written
                // only once.
                if (prefs.getLong("date_firstlaunch", 0) == 0) {
                    editor.putLong("date_firstlaunch", System.currentTimeMillis());
                }
                if (launch_count >= 3) {
                    showRateDialog(mContext, editor);
                }
                editor.commit();
            }
        }

        /**
         * Builds the dialog layout in code: a message and three stacked buttons. Each button's
         * listener gets this AppRater and the dialog; the rate button also gets the context and
         * the opt-out button the editor.
         */
        public void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
            final Dialog dialog = new Dialog(mContext);
            dialog.setTitle("Rate Macro Photo Frame");
            LinearLayout ll = new LinearLayout(mContext);
            ll.setOrientation(LinearLayout.VERTICAL);
            TextView tv = new TextView(mContext);
            tv.setText("If you enjoy using Macro Photo Frame, please take a moment to rate it. Thanks for your support!");
            // setWidth takes pixels, so the text width does not scale with screen density.
            tv.setWidth(240);
            tv.setPadding(4, 0, 4, 10);
            ll.addView(tv);
            Button b1 = new Button(mContext);
            b1.setText("Rate Macro Photo Frame");
            b1.setOnClickListener(new RateButtonListener(this, mContext, dialog));
            ll.addView(b1);
            Button b2 = new Button(mContext);
            b2.setText("Remind me later");
            b2.setOnClickListener(new RemindLaterListener(this, dialog));
            ll.addView(b2);
            Button b3 = new Button(mContext);
            b3.setText("No, thanks");
            b3.setOnClickListener(new OptOutRateListener(this, editor, dialog));
            ll.addView(b3);
            dialog.setContentView(ll);
            dialog.show();
        }
    }
}
