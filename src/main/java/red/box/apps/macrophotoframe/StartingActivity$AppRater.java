package red.box.apps.macrophotoframe;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.RateButtonListener;
import unnamed.RemindLaterListener;
import unnamed.OptOutRateListener;

/**
 * Tracks launches in the "apprater" preferences and offers a rating dialog once enough launches
 * have happened.
 */
public class StartingActivity$AppRater {
    final StartingActivity activity;

    public StartingActivity$AppRater(StartingActivity myContext) {
        this.activity = myContext;
    }

    public void app_launched(Context mContext) {
        // Once dontshowagain is true, launches are no longer counted and no dialog appears.
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);
            // A stored value of 0 means no first launch has been recorded yet, so the time is
            // written only once.
            if (prefs.getLong("date_firstlaunch", 0) == 0) {
                editor.putLong("date_firstlaunch", System.currentTimeMillis());
            }
            // From the third counted launch onward, the dialog is offered on every launch until
            // opted out.
            if (launch_count >= 3) {
                showRateDialog(mContext, editor);
            }
            // show() does not block, so this commit runs before any button is tapped.
            editor.commit();
        }
    }

    public void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate Macro Photo Frame");
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(mContext);
        tv.setText("If you enjoy using Macro Photo Frame, please take a moment to rate it. Thanks for your support!");
        // The width is in pixels, not dp.
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);
        Button b1 = new Button(mContext);
        b1.setText("Rate Macro Photo Frame");
        b1.setOnClickListener(new RateButtonListener(this, mContext, dialog));
        ll.addView(b1);
        Button b2 = new Button(mContext);
        b2.setText("Remind me later");
        b2.setOnClickListener(new RemindLaterListener(this, dialog));
        ll.addView(b2);
        Button b3 = new Button(mContext);
        b3.setText("No, thanks");
        b3.setOnClickListener(new OptOutRateListener(this, editor, dialog));
        ll.addView(b3);
        dialog.setContentView(ll);
        dialog.show();
    }
}
