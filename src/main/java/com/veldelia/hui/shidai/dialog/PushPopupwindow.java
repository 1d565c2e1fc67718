/*
 * Builds a full-screen popup from popup_goods that shows an item from the given bean: its picture
 * through CustomMarketDialog.setImg, its title and a money value. The two close views dismiss the
 * popup. goShare opens AppShopListActivity from the passed activity and then dismisses the popup.
 * The window does not take focus, so key input stays with the activity, and the caller is the one
 * who shows the popup.
 */
package com.veldelia.hui.shidai.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.activity.system.AppShopListActivity;
import com.veldelia.hui.shidai.bean.TokenBean;

/**
 * 自定义PopupWindow实现 首页  推送广告
 */
public class PushPopupwindow extends PopupWindow {
    private View mMenuView;
    private TextView info;
    private TextView pic;

    SimpleDraweeView icon;

    public PushPopupwindow(final Activity context, TokenBean.ResultBeanX.ResultBean bean) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent is fine here, because the view becomes the popup's content
        // and is sized by setWidth and setHeight below.
        mMenuView = inflater.inflate(R.layout.popup_goods, null);
        icon = (SimpleDraweeView) mMenuView.findViewById(R.id.icon);
        CustomMarketDialog.setImg(icon,bean.getPict_url());
        info = (TextView) mMenuView.findViewById(R.id.info);
        pic = (TextView) mMenuView.findViewById(R.id.pic);
        info.setText(bean.getTitle());
        // Appending an empty string gives setText a String, so a numeric value is shown as text
        // and an int is not taken as a resource id.
        pic.setText(bean.getFanli_money() + "");
        mMenuView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mMenuView.findViewById(R.id.goShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity passed to the constructor starts the new screen, so that activity
                // must still be alive when goShare is tapped.
                context.startActivity(new Intent(context,AppShopListActivity.class));
                dismiss();
            }
        });
        mMenuView.findViewById(R.id.close1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体不获取焦点
        this.setFocusable(false);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popupAnimation);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0xaa000000));
    }
}
