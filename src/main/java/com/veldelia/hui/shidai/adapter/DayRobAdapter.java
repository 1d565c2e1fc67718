/*
 * Renders each item of the day's deal list into a recycler row and forwards row taps to an
 * optional listener. bind fills the picture, title, sales, coupon amount, post-coupon price and
 * earning text, and hides the earning view when the amount is zero. The listener field is read
 * only when a tap happens, so a listener set after binding still receives clicks.
 */
package com.veldelia.hui.shidai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridador.base.interfaces.Api;
import com.bridador.base.recycler.XRecyclerAdapter;
import com.bridador.base.recycler.XRecyclerHolder;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.ResDayRobBean;

import java.util.List;

/**
 * 今日抢adapter
 */
public class DayRobAdapter extends XRecyclerAdapter<ResDayRobBean.ResultBean> {
    /**
     * Null until setOnAppItemWithTypeClickListener is called. Taps are ignored while it is null.
     */
    private Api.OnAppItemWithTypeClickListener listener;

    public void setOnAppItemWithTypeClickListener(Api.OnAppItemWithTypeClickListener listener) {
        this.listener = listener;
    }

    public DayRobAdapter(Context context, List<ResDayRobBean.ResultBean> lists, int mLayoutId) {
        super(context, lists, mLayoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bind(XRecyclerHolder holder, final ResDayRobBean.ResultBean bean, final int position) {
        LinearLayout sItem = holder.getView(R.id.sItem);
        TextView sTitle = holder.getView(R.id.sTitle);
        TextView mSales = holder.getView(R.id.mSales);
        TextView sCoupon = holder.getView(R.id.sCoupon);
        TextView sPrice = holder.getView(R.id.sPrice);
        TextView sGain = holder.getView(R.id.sGain);

        ImageView sImg = holder.getView(R.id.sImg);

        glide(bean.getPict_url(), sImg);
        sTitle.setText(bean.getTitle());
        // Empty or null sales text shows the zero-buyers label. Otherwise a value such as "120"
        // becomes "月销: 120".
        mSales.setText(TextUtils.isEmpty(bean.getMonth_sales()) ? "0人已买" : "月销: " + bean.getMonth_sales());
        sCoupon.setText("劵 " + bean.getCoupon_money() + " 元");
        sPrice.setText("券后价 ¥" + bean.getCoupon_price());
        sGain.setText("赚" + bean.getFanli_money() + "元");
        // This is an exact comparison with 0.0: a returned amount of 0 hides the view, while any
        // other value, even 0.01, shows it.
        if (bean.getFanli_money() == 0.0) {
            sGain.setVisibility(View.GONE);
        } else {
            // recycled holders may still be hidden from a previous item
            sGain.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, so the captured position matches the item now
        // held by this row. It reports the tap with the fixed type tag "list".
        sItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAppItemClick(position, "list");
            }
        });
    }
}
