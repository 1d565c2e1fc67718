/*
 * Binds product rows: image, title, monthly sales, coupon amount, post-coupon price and rebate. A
 * tap's position goes to a single listener. ProductGridAdapter reuses this binding with its own
 * layout, so any layout passed in must hold these same view ids.
 */
package com.veldelia.hui.shidai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.interfaces.Api;
import com.bridador.base.recycler.XRecyclerAdapter;
import com.bridador.base.recycler.XRecyclerHolder;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.ResProductListBean;

import java.util.List;

/**
 * 商品列表 (one per row, app_last_coupons_item_layout); a tap reports the position.
 */
public class ProductListAdapter extends XRecyclerAdapter<ResProductListBean.ResultBean> {
    /**
     * Null until setOnAppItemClickListener is called; taps before then are ignored.
     */
    private Api.OnAppItemClickListener listener;

    public void setOnAppItemClickListener(Api.OnAppItemClickListener listener) {
        this.listener = listener;
    }

    public ProductListAdapter(Context context, List<ResProductListBean.ResultBean> lists, int mLayoutId) {
        super(context, lists, mLayoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bind(XRecyclerHolder holder, ResProductListBean.ResultBean bean, final int position) {
        TextView title = holder.getView(R.id.mProTitle);
        TextView sales = holder.getView(R.id.mProSales);
        TextView coupon = holder.getView(R.id.mProCoupon);
        TextView price = holder.getView(R.id.mProPrice);
        TextView gain = holder.getView(R.id.mProGain);
        ImageView img = holder.getView(R.id.mProImg);

        glide(bean.getPict_url(), img);
        title.setText(bean.getTitle());
        // Empty sales show "0人已买"; otherwise the value is shown as given, so "1200" becomes "月销:
        // 1200".
        sales.setText(TextUtils.isEmpty(bean.getMonth_sales()) ? "0人已买" : "月销: " + bean.getMonth_sales());
        coupon.setText("劵 " + bean.getCoupon_money() + " 元");
        price.setText("券后价 ¥" + bean.getCoupon_price());
        gain.setText("赚" + bean.getFanli_money() + "元");
        // A rebate of exactly 0.0 hides the earn line; any other value is shown, so 1.5 reads
        // "赚1.5元". Visibility is set on every bind, so a reused row never keeps a stale state.
        gain.setVisibility(bean.getFanli_money() == 0.0 ? View.GONE : View.VISIBLE);
        // The listener is rebound each time, so a recycled row reports the position it now holds.
        holder.getView(R.id.mProItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAppItemClick(position);
            }
        });
    }
}
