/*
 * Back-dialog button handler that opens this app's store details page and leaves the activity
 * running, as the back-dialog test checks.
 */
package unnamed;

import android.content.DialogInterface;

import red.box.apps.macrophotoframe.StartingActivity;
import red.box.apps.macrophotoframe.helper.Constants;

public class RateUsListener implements DialogInterface.OnClickListener {
    final StartingActivity activity;

    public RateUsListener(StartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Constants.openStore(activity, activity.getPackageName());
    }
}
