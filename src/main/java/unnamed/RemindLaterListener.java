/*
 * Rater button that only closes the dialog, so the next app_launched call can offer rating again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import red.box.apps.macrophotoframe.StartingActivity.AppRater;

public class RemindLaterListener implements View.OnClickListener {
    final Dialog dialog;

    public RemindLaterListener(AppRater rater, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
