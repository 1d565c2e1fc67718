/*
 * Renders featured products into list rows with picture, title, monthly sales, coupon amount,
 * post-coupon price and earning, and forwards row taps to an optional typed listener. The earning
 * line is shown for every item, including one with a zero amount.
 */
package com.veldelia.hui.shidai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.Api;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.ResHomeListBean;

import java.util.List;

/**
 * 首页精选 优惠卷
 */
public class LastCouponsAdapter extends BaseListAdapter<ResHomeListBean.ResultBean.ProductsBean> {

    /**
     * Null until set, and taps are dropped while it is null.
     */
    private Api.OnAppItemWithTypeClickListener listener;

    public void setOnAppItemWithTypeClickListener(Api.OnAppItemWithTypeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passed to the base glide helper when the product picture is loaded.
     */
    private Context context;

    public LastCouponsAdapter(Context context, List<ResHomeListBean.ResultBean.ProductsBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResHomeListBean.ResultBean.ProductsBean bean, final int position) {
        LinearLayout sItem = holder.getView(R.id.sItem);
        TextView sTitle = holder.getView(R.id.sTitle);
        TextView mSales = holder.getView(R.id.mSales);
        TextView sCoupon = holder.getView(R.id.sCoupon);
        TextView sPrice = holder.getView(R.id.sPrice);
        TextView sGain = holder.getView(R.id.sGain);

        ImageView sImg = holder.getView(R.id.sImg);

        glide(context, bean.getItempic(), sImg);
        sTitle.setText(bean.getItemtitle());
        // Empty or null sales text shows the zero-buyers label. Otherwise a value such as "35"
        // yields "月销: 35".
        mSales.setText(TextUtils.isEmpty(bean.getItemsale()) ? "0人已买" : "月销: " + bean.getItemsale());
        sCoupon.setText("劵 " + bean.getCouponmoney() + " 元");
        sPrice.setText("券后价 ¥" + bean.getItemendprice());
        sGain.setText("赚" + bean.getTkmoney() + "元");
        // The click listener is rebound on each convert, so the reported position follows the item
        // now in this row. The type tag is always "list".
        sItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAppItemClick(position, "list");
            }
        });
    }
}
