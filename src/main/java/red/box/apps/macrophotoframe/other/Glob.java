/*
 * One static slot for the picture shared by the crop and edit screens; both read it and crop
 * replaces it.
 */
package red.box.apps.macrophotoframe.other;

import android.graphics.Bitmap;

public class Glob {
    public static Bitmap bitmap;
}
