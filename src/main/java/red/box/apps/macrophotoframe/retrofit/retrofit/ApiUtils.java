/*
 * Builds the Retrofit ads client from BASE_URL, which is read on every call, so tests can repoint
 * it before a launch.
 */
package red.box.apps.macrophotoframe.retrofit.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {
    public static String BASE_URL = "http://localhost:8086/";

    public static ApiService getService() {
        Handler main = new Handler(Looper.getMainLooper());
        // Callbacks are posted to the main thread's Handler, so AdsCallback may touch views
        // directly.
        return new Retrofit.Builder().baseUrl(BASE_URL).callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
    }
}
