/*
 * Binds home-grid category items (a name plus an image loaded through glide) into a list adapter.
 * Taps go to a single listener with the position and the fixed type "cate", so a listener shared
 * with other adapters can tell where a tap came from.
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
import com.veldelia.hui.shidai.bean.HomeGridInfo;

import java.util.List;

/**
 * 首页分类格子: name and picture; a tap reports (position, "cate").
 */
public class CateGridViewAdapter extends BaseListAdapter<HomeGridInfo> {
    /**
     * Null until setOnAppItemWithTypeClickListener is called; taps before then are ignored.
     */
    private Api.OnAppItemWithTypeClickListener listener;

    public void setOnAppItemWithTypeClickListener(Api.OnAppItemWithTypeClickListener listener) {
        this.listener = listener;
    }

    public CateGridViewAdapter(Context context, List<HomeGridInfo> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(BaseHolder holder, HomeGridInfo bean, final int position) {
        TextView name = holder.getView(R.id.mCateName);
        ImageView img = holder.getView(R.id.mCateImg);
        name.setText(bean.getName());
        glide(context, bean.getPic(), img);
        // A new click listener is set on every bind, so a reused view reports the position of the
        // item it now shows.
        holder.getView(R.id.mCateItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAppItemClick(position, "cate");
            }
        });
    }
}
