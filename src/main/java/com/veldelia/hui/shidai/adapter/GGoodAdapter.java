/*
 * Fills each list row with a product's name and description, and loads its picture from a URL into
 * the row's image view with Glide.
 */
package com.veldelia.hui.shidai.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.GGoodBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class GGoodAdapter extends CommonAdapter<GGoodBean.ResultBean> {

    /**
     * Kept for the Glide request. It is the same context handed to the base adapter.
     */
    private final Context context;

    public GGoodAdapter(Context context, int layoutId, List<GGoodBean.ResultBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, GGoodBean.ResultBean bean, int position) {
        holder.setText(R.id.title, bean.getName());
        holder.setText(R.id.desc, bean.getContent());
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        Glide.with(context).load(bean.getPic_url()).into(iv);
    }
}
