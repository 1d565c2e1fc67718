/*
 * Shows a two-panel prompt dialog that always inflates the dialog layout, whichever constructor is
 * used. onCreate runs initView to look up views and choose the visible panel from type, then
 * initData to copy text stored by setTitle, setContent2 and setTitle2, then initEvent to route yes
 * and no clicks to the caller's listeners. The second panel's yes2 button only dismisses the
 * dialog and reports nothing to either listener.
 */
package com.veldelia.hui.shidai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldelia.hui.shidai.R;

/**
 * 自定义的弹窗提示
 */
public class SelfVerDialog extends Dialog {

    public static int LOGIN = 2;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private TextView yes, no, tel, dialog_msg2, tvTitle2, yes2, titleTv;
    private LinearLayout set_dialog, set_dialog2;

    public static int LOGOUT = 0;

    public static int TEL = 1;
    int option = 0;
    /**
     * Picks the panel in initView: "0" shows set_dialog and hides set_dialog2, "1" does the
     * reverse, and any other value leaves both as the layout declares them.
     */
    String type = "0";

    private String titleStr;
    private String telMsg;
    private String title;
    private String content2;

    public SelfVerDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public SelfVerDialog(Context context, int option) {
        super(context, R.style.MyDialog);
        this.option = option;
    }

    public SelfVerDialog(Context context, String type) {
        super(context, R.style.MyDialog);
        this.type = type;
    }

    /**
     * 设置确定按钮的回调
     */
    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    /**
     * 设置取消按钮的回调
     */
    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout does not depend on option.
        setContentView(R.layout.dialog);
        // Only outside taps are blocked; the back key can still cancel because setCancelable keeps
        // its default.
        setCanceledOnTouchOutside(false);
        // Order matters: initData and initEvent dereference the views that initView assigns.
        initView();
        initData();
        initEvent();
    }

    /**
     * 初始化界面的确定和取消监听器
     */
    private void initEvent() {

            //设置确定按钮被点击后，向外界提供监听
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The yes button leaves the dialog open, so the listener must dismiss it if
                    // the dialog should close.
                    if (yesOnclickListener != null) {
                        yesOnclickListener.onYesClick();
                    }
                }
            });
            //设置取消按钮被点击后，向外界提供监听
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noOnclickListener != null) {
                        noOnclickListener.onNoClick();
                    }
                }
            });

        yes2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the dialog without calling yesOnclickListener.
                dismiss();
            }
        });
    }

    public void initData() {

        // titleStr is checked only for null, so an empty string still blanks titleTv, whereas
        // content2 and title are skipped when empty; for example, setTitle2("") keeps the layout's
        // own text in tvTitle2.
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (!TextUtils.isEmpty(content2)) {
            dialog_msg2.setText(content2);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle2.setText(title);
        }
    }

    /**
     * 初始化界面控件
     */
    private void initView() {

            yes = (TextView) findViewById(R.id.dialog_OK);
            no = (TextView) findViewById(R.id.dialog_NO);
            titleTv = (TextView) findViewById(R.id.dialog_msg);


        yes2 = (TextView) findViewById(R.id.dialog_OK2);
        set_dialog = (LinearLayout) findViewById(R.id.set_dialog);
        set_dialog2 = (LinearLayout) findViewById(R.id.set_dialog2);
        dialog_msg2 = (TextView) findViewById(R.id.dialog_msg2);
        tvTitle2 = (TextView) findViewById(R.id.tvTitle2);
        switch (type) {
            case "0":
                set_dialog2.setVisibility(View.GONE);
                set_dialog.setVisibility(View.VISIBLE);
                break;
            case "1":
                set_dialog2.setVisibility(View.VISIBLE);
                set_dialog.setVisibility(View.GONE);
                break;
        }
    }

    public void setTel(String tel) {
        this.telMsg = tel;
    }

    /**
     * 设置dialog标题
     */
    public void setTitle(String title) {
        // Stored for initData if called before show(), and written to the view at once afterwards.
        // Taking a String makes this an overload of Dialog.setTitle(CharSequence) that String
        // arguments select.
        this.titleStr = title;
        if (titleTv != null) {
            titleTv.setText(titleStr);
        }
    }


    public void setContent2(String content) {
        // Applied only by initData during onCreate, so a call made after the dialog is shown does
        // not update dialog_msg2.
        content2 = content;
    }

    public void setTitle2(String title) {
        // Like content2, this reaches tvTitle2 only through initData, so it must be set before
        // show().
        this.title = title;
    }

    /**
     * 为确定按钮设置点击监听器的接口
     */
    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }
}
