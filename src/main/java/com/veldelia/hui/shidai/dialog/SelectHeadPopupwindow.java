/*
 * Builds a full-width popup from photo_window_view with take-photo, pick-photo and cancel views.
 * The cancel view dismisses the popup directly. The popup takes focus and has a semi-transparent
 * black background.
 */
package com.veldelia.hui.shidai.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veldelia.hui.shidai.R;

/**
 * 自定义PopupWindow实现
 */
public class SelectHeadPopupwindow extends PopupWindow {
    public static int PHOTO = 1;
    public static int SHOP = 2;
    public static int SXE = 3;
    private View mMenuView;
    private TextView btn_take_photo, btn_pick_photo, btn_cancel;

    public SelectHeadPopupwindow(final Context context, View.OnClickListener itemsOnClick, int type) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The null parent is fine, because the popup's own width and height settings below size
        // the content.
        mMenuView = inflater.inflate(R.layout.photo_window_view, null);
        btn_take_photo = (TextView) mMenuView.findViewById(R.id.btn_take_photo);
        btn_pick_photo = (TextView) mMenuView.findViewById(R.id.btn_pick_photo);
        btn_cancel = (TextView) mMenuView.findViewById(R.id.btn_cancel);
        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });

        // Both photo views share the same listener, so the caller tells them apart by view id and
        // must dismiss the popup itself if needed. A null listener leaves these views with no
        // click action.
        btn_pick_photo.setOnClickListener(itemsOnClick);
        btn_take_photo.setOnClickListener(itemsOnClick);

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);

        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popupAnimation);

        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xaa000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }

}
