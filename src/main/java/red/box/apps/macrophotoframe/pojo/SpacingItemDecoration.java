/*
 * Sets offsets so that the gaps between columns and at the outer edges all equal spacing. Every
 * item gets spacing below it, and items in the first row also get spacing above.
 */
package red.box.apps.macrophotoframe.pojo;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Spacing around grid items, edges included: the only kind the ad row asks for. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 2 columns and spacing 10, column 0 gets left 10 and right 5, and column 1 gets left
        // 5 and right 10, so the middle gap adds up to 10.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.top = position < spanCount ? spacing : 0;
        outRect.bottom = spacing;
    }
}
