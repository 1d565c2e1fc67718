/*
 * Shows a prompt with a message and two buttons: the no button always dismisses, and the yes
 * button runs whatever View.OnClickListener the caller installs. The message comes from the
 * constructor or setTitle and is written to the view in onCreate, or directly when setTitle runs
 * afterwards.
 */
package com.veldelia.hui.shidai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldelia.hui.shidai.R;

/**
 * 自定义的弹窗提示
 */
public class SelfVouDialog extends Dialog {

    private TextView yes, no, titleTv;
    private LinearLayout set_dialog, set_dialog2;

    private String titleStr;
    private String title;

    public SelfVouDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public SelfVouDialog(Context context, String title) {
        super(context, R.style.MyDialog);
        this.titleStr = title;
    }

    /**
     * 设置确定按钮的回调
     */
    public void setYesOnclickListener(View.OnClickListener listener) {
        // Writes straight to the view, so this must be called after show() has run onCreate;
        // before that, yes is still null and the call throws NullPointerException.
        yes.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    public void initData() {

        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView() {

        yes = (TextView) findViewById(R.id.dialog_OK);
        no = (TextView) findViewById(R.id.dialog_NO);
        titleTv = (TextView) findViewById(R.id.dialog_msg);

        set_dialog = (LinearLayout) findViewById(R.id.set_dialog);
        set_dialog2 = (LinearLayout) findViewById(R.id.set_dialog2);
        // Only the first panel is shown here, whatever visibility the layout declares.
        set_dialog2.setVisibility(View.GONE);
        set_dialog.setVisibility(View.VISIBLE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * 设置dialog标题
     */
    public void setTitle(String title) {
        this.titleStr = title;
        // Before onCreate, the title is only stored and initData applies it later.
        if (titleTv != null) {
            titleTv.setText(titleStr);
        }
    }
}
