/*
 * Draws the left-hand category column. The checked category gets a white background and a visible
 * indicator, while unchecked ones get a grey background with the indicator hidden.
 */
package com.veldelia.hui.shidai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.HomeClassBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class LeftClassAdapter extends CommonAdapter<HomeClassBean.ResultBean> {

    private final Context context;

    public LeftClassAdapter(Context context, int layoutId, List<HomeClassBean.ResultBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, HomeClassBean.ResultBean item, int position) {

        TextView title = holder.getView(R.id.title);
        TextView left_tv = holder.getView(R.id.left_tv);
        View all_class = holder.getView(R.id.all_class);

        title.setText(item.getCategory_name());
        // Both branches set the background and the visibility, so a recycled row always reflects
        // its own check state.
        if (item.isCheck()) {
            all_class.setBackgroundColor(context.getResources().getColor(R.color.white));
            left_tv.setVisibility(View.VISIBLE);
        } else {
            all_class.setBackgroundColor(context.getResources().getColor(R.color.gray_f1));
            // INVISIBLE keeps the indicator's space, so titles stay aligned between checked and
            // unchecked rows.
            left_tv.setVisibility(View.INVISIBLE);
        }
    }

}
