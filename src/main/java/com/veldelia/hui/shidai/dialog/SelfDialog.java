/*
 * Shows a confirm-style dialog whose layout and visible panel are chosen by constructor arguments,
 * then fills in a title, a message and a second title. The setters store values, and onCreate
 * applies them through initView, initData and initEvent in that order, because the last two need
 * the views that initView finds. Yes and no taps only call the caller's listeners, which must
 * dismiss the dialog themselves. The OK view on the second panel dismisses the dialog directly,
 * and touches outside never close it.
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

//
// 自定义页面
//
public class SelfDialog extends Dialog {
    /**
     * option chooses the layout: 1 means dialog_tel, any other (LOGOUT, LOGIN) means dialog. type
     * chooses the panel inside it: "0" shows set_dialog and "1" shows set_dialog2.
     */
    public static int LOGOUT = 0;
    public static int TEL = 1;
    public static int LOGIN = 2;
    private TextView yes;
    private TextView no;
    private TextView titleTv;
    private String telMsg;

    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private String titleStr;

    /**
     * Each constructor sets either option or type, never both, so the other one keeps its default
     * of 0 or "0".
     */
    int option = 0;
    String type = "0";
    private TextView yes2;
    private TextView dialog_msg2;
    private TextView tvTitle2;
    private LinearLayout set_dialog, set_dialog2;
    public SelfDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public SelfDialog(Context context, int option) {
        super(context, R.style.MyDialog);
        this.option = option;
    }

    public SelfDialog(Context context, String type) {
        super(context, R.style.MyDialog);
        this.type = type;
    }

    private String content2;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //事先在xml中设置好 此处可动态变换
        if (this.option == 1) {
            setContentView(R.layout.dialog_tel);
        } else {
            setContentView(R.layout.dialog);
        }
        setCanceledOnTouchOutside(false);

        initView();
        initData();
        initEvent();
    }

    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;
    }

    private void initEvent() {
        // Each view used here must exist in the layout that option chose, because initView looks
        // them all up in that layout.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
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
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void initData() {
        // Only null is skipped here, so an empty titleStr clears the text. content2 and title
        // below also skip empty strings.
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

    private void initView() {
        yes = (TextView) findViewById(R.id.dialog_OK);
        no = (TextView) findViewById(R.id.dialog_NO);
        titleTv = (TextView) findViewById(R.id.dialog_msg);

        yes2 = (TextView) findViewById(R.id.dialog_OK2);

        set_dialog = (LinearLayout) findViewById(R.id.set_dialog);
        set_dialog2 = (LinearLayout) findViewById(R.id.set_dialog2);
        dialog_msg2 = (TextView) findViewById(R.id.dialog_msg2);
        tvTitle2 = (TextView) findViewById(R.id.tvTitle2);

        // A type other than "0" or "1" matches no case, and both panels keep the visibility the
        // layout gives them.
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

    public void setTel(String telMsg) {
        this.telMsg = telMsg;
    }

    public void setTitle(String titleStr) {
        // A String argument picks this overload over Dialog.setTitle(CharSequence). Before
        // onCreate, titleTv is null and the text is only stored for initData. After onCreate, the
        // view is updated at once.
        this.titleStr = titleStr;
        if (titleTv != null) {
            titleTv.setText(this.titleStr);
        }
    }

    public void setTitle3(String title) {
        // Unlike the other setters this stores nothing, so a call made before the views exist is
        // lost.
        if (dialog_msg2 != null) {
            dialog_msg2.setText(title);
        }
    }

    public void setContent2(String content) {
        // content2 and title are read only in initData, so set them before the dialog is first
        // shown or call initData again afterwards.
        this.content2 = content;
    }

    public void setTitle2(String title) {
        this.title = title;
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
