/*
 * Dialog button handler that finishes StartingActivity, whichever button it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

import red.box.apps.macrophotoframe.StartingActivity;

public class ExitListener implements DialogInterface.OnClickListener {
    final StartingActivity activity;

    public ExitListener(StartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
