/*
 * Dialog button handler that only closes the dialog and leaves the activity running.
 */
package unnamed;

import android.content.DialogInterface;

import red.box.apps.macrophotoframe.StartingActivity;

public class NoThanksListener implements DialogInterface.OnClickListener {
    public NoThanksListener(StartingActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
