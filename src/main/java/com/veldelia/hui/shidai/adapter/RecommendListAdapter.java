/*
 * Binds recommended products into a list adapter: image, title, monthly sales, coupon amount,
 * post-coupon price and rebate. A tap reports the position and the fixed type "recommend_list" to
 * a single listener, which tells these taps apart from category taps.
 */
package com.veldelia.hui.shidai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.Api;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.ResRecommendListBean;

import java.util.List;

/**
 * 推荐商品列表; a tap reports (position, "recommend_list").
 */
public class RecommendListAdapter extends BaseListAdapter<ResRecommendListBean.ResultBean> {
    /**
     * Null until setOnAppItemWithTypeClickListener is called; taps before then do nothing.
     */
    private Api.OnAppItemWithTypeClickListener listener;

    public void setOnAppItemWithTypeClickListener(Api.OnAppItemWithTypeClickListener listener) {
        this.listener = listener;
    }

    public RecommendListAdapter(Context context, List<ResRecommendListBean.ResultBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResRecommendListBean.ResultBean bean, final int position) {
        TextView sTitle = holder.getView(R.id.sTitle);
        TextView mSales = holder.getView(R.id.mSales);
        TextView sCoupon = holder.getView(R.id.sCoupon);
        TextView sPrice = holder.getView(R.id.sPrice);
        TextView sGain = holder.getView(R.id.sGain);
        ImageView sImg = holder.getView(R.id.sImg);

        glide(context, bean.getPict_url(), sImg);
        // The short title d_title wins when it is non-empty; otherwise the full title is shown.
        sTitle.setText(TextUtils.isEmpty(bean.getD_title()) ? bean.getTitle() : bean.getD_title());
        // Empty sales show "0人已买"; a value such as "300" shows "月销: 300".
        mSales.setText(TextUtils.isEmpty(bean.getMonth_sales()) ? "0人已买" : "月销: " + bean.getMonth_sales());
        sCoupon.setText("劵 " + bean.getCoupon_money() + " 元");
        sPrice.setText("券后价 ¥" + bean.getCoupon_price());
        sGain.setText("赚" + bean.getFanli_money() + "元");
        // A rebate of exactly 0.0 hides the earn text; visibility is set on every bind, so reused
        // rows stay correct.
        sGain.setVisibility(bean.getFanli_money() == 0.0 ? View.GONE : View.VISIBLE);
        // The click listener is replaced on each bind, so the reported position follows the item
        // the row now shows.
        holder.getView(R.id.sItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAppItemClick(position, "recommend_list");
            }
        });
    }
}
