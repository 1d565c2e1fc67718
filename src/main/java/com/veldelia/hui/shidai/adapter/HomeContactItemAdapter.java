/*
 * Shows each contact in a list row as its first name and mobile number, taken directly from the
 * Contact getters.
 */
package com.veldelia.hui.shidai.adapter;

import android.content.Context;

import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.Contact;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HomeContactItemAdapter extends CommonAdapter<Contact> {

    private final Context context;

    public HomeContactItemAdapter(Context context, int layoutId, List<Contact> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, Contact item, final int position) {
        // Only the first name is displayed; no other part of the name is combined here.
        holder.setText(R.id.name, item.getFirstName());
        holder.setText(R.id.phone,item.getMobile());
    }

}
