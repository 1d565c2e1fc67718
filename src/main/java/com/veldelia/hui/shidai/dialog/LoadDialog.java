/*
 * Shows a loading dialog from dialog_load whose image plays the R.anim.loading animation, and
 * touches outside close it. An optional onStartListener is told each time the dialog starts, which
 * happens on every show.
 */
package com.veldelia.hui.shidai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.veldelia.hui.shidai.R;

public class LoadDialog extends Dialog {
    public onStartListener listener;
    private final Context context;

    public LoadDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is optional, and it may be set or replaced at any time before the next
        // start.
        if (listener != null) {
            listener.onStart();
        }
    }

    public void setListener(onStartListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_load);
        setCanceledOnTouchOutside(true);

        initView();
        initData();
    }

    private void initView() {
        ImageView img = (ImageView) findViewById(R.id.img);
        // The animation is started once here, in onCreate, using the context passed to the
        // constructor.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading);
        img.startAnimation(animation);
    }

    private void initData() {

    }

    public interface onStartListener {
        void onStart();
    }
}
