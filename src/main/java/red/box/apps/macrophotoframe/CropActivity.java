/*
 * Shows the picture in Glob.bitmap under a single button. A press replaces Glob.bitmap with its
 * centred square and finishes with RESULT_OK. Backing out leaves the picture alone and returns the
 * default cancelled result. show builds this button-over-image screen in code and EditActivity
 * reuses it, so the button is always child 0 of the content view.
 */
package red.box.apps.macrophotoframe;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import red.box.apps.macrophotoframe.other.Glob;

/** Crop cuts the photo to the frame's photo area, the centred square. */
public class CropActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(this, "Crop", Glob.bitmap, v -> {
            Bitmap b = Glob.bitmap;
            int side = Math.min(b.getWidth(), b.getHeight());
            // A 40x20 photo gives side 20 and offsets 10 and 0, so columns 10 to 29 are kept and
            // the far-left pixels are cut off.
            Glob.bitmap = Bitmap.createBitmap(b, (b.getWidth() - side) / 2, (b.getHeight() - side) / 2, side, side);
            setResult(RESULT_OK);
            finish();
        });
    }

    static void show(AppCompatActivity activity, String action, Bitmap picture, View.OnClickListener listener) {
        LinearLayout ll = new LinearLayout(activity);
        ll.setOrientation(LinearLayout.VERTICAL);
        Button button = new Button(activity);
        button.setText(action);
        button.setOnClickListener(listener);
        ll.addView(button);
        ImageView image = new ImageView(activity);
        image.setImageBitmap(picture);
        ll.addView(image);
        activity.setContentView(ll);
    }
}
