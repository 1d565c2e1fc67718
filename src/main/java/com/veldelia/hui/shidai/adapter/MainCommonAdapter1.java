/*
 * Fills each home list row with two images, a thumbnail and a second picture, plus the title and
 * introduction text. There is no action label or character colouring in these rows.
 */
package com.veldelia.hui.shidai.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.ResMainCommonBean;

import java.util.List;

/**
 * 功能：首页列表adapter
 */
public class MainCommonAdapter1 extends BaseListAdapter<ResMainCommonBean.ResultBean.DataBean> {

    public MainCommonAdapter1(Context context, List<ResMainCommonBean.ResultBean.DataBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(BaseHolder holder, ResMainCommonBean.ResultBean.DataBean bean, int position) {
        ImageView sAvatar = holder.getView(R.id.sAvatar);
        ImageView sImg = holder.getView(R.id.sImg);

        TextView sTitle = holder.getView(R.id.sTitle);
        TextView sDiscount = holder.getView(R.id.sDiscount);

        glide(context, bean.getThumb(), sAvatar);
        // Each image goes through the base glide helper: thumb is loaded into sAvatar and img into
        // sImg.
        glide(context, bean.getImg(), sImg);
        sTitle.setText(bean.getTitle());
        sDiscount.setText(bean.getIntroduction());

    }
}
