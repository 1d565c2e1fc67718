package com.bridador.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A dialog around a layout, full width, centred or at the bottom. Its views exist from the start,
 * so they can be looked up and filled before the first show.
 */
public class AlertDialog extends Dialog {
    private final View mView;

    public AlertDialog(Context context, int layoutId, boolean bottom) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(mView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(bottom ? Gravity.BOTTOM : Gravity.CENTER);
        }
    }

    public View getView(int id) {
        return mView.findViewById(id);
    }

    public AlertDialog setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }
}
