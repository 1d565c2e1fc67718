/*
 * Binds a scenic spot's regular tickets into a plain list adapter, showing each ticket's name and
 * price; rows take no clicks.
 */
package com.veldelia.hui.shidai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.ResNormalScenicDetailBean;

import java.util.List;

/**
 * 景区门票: name and price of each ticket.
 */
public class ScenicTicketAdapter extends BaseListAdapter<ResNormalScenicDetailBean.ResultBean.TicketListBean> {

    public ScenicTicketAdapter(Context context, List<ResNormalScenicDetailBean.ResultBean.TicketListBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResNormalScenicDetailBean.ResultBean.TicketListBean bean, int position) {
        TextView name = holder.getView(R.id.mTicketName);
        TextView price = holder.getView(R.id.mTicketPrice);
        name.setText(bean.getName());
        // The price is shown as given after a "¥" sign; for example, 88 reads "¥88".
        price.setText("¥" + bean.getPrice());
    }
}
