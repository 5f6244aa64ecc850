/*
 * Shared helpers: one converts dp to pixels for the screen density, the other opens the store
 * details page for a package name.
 */
package red.box.apps.macrophotoframe.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Constants {
    public static final String STORE_URL = "https://play.google.com/store/apps/";

    public static int dpToPx(Context context, int dp) {
        // At density 1.5, 120 dp becomes 180 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void openStore(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + "details?id=" + packageName)));
    }
}
