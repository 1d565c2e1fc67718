/*
 * Shows a two-button prompt dialog whose content view is picked by option and whose visible panel
 * is picked by type, both fixed by the constructor before show(). onCreate inflates the layout,
 * then initView looks up the views and toggles the panels, initData copies text stored earlier by
 * setTitle, setContent2 and setTitle2 into those views, and initEvent routes button clicks to the
 * caller's listeners. Text stored before show() reaches the views only through initData, while
 * setTitle and setTitle3 can also write to the views directly once they exist.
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
public class SelfDialog2 extends Dialog {

    public static int LOGIN = 2;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private TextView yes, no, tel, dialog_msg2, tvTitle2, yes2, titleTv;
    private LinearLayout set_dialog, set_dialog2;

    public static int LOGOUT = 0;

    public static int TEL = 1;
    /**
     * Picks the content view in onCreate: 0 inflates dialog2 and 1 inflates dialog_tel; the String
     * constructor leaves it at 0.
     */
    int option = 0;
    /**
     * Picks the panel in initView: "0" shows set_dialog and hides set_dialog2, "1" does the
     * reverse, and any other value leaves both as the layout declares them; the int constructor
     * leaves it at "0".
     */
    String type = "0";

    private String titleStr;
    private String telMsg;
    private String title;
    private String content2;

    public SelfDialog2(Context context) {
        super(context, R.style.MyDialog);
    }

    public SelfDialog2(Context context, int option) {
        super(context, R.style.MyDialog);
        this.option = option;
    }

    public SelfDialog2(Context context, String type) {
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
        switch (option) {
            case 0:
                setContentView(R.layout.dialog2);
                break;
            case 1:
                setContentView(R.layout.dialog_tel);
                break;
        }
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
                // The yes button leaves the dialog open, so the listener must call dismiss()
                // itself if the dialog should close.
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
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
                // Unlike yes, yes2 closes the dialog itself after notifying the listener.
                dismiss();
            }
        });
    }

    public void initData() {
        // titleStr is checked only for null, so an empty string still blanks the title view,
        // whereas content2 and title are skipped when empty; for example, setContent2("") leaves
        // the layout's own text in dialog_msg2.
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
        // Stored so initData can apply it if this runs before show(); once initView has run, the
        // view is updated at once as well. Taking a String makes this an overload of
        // Dialog.setTitle(CharSequence) that String arguments select.
        this.titleStr = title;
        if (titleTv != null) {
            titleTv.setText(titleStr);
        }
    }

    public void setTitle3(String title) {
        // Nothing is stored, so a call made before onCreate has looked up dialog_msg2 has no
        // effect.
        if (dialog_msg2 != null) {
            dialog_msg2.setText(title);
        }
    }

    public void setContent2(String content) {
        // Read only by initData during onCreate, so a call made after the dialog is shown does not
        // change the displayed text.
        content2 = content;
    }

    public void setTitle2(String title) {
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
