/*
 * Binds each message result to a list row, copying its title, creation time and description into
 * three text views as received.
 */
package com.veldelia.hui.shidai.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.HomeMsg;

import java.util.List;

public class HomeMsgAdapter extends BaseListAdapter<HomeMsg.ResultBean> {

    public HomeMsgAdapter(Context context, List<HomeMsg.ResultBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void convert(BaseHolder holder, HomeMsg.ResultBean bean, int position) {
        TextView title = holder.getView(R.id.title);
        TextView time = holder.getView(R.id.time);
        TextView content = holder.getView(R.id.content);
        title.setText(bean.getTitle());
        // The creation time is displayed as the raw string, with no formatting applied.
        time.setText(bean.getCreatetime());
        content.setText(bean.getDescription());
    }
}
