/*
 * Reports whether there is an active, connected network. No active network, as set by the tests'
 * offline helper, gives false.
 */
package red.box.apps.macrophotoframe.pojo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class IsNetworkConnection {
    public static boolean checkNetworkConnection(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
