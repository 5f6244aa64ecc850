/*
 * Launches the home screen against whatever answers at ApiUtils.BASE_URL and prints what it shows.
 * For each main view it prints the resource name, marks it hidden when it is not shown, and lists
 * its children's texts. It then saves a PNG of the whole window, so it is a runner for looking at
 * the screen more than a check.
 */
package red.box.apps.macrophotoframe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        StartingActivity activity = StartingActivityTest.launchAndAwaitAds();
        for (int id : new int[]{R.id.option_one, R.id.option_two, R.id.ll_share, R.id.ll_more, R.id.rec_ads, R.id.adView}) {
            View view = activity.findViewById(id);
            System.out.println(view.getResources().getResourceEntryName(id) + (view.isShown() ? "" : " (hidden)"));
            // The loop runs only for ViewGroups, such as the ad row and its tiles.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                System.out.println("  " + ((TextView) ((ViewGroup) view).getChildAt(i)).getText());
            }
        }
        View screen = activity.getWindow().getDecorView();
        // The decor view draws real pixels into this bitmap because the class runs with NATIVE
        // graphics.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        shot.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/home.png"));
        System.out.println("Screen saved to target/home.png");
    }
}
