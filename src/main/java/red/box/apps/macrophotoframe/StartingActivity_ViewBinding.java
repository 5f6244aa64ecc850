/*
 * Binds StartingActivity's ButterKnife fields. The constructor finds six required views under a
 * root view and assigns each to its field on the activity; unbind sets them all back to null. A
 * second unbind throws instead of passing silently.
 */
package red.box.apps.macrophotoframe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class StartingActivity_ViewBinding implements Unbinder {
    private StartingActivity target;

    @UiThread
    public StartingActivity_ViewBinding(StartingActivity target) {
        // Uses the window's decor view as the root, so the lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartingActivity_ViewBinding(StartingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when a view is missing or has the wrong type. The error
        // message names the field.
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.activityStarting = Utils.findRequiredViewAsType(source, R.id.activity_starting, "field 'activityStarting'", LinearLayout.class);
        target.recAds = Utils.findRequiredViewAsType(source, R.id.rec_ads, "field 'recAds'", RecyclerView.class);
        target.llshare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llshare'", LinearLayout.class);
        target.llmore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llmore'", LinearLayout.class);
        target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so any later unbind call hits the exception above.
        StartingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.adView = null;
        target.activityStarting = null;
        target.recAds = null;
        target.llshare = null;
        target.llmore = null;
        target.llSecond = null;
    }
}
