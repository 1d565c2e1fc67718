/*
 * Builds a dark rounded box in code with a spinner above a message, and shows it as a dialog. show
 * and dismiss are wrapped so that calls made while the owning activity is finishing or gone do
 * nothing.
 */
package com.bridador.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message. Type selects the style; there is one style, so it is not read.
 */
public class ProgressDialog extends Dialog {
    private final Activity mActivity;

    public ProgressDialog(Activity activity, String message, int type) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20dp converted to pixels; at density 3 this gives 60px padding and a 30px corner radius.
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        box.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        box.addView(text);
        setContentView(box);
        // Touches outside the box do not close it. The back key is left to the Dialog default.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // A transparent window lets only the rounded box show, not the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show() {
        // Showing on a finishing or destroyed activity would fail, so the call is skipped.
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Dismissing after the window is gone throws IllegalArgumentException, which is
            // swallowed.
            super.dismiss();
        } catch (IllegalArgumentException e) {
            // the activity's window is already gone
        }
    }
}
