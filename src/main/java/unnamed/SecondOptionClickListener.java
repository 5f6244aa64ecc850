/*
 * Opens SavedActivity, which reads the save folder itself, so no extras are passed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import red.box.apps.macrophotoframe.SavedActivity;
import red.box.apps.macrophotoframe.StartingActivity;

public class SecondOptionClickListener implements View.OnClickListener {
    final StartingActivity activity;

    public SecondOptionClickListener(StartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SavedActivity.class));
    }
}
