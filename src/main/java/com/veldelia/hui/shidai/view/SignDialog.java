/*
 * Builds, in code, a dialog that shows a sign-in streak: a title with the day count, a row with
 * one cell per score, and a button that closes it. Builder collects the day count and the score
 * texts, and create() lays them out, colouring a cell red when its index is below the day count
 * and grey otherwise. SignDialog has no members of its own besides the Builder.
 */
package com.veldelia.hui.shidai.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldelia.hui.shidai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in result: the days signed in a row and the reward of each day (days already signed
 * marked).
 */
public class SignDialog {

    public static class Builder {
        private final Context context;
        private int day;
        /**
         * Starts empty, so create() without setScores draws no day cells.
         */
        private List<String> scores = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDay(int day) {
            this.day = day;
            return this;
        }

        public Builder setScores(List<String> scores) {
            // A null list is replaced by a new empty one.
            this.scores = scores == null ? new ArrayList<String>() : scores;
            return this;
        }

        public Dialog create() {
            final Dialog dialog = new Dialog(context, R.style.MyDialog);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            int pad = dp(16);
            root.setPadding(pad, pad, pad, pad);
            root.setMinimumWidth(dp(260));

            // With day 3 the title reads 已连续签到 3 天.
            TextView title = text("已连续签到 " + day + " 天", 18, "#333333");
            root.addView(title);

            LinearLayout days = new LinearLayout(context);
            days.setOrientation(LinearLayout.HORIZONTAL);
            days.setPadding(0, pad, 0, pad);
            // With day 3 and five scores, cells 1 to 3 are red and cells 4 and 5 grey; a day above
            // the number of scores just makes every cell red.
            for (int i = 0; i < scores.size(); i++) {
                // Days up to the current one are signed.
                TextView cell = text("第" + (i + 1) + "天\n+" + scores.get(i), 12,
                        i < day ? "#E53935" : "#999999");
                // A width of 0 with weight 1 splits the row evenly among the cells, whatever their
                // text length.
                days.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(days);

            TextView ok = text("我知道了", 15, "#FFFFFF");
            ok.setBackgroundColor(Color.parseColor("#E53935"));
            ok.setPadding(0, dp(8), 0, dp(8));
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            root.addView(ok);
            // The dialog is returned without being shown; the caller has to call show().
            dialog.setContentView(root);
            return dialog;
        }

        private TextView text(String s, int sp, String color) {
            TextView tv = new TextView(context);
            tv.setText(s);
            tv.setTextSize(sp);
            tv.setTextColor(Color.parseColor(color));
            tv.setGravity(Gravity.CENTER);
            return tv;
        }

        private int dp(int dp) {
            // Adding 0.5 before the cast rounds to the nearest pixel: 1 dp at density 1.5 gives 2
            // px, where plain truncation would give 1.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
