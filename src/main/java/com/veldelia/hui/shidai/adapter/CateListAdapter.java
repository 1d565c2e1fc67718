/*
 * Binds recommend-page category items (a title plus an image loaded through glide) into a list
 * adapter. Taps go to a single listener with the position and the type "cate", the same type
 * CateGridViewAdapter sends.
 */
package com.veldelia.hui.shidai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.Api;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.ResRecommendCateBean;

import java.util.List;

/**
 * 推荐页分类: title and image; a tap reports (position, "cate").
 */
public class CateListAdapter extends BaseListAdapter<ResRecommendCateBean.ResultBean> {
    /**
     * Null until setOnAppItemWithTypeClickListener is called; taps before then do nothing.
     */
    private Api.OnAppItemWithTypeClickListener listener;

    public void setOnAppItemWithTypeClickListener(Api.OnAppItemWithTypeClickListener listener) {
        this.listener = listener;
    }

    public CateListAdapter(Context context, List<ResRecommendCateBean.ResultBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(BaseHolder holder, ResRecommendCateBean.ResultBean bean, final int position) {
        TextView name = holder.getView(R.id.mRecCateName);
        ImageView img = holder.getView(R.id.mRecCateImg);
        name.setText(bean.getTitle());
        glide(context, bean.getImg(), img);
        // Rebinding replaces the click listener, so a reused row reports the position it currently
        // shows rather than the one it was first built for.
        holder.getView(R.id.mRecCateItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAppItemClick(position, "cate");
            }
        });
    }
}
