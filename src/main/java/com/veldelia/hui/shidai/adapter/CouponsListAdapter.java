/*
 * Binds each coupon result to a list row: the thumbnail is loaded through the base adapter's glide
 * helper, and the face value, coupon name and expiry text go into their text views.
 */
package com.veldelia.hui.shidai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.ResCouponsListBean;

import java.util.List;

/**
 * 更多优惠卷adapter
 */
public class CouponsListAdapter extends BaseListAdapter<ResCouponsListBean.ResultBean> {

    public CouponsListAdapter(Context context, List<ResCouponsListBean.ResultBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResCouponsListBean.ResultBean bean, int position) {
        // Runs for each visible row, and the holder's views come from the layout id given to the
        // constructor. Every id looked up here must exist in that layout, or setting its text will
        // fail.
        ImageView mAvatar = holder.getView(R.id.mAvatar);
        TextView mPrice = holder.getView(R.id.mPrice);
        TextView mTitle = holder.getView(R.id.mTitle);
        TextView mEndTime = holder.getView(R.id.mEndTime);
        TextView mRule = holder.getView(R.id.mRule);
        glide(context, bean.getThumb(), mAvatar);
        mPrice.setText(bean.getFace_val());
        mTitle.setText(bean.getCoupon_name());
        // The expiry string is shown exactly as received after the label. No date parsing or
        // formatting happens here.
        mEndTime.setText("有效期至: " + bean.getEnd_time());
    }
}
