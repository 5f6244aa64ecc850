/*
 * Rater button that opens this app's own store details page, found from the context's package
 * name, then closes the rater dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import red.box.apps.macrophotoframe.StartingActivity.AppRater;
import red.box.apps.macrophotoframe.helper.Constants;

public class RateButtonListener implements View.OnClickListener {
    final Context context;
    final Dialog dialog;

    public RateButtonListener(AppRater rater, Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Constants.openStore(context, context.getPackageName());
        dialog.dismiss();
    }
}
