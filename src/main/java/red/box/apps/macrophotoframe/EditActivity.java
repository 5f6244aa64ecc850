/*
 * Puts a solid brown border around the photo left in Glob.bitmap and shows the result with a Save
 * button through CropActivity.show. Each press writes the framed picture as a new PNG in
 * StartingActivity.folderpath, which SavedActivity later lists.
 */
package red.box.apps.macrophotoframe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import red.box.apps.macrophotoframe.other.Glob;

public class EditActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap photo = Glob.bitmap;
        // The border is a tenth of the width on every side and at least 1 pixel: a 20x20 crop
        // gives 2, so the frame is 24x24 with the photo starting at (2,2).
        int border = Math.max(1, photo.getWidth() / 10);
        Bitmap framed = Bitmap.createBitmap(photo.getWidth() + 2 * border, photo.getHeight() + 2 * border, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        canvas.drawColor(Color.rgb(121, 85, 72));
        canvas.drawBitmap(photo, border, border, null);
        CropActivity.show(this, "Save", framed, v -> {
            File folder = new File(StartingActivity.folderpath);
            folder.mkdirs();
            try {
                // createTempFile picks a name that does not exist yet, so repeated saves add files
                // rather than overwrite. Any I/O failure is rethrown unchecked.
                File file = File.createTempFile("frame_", ".png", folder);
                FileOutputStream out = new FileOutputStream(file);
                framed.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                Toast.makeText(this, "Saved to " + file, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
