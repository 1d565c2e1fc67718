/*
 * Shows a dialog from dialog_bindwx whose bind view passes each tap to the YesClick callback. The
 * dialog does not close itself on that tap, and touches outside do not close it either.
 */
package com.veldelia.hui.shidai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.veldelia.hui.shidai.R;

public class BindWXDialog extends Dialog {
    private TextView tvYes;
    private YesClick yesClick;

    public BindWXDialog(@NonNull Context context, YesClick yesClick) {
        super(context, R.style.MyDialog);
        this.yesClick = yesClick;
    }

    /**
     * Only the YesClick constructor sets the callback that the bind view calls. This constructor
     * and the protected one ignore their extra arguments and always apply R.style.MyDialog.
     */
    public BindWXDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.MyDialog);

    }


    protected BindWXDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.MyDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bindwx);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        tvYes = (TextView) findViewById(R.id.tvBind);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after the callback, so the callback decides whether to
                // dismiss it.
                yesClick.yes();
            }
        });
    }

    public interface YesClick {
        void yes();
    }
}
