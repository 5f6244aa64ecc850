/*
 * Retrofit endpoint: GET ads/{id} under the base URL, answered with a JSON list of Ad.
 */
package red.box.apps.macrophotoframe.retrofit.retrofit;

import java.util.List;

import red.box.apps.macrophotoframe.pojo.Ad;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiService {
    @GET("ads/{id}")
    Call<List<Ad>> getAdsData(@Path("id") int id);
}
