/*
 * Shows one image from the given bean in a dialog, with the image width tied to MyApp.width.
 * Tapping the image tells the caller's yes listener and then closes the dialog, while the close
 * view only closes it. Touches outside do not dismiss the dialog. The bean and the listener are
 * fixed at construction and read when the views are set up.
 */
package com.veldelia.hui.shidai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.adapter.AdapterUtil;
import com.veldelia.hui.shidai.base.MyApp;
import com.veldelia.hui.shidai.bean.BaseBean;
import com.veldelia.hui.shidai.utils.Logger;

public class ADDialog extends Dialog {


    private final BaseBean.ResultBean bean;
    private TextView tv2;
    private TextView txt;
    private EditText et;
    private final Activity context;
    private onYesOnclickListener listener;

    /**
     * The listener must be non-null, because an image tap calls it without a check.
     */
    public ADDialog(Activity context, BaseBean.ResultBean bean, onYesOnclickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.bean = bean;
        this.listener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_ad);
        setCanceledOnTouchOutside(false);

        initView();
        initData();
    }

    private void initView() {

        SimpleDraweeView img = (SimpleDraweeView) findViewById(R.id.img);
        Logger.e("jrq","--------MyApp.width * 0.8---"+MyApp.width * 0.8);
        // The width hint is 80% of MyApp.width cast to int, so a width of 1080 gives 864.
        AdapterUtil.setControllerListener(img,bean.getPic(), (int) (MyApp.width *0.8));

        findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog open.
                listener.onYesClick();
                dismiss();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initData() {

  }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
