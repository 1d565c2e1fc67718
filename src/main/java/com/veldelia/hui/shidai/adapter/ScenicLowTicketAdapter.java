/*
 * Binds VIP ticket offers into a list adapter: the name, the regular price struck through, the VIP
 * price, and a reserve button. Tapping reserve passes the row's position to a single
 * ReserveTicketListener, which can look up the ticket in its own list.
 */
package com.veldelia.hui.shidai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.ResLowScenicDetailBean;

import java.util.List;

/**
 * VIP特价门票: name, the struck-through price, the VIP price and a reserve button.
 */
public class ScenicLowTicketAdapter extends BaseListAdapter<ResLowScenicDetailBean.ResultBean.VipPriceInfoBean> {
    /**
     * Null until setOnReserveTicketListener is called; reserve taps before then are ignored.
     */
    private ReserveTicketListener listener;

    public void setOnReserveTicketListener(ReserveTicketListener listener) {
        this.listener = listener;
    }

    public ScenicLowTicketAdapter(Context context, List<ResLowScenicDetailBean.ResultBean.VipPriceInfoBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResLowScenicDetailBean.ResultBean.VipPriceInfoBean bean, final int position) {
        TextView name = holder.getView(R.id.mLowTicketName);
        TextView price = holder.getView(R.id.mLowTicketPrice);
        TextView vipPrice = holder.getView(R.id.mLowTicketVipPrice);
        name.setText(bean.getName());
        price.setText("¥" + bean.getPrice());
        // The OR adds the strike-through flag while keeping the paint's other flags. Every row
        // needs the strike, so a reused view keeping it does no harm.
        price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        vipPrice.setText("VIP价 ¥" + bean.getVip_price());
        // Only the reserve button reacts, not the whole row; it is rebound each time so the
        // position matches the current item.
        holder.getView(R.id.mLowTicketReserve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onReserveTicket(position);
            }
        });
    }

    /**
     * Receives the position in this adapter's list of the ticket whose reserve button was tapped.
     */
    public interface ReserveTicketListener {
        void onReserveTicket(int position);
    }
}
