/*
 * Feeds the ad row: each Ad becomes a blue 120dp-wide tile showing its appName, and tapping the
 * tile opens that package's store page through Constants.openStore. The adapter keeps the list it
 * was given rather than a copy. Whoever adds to that list must call notifyDataSetChanged, as
 * AdsCallback does.
 */
package red.box.apps.macrophotoframe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import red.box.apps.macrophotoframe.helper.Constants;
import red.box.apps.macrophotoframe.pojo.Ad;

public class AdListAdapt extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<Ad> ads;

    public AdListAdapt(Context context, ArrayList<Ad> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tile = new TextView(context);
        tile.setLayoutParams(new RecyclerView.LayoutParams(Constants.dpToPx(context, 120), ViewGroup.LayoutParams.MATCH_PARENT));
        tile.setGravity(Gravity.CENTER);
        tile.setBackgroundColor(0xFF1565C0);
        tile.setTextColor(Color.WHITE);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; the tile
        // itself is the itemView.
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Ad ad = ads.get(position);
        ((TextView) holder.itemView).setText(ad.appName);
        // The listener captures this position's Ad and is replaced each time the tile is rebound.
        holder.itemView.setOnClickListener(v -> Constants.openStore(context, ad.packageName));
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }
}
