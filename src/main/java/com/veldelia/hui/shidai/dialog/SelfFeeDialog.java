/*
 * Shows a dialog that cannot be cancelled, with one text field and two clickable labels, both of
 * which report to the single onYesOnclickListener the caller sets. onCreate inflates yaoqingma,
 * looks up the views and wires the clicks; the caller then reads the entered text with getTxt, for
 * example from inside onYesClick.
 */
package com.veldelia.hui.shidai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldelia.hui.shidai.R;

/**
 * 自定义的弹窗提示
 */
public class SelfFeeDialog extends Dialog {

    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private TextView yes, tvLogo;
    private EditText pwEv;


    public SelfFeeDialog(Context context) {
        super(context, R.style.MyDialog);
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
        setContentView(R.layout.yaoqingma);
        setCanceledOnTouchOutside(false);
        // Together with the outside-touch flag, this means neither the back key nor a tap outside
        // closes the dialog, so closing it is left to code that calls dismiss().
        setCancelable(false);
        initView();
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
                if (yesOnclickListener != null) {
                    // The yes label leaves the dialog open; the listener decides whether to
                    // dismiss.
                    yesOnclickListener.onYesClick();
                }
            }
        });

        // The logo label reuses the yes listener through its second method, so one listener object
        // handles both clicks.
        tvLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onLogoClick();
                }
            }
        });
    }


    /**
     * 初始化界面控件
     */
    private void initView() {

        yes = (TextView) findViewById(R.id.tijiao);
        tvLogo = (TextView) findViewById(R.id.tvLogo);
        pwEv = (EditText) findViewById(R.id.yqm_1);
    }


    public String getTxt() {
        // Valid only after onCreate has assigned pwEv. Leading and trailing whitespace is removed,
        // so "  ab " gives "ab" and an entry made only of spaces gives an empty string.
        return pwEv.getText().toString().trim();
    }

    /**
     * 为确定按钮设置点击监听器的接口
     */
    public interface onYesOnclickListener {
        public void onYesClick();

        public void onLogoClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }
}
