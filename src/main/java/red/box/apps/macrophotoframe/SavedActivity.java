/*
 * Shows every PNG in StartingActivity.folderpath as a full image in a scrolling column, or a
 * single text line when there are none. The folder is read only in onCreate, so pictures saved
 * later appear only when the screen is opened again.
 */
package red.box.apps.macrophotoframe;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

public class SavedActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        File[] files = new File(StartingActivity.folderpath).listFiles((dir, name) -> name.endsWith(".png"));
        // listFiles gives null when the folder does not exist yet, so a fresh install also lands
        // here.
        if (files == null || files.length == 0) {
            TextView none = new TextView(this);
            none.setText("No saved pictures yet");
            ll.addView(none);
        } else {
            for (File file : files) {
                ImageView image = new ImageView(this);
                image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                ll.addView(image);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(ll);
        setContentView(scroll);
    }
}
