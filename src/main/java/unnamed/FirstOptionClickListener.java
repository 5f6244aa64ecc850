/*
 * Starts picking a photo through StartingActivity's static pickImage; the tests see this as a
 * request with code 2.
 */
package unnamed;

import android.view.View;

import red.box.apps.macrophotoframe.StartingActivity;

public class FirstOptionClickListener implements View.OnClickListener {
    final StartingActivity activity;

    public FirstOptionClickListener(StartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StartingActivity.pickImage(activity);
    }
}
