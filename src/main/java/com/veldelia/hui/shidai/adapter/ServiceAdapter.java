/*
 * Binds the 我的服务 labels, one text row per string. A row tap passes its position to a single
 * listener, which maps that index back to the label list it supplied.
 */
package com.veldelia.hui.shidai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.interfaces.Api;
import com.veldelia.hui.shidai.R;

import java.util.List;

/**
 * 我的服务: one row per label; a tap reports the position.
 */
public class ServiceAdapter extends BaseListAdapter<String> {
    /**
     * Null until setOnAppItemClickListener is called; taps before then are ignored.
     */
    private Api.OnAppItemClickListener listener;

    public void setOnAppItemClickListener(Api.OnAppItemClickListener listener) {
        this.listener = listener;
    }

    public ServiceAdapter(Context context, List<String> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(BaseHolder holder, String label, final int position) {
        TextView name = holder.getView(R.id.mServiceName);
        name.setText(label);
        // Rebinding replaces the click listener, so a reused row reports the position of the label
        // it now shows.
        holder.getView(R.id.mServiceItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAppItemClick(position);
            }
        });
    }
}
