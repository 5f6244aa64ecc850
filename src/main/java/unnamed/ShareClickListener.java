/*
 * Asks for permission to write external storage with request code 6. The sharing happens in
 * StartingActivity's permission result, and only when the permission is granted.
 */
package unnamed;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import red.box.apps.macrophotoframe.StartingActivity;

public class ShareClickListener implements View.OnClickListener {
    final StartingActivity activity;

    public ShareClickListener(StartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);
    }
}
