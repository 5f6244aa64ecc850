/*
 * Fills StartingActivity's ad list from the server's answer and refreshes the adapter, or hides
 * the ad row when the call fails. In both cases the progress dialog is closed.
 */
package unnamed;

import android.view.View;

import java.util.List;

import red.box.apps.macrophotoframe.R;
import red.box.apps.macrophotoframe.StartingActivity;
import red.box.apps.macrophotoframe.pojo.Ad;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsCallback implements Callback<List<Ad>> {
    final StartingActivity activity;

    public AdsCallback(StartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Ad>> call, Response<List<Ad>> response) {
        // A non-success status leaves the body null, and then the list stays as it was.
        if (response.body() != null) {
            activity.ads.addAll(response.body());
            activity.adListAdapt.notifyDataSetChanged();
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<Ad>> call, Throwable t) {
        activity.progressDialog.dismiss();
        activity.findViewById(R.id.rec_ads).setVisibility(View.GONE);
    }
}
