/*
 * Builds a network-unavailable dialog entirely in code: a white vertical panel with a centred
 * message and a red retry button. Pressing the button dismisses the dialog and then calls the
 * WifiListener's wifi(), if a listener was given. The dialog does not check connectivity itself;
 * the listener decides what retrying does.
 */
package com.veldelia.hui.shidai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldelia.hui.shidai.R;

/**
 * Tells that the network is off; "重新加载" closes it and calls back wifi() to retry.
 */
public class WifiDialog extends Dialog {

    public WifiDialog(Context context, final WifiListener listener) {
        super(context, R.style.MyDialog);
        // Sizes are given in dp and scaled by the screen density; at density 2.0, pad is 32 px and
        // the minimum width is 520 px, and the cast drops any fraction.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth((int) (260 * density));

        TextView msg = new TextView(context);
        msg.setText("网络连接不可用, 请检查网络设置");
        msg.setTextColor(Color.parseColor("#333333"));
        msg.setTextSize(15);
        msg.setGravity(Gravity.CENTER);
        // Bottom padding alone separates the message from the button below it.
        msg.setPadding(0, 0, 0, pad);
        root.addView(msg);

        TextView retry = new TextView(context);
        retry.setText("重新加载");
        retry.setTextColor(Color.WHITE);
        retry.setTextSize(15);
        retry.setGravity(Gravity.CENTER);
        retry.setBackgroundColor(Color.parseColor("#E53935"));
        // Half of pad gives the button 8 dp above and below its text.
        retry.setPadding(0, pad / 2, 0, pad / 2);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before wifi() runs; with a null listener the button only
                // closes it.
                dismiss();
                if (listener != null) {
                    listener.wifi();
                }
            }
        });
        root.addView(retry);
        setContentView(root);
    }

    public interface WifiListener {
        void wifi();
    }
}
