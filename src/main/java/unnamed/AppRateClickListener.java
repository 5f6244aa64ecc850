/*
 * Logs which AppRate dialog button was pressed, under tag TAG; the neutral button logs -3, as the
 * tests check.
 */
package unnamed;

import android.util.Log;

import com.vorlonsoft.android.rate.OnClickButtonListener;

import red.box.apps.macrophotoframe.StartingActivity;

public class AppRateClickListener implements OnClickButtonListener {
    public AppRateClickListener(StartingActivity activity) {
    }

    @Override
    public void onClickButton(byte which) {
        Log.d("TAG", "AppRate button " + which);
    }
}
