/*
 * Drives StartingActivity and the screens it opens under Robolectric. A MockWebServer serves the
 * ads endpoint, and shadows control the network, the content resolver, dialogs and started
 * intents. The helpers chain launches, button presses and activity results in the order the app
 * expects. Each test begins with a fresh AppRate and BASE_URL pointing at the mock server.
 */
package red.box.apps.macrophotoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vorlonsoft.android.rate.AppRate;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.*;

import red.box.apps.macrophotoframe.retrofit.retrofit.ApiUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartingActivityTest {
    static final String DETAILS = "https://play.google.com/store/apps/details?id=";

    @Rule
    public MockWebServer server = new MockWebServer();

    @Before
    public void freshInstall() throws Exception {
        // ApiUtils reads BASE_URL on each getService call, so every launch in the test goes to
        // this server.
        ApiUtils.BASE_URL = server.url("/").toString();
        // Setting a field with a null target means it is static; clearing this singleton makes
        // each test look like a first install to AppRate.
        Field appRate = AppRate.class.getDeclaredField("singleton");
        appRate.setAccessible(true);
        appRate.set(null, null);
    }

    static StartingActivity launch() {
        return Robolectric.setupActivity(StartingActivity.class);
    }

    static StartingActivity launchAndAwaitAds() throws Exception {
        StartingActivity a = launch();
        // Waits up to 100 rounds of 50 ms, idling the main looper so that the Retrofit callback
        // posted there can run and dismiss the dialog.
        for (int i = 0; i < 100 && a.progressDialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(a.progressDialog.isShowing());
        return a;
    }

    static void offline() {
        // A null active network makes IsNetworkConnection report false, so no ads request is sent.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static ViewGroup root(Window window) {
        // The content frame's first child is the view given to setContentView: the
        // button-and-image column for crop and edit, and the ScrollView for SavedActivity.
        return (ViewGroup) ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeScreenBindingIsCleared() {
        StartingActivity a = launch();
        // Unbinding must null all six home-screen fields, and a second unbind throws, as
        // ButterKnife does once bindings are cleared.
        Unbinder binding = ButterKnife.bind(a);
        binding.unbind();
        assertArrayEquals(new Object[6], new Object[]{a.adView, a.activityStarting, a.recAds, a.llshare, a.llmore, a.llSecond});
        assertThrows(IllegalStateException.class, binding::unbind);
    }

    @Test
    public void appRateAsksOnTheThirdLaunch() {
        offline();
        launch();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The third launch brings up the AppRate dialog, and its neutral button (-3) reaches
        // AppRateClickListener's log.
        launch();
        press(Dialog.BUTTON_NEUTRAL);
        assertEquals("AppRate button -3", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    @Test
    public void adRowShowsTheServersAdsOrHides() throws Exception {
        // One ad in the server's JSON format; the request path shows that the activity asks for id
        // 6.
        server.enqueue(new MockResponse().setBody("[{\"appName\":\"A\",\"packageName\":\"a.b\"}]"));
        StartingActivity a = launchAndAwaitAds();
        assertEquals("/ads/6", server.takeRequest().getPath());
        TextView tile = (TextView) a.recAds.getChildAt(0);
        assertEquals("A", tile.getText());
        tile.performClick();
        assertEquals(DETAILS + "a.b", started(a).getDataString());
        // With the server down the call fails and the row is hidden. Offline, no request is sent,
        // so the count stays at 1.
        server.shutdown();
        assertEquals(View.GONE, launchAndAwaitAds().recAds.getVisibility());
        offline();
        assertEquals(View.GONE, launchAndAwaitAds().recAds.getVisibility());
        assertEquals(1, server.getRequestCount());
    }

    /**
     * Option one starts a pick with code 2, and its result starts crop with code 3. The crop
     * screen then either presses its button or backs out, and its result is fed back. The returned
     * intent is what StartingActivity starts next: EditActivity after a crop, null after backing
     * out.
     */
    static Intent pickAndCrop(StartingActivity a, Uri photo, boolean crop) {
        a.findViewById(R.id.option_one).performClick();
        assertEquals(2, shadowOf(a).getNextStartedActivityForResult().requestCode);
        a.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(3, shadowOf(a).getNextStartedActivityForResult().requestCode);
        // Set up by hand because Robolectric only records the started intent; it shows whatever
        // Glob.bitmap holds after the pick result.
        CropActivity cropper = Robolectric.setupActivity(CropActivity.class);
        if (crop) {
            root(cropper.getWindow()).getChildAt(0).performClick();
        } else {
            cropper.onBackPressed();
        }
        // Clears the queued intents so that started returns only what the crop result causes.
        shadowOf(a).clearNextStartedActivities();
        a.onActivityResult(3, shadowOf(cropper).getResultCode(), null);
        return started(a);
    }

    static ViewGroup optionTwo(StartingActivity a) {
        a.findViewById(R.id.option_two).performClick();
        return (ViewGroup) root(Robolectric.buildActivity(SavedActivity.class, started(a)).setup().get().getWindow()).getChildAt(0);
    }

    @Test
    public void optionOneSavesFramedPhotosThatOptionTwoShows() throws Exception {
        StartingActivity a = launch();
        assertEquals("No saved pictures yet", ((TextView) optionTwo(a).getChildAt(0)).getText());
        File file = new File(a.getCacheDir(), "photo.png");
        // A green photo of 40x20 with one red pixel at (0,0), which the centred crop cuts off.
        Bitmap picked = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.GREEN);
        picked.setPixel(0, 0, Color.RED);
        picked.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        Uri photo = Uri.parse("content://photos/7");
        // The content URI resolves through a cursor whose _data column holds the file path.
        RoboCursor paths = new RoboCursor();
        paths.setColumnNames(List.of("_data"));
        paths.setResults(new Object[][]{{file.getPath()}});
        shadowOf(a.getContentResolver()).setCursor(photo, paths);
        assertNull(pickAndCrop(a, photo, false));
        for (int n = 1; n <= 2; n++) {
            // The first pass picks by content URI and the second by file URI; each Save adds
            // exactly one PNG.
            EditActivity edit = Robolectric.buildActivity(EditActivity.class, pickAndCrop(a, n == 1 ? photo : Uri.fromFile(file), true)).setup().get();
            root(edit.getWindow()).getChildAt(0).performClick();
            assertEquals(n, new File(StartingActivity.folderpath).list().length);
        }
        Bitmap framed = BitmapFactory.decodeFile(new File(StartingActivity.folderpath).listFiles()[0].getPath());
        // The crop gives 20x20, the border is 20/10 = 2 and the frame 24x24, so (2,2) is the
        // photo's green and (0,0) is border.
        assertEquals("24x24", framed.getWidth() + "x" + framed.getHeight());
        assertEquals(Color.GREEN, framed.getPixel(2, 2));
        assertNotEquals(Color.GREEN, framed.getPixel(0, 0));
        assertEquals(2, optionTwo(a).getChildCount());
    }

    @Test
    public void shareSharesTheIconOnceAllowedAndMoreOpensThePublisher() {
        StartingActivity a = launch();
        a.findViewById(R.id.ll_share).performClick();
        assertEquals(6, shadowOf(a).getLastRequestedPermission().requestCode);
        // Discards any intent already started, so the checks below see only what the permission
        // results cause.
        started(a);
        // In the results below, -1 means denied and 0 granted.
        String[] storage = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        a.onRequestPermissionsResult(6, storage, new int[]{-1});
        assertNull(started(a));
        // Granting writes image.png to the external cache and starts a chooser whose EXTRA_INTENT
        // is an image share with a store link as text.
        a.onRequestPermissionsResult(6, storage, new int[]{0});
        File icon = new File(a.getExternalCacheDir(), "image.png");
        Intent share = started(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals("Created By " + DETAILS + "red.box.apps.macrophotoframe", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(icon), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(icon.length() > 0);
        a.findViewById(R.id.ll_more).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Red%20Box%20Apps", started(a).getDataString());
    }

    @Test
    public void backDialogStaysRatesOrExits() {
        StartingActivity a = launch();
        a.onBackPressed();
        // Neutral only closes the back dialog, negative opens this app's store page without
        // finishing, and positive finishes.
        press(Dialog.BUTTON_NEUTRAL);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        a.onBackPressed();
        press(Dialog.BUTTON_NEGATIVE);
        assertEquals(DETAILS + a.getPackageName(), started(a).getDataString());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        press(Dialog.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    static void tapRater(int button) {
        // As this test shows, child 1 opens the store, 2 closes for later and 3 opts out; each
        // must close the dialog.
        root(ShadowDialog.getLatestDialog().getWindow()).getChildAt(button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void appRaterOffersFromTheThirdLaunchUntilOptedOut() {
        offline();
        StartingActivity a = launch();
        StartingActivity.AppRater rater = new StartingActivity.AppRater(a);
        rater.app_launched(a);
        rater.app_launched(a);
        assertNull(ShadowDialog.getLatestDialog());
        rater.app_launched(a);
        tapRater(2);
        rater.app_launched(a);
        tapRater(1);
        assertEquals(DETAILS + a.getPackageName(), started(a).getDataString());
        rater.app_launched(a);
        Dialog last = ShadowDialog.getLatestDialog();
        tapRater(3);
        rater.app_launched(a);
        // After opting out no new dialog appears, and six app_launched calls leave launch_count at
        // 5, so the last call was not counted.
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals(5, a.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
    }
}
