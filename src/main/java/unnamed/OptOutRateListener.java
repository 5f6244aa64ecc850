/*
 * Rater button that stores dontshowagain and closes the dialog; the tests show that no rater
 * dialog appears afterwards.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import red.box.apps.macrophotoframe.StartingActivity.AppRater;

public class OptOutRateListener implements View.OnClickListener {
    final SharedPreferences.Editor editor;
    final Dialog dialog;

    public OptOutRateListener(AppRater rater, SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        editor.putBoolean("dontshowagain", true);
        // commit writes synchronously, so the flag is stored before the dialog goes.
        editor.commit();
        dialog.dismiss();
    }
}
