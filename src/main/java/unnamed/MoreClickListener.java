/*
 * Opens the store's developer page for the publisher named in the string resource.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import red.box.apps.macrophotoframe.R;
import red.box.apps.macrophotoframe.StartingActivity;
import red.box.apps.macrophotoframe.helper.Constants;

public class MoreClickListener implements View.OnClickListener {
    final StartingActivity activity;

    public MoreClickListener(StartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uri.encode turns the spaces in the name into %20, so the query stays one valid
        // parameter.
        Uri page = Uri.parse(Constants.STORE_URL + "developer?id=" + Uri.encode(activity.getString(R.string.publisher)));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
    }
}
