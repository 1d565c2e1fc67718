/*
 * Wraps a separate inner Dialog, styled with R.style.CommonDialog, around a view the caller
 * supplies. The outer CustomDialog is not shown here and only serves as a handle.
 * DialogBuilder.setView stores the view and create() builds the inner dialog. After that,
 * showView, dismissView and clickDisappear act on the inner dialog.
 */
package com.veldelia.hui.shidai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.veldelia.hui.shidai.R;

public class CustomDialog extends Dialog {
    private Dialog mCustomDialog;
    private View mContentView;
    private Context mContext;


    public CustomDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /*设置内容*/
    private Dialog build() {
        // Each call makes a new inner dialog and replaces any earlier one. mContentView must
        // already be set through DialogBuilder.setView.
        mCustomDialog = new Dialog(mContext, R.style.CommonDialog);
        mCustomDialog.setCanceledOnTouchOutside(true);
        mCustomDialog.addContentView(mContentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mCustomDialog.setContentView(mContentView);
        return mCustomDialog;
    }

    /*设置点击外部区域是否消失*/
    public CustomDialog clickDisappear(boolean isDisappear) {
        // mCustomDialog is only assigned by build(), so call this after DialogBuilder.create().
        mCustomDialog.setCanceledOnTouchOutside(isDisappear);
        return this;
    }

    /*显示*/
    public CustomDialog showView() {
        try {
            // The dialog is shown only when it is not already showing. Any exception from show()
            // is swallowed, and the same instance is still returned for chaining.
            if (null != mCustomDialog && !mCustomDialog.isShowing()) {
                mCustomDialog.show();
            }
        } catch (Exception e) {

        }
        return this;
    }

    /*消失*/
    public void dismissView() {
        try {
            if (null != mCustomDialog && mCustomDialog.isShowing()) {
                mCustomDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class DialogBuilder {
        public CustomDialog mDialog;

        public DialogBuilder(Context context) {
            mDialog = new CustomDialog(context);
        }

        public DialogBuilder setView(View view) {
            mDialog.mContentView = view;
            return this;
        }

        public CustomDialog create() {
            mDialog.build();
            return mDialog;
        }
    }
}
