/*
 * Populates a grid of labelled icons. Each label comes from the data list, and each icon comes
 * from a fixed table of nine drawable resources chosen by position.
 */
package com.veldelia.hui.shidai.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.veldelia.hui.shidai.R;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HomeGvAdapter extends CommonAdapter<String> {

    private final Context context;
    
    /**
     * Icons are matched to items by index, so the data list can hold at most nine entries; a tenth
     * position would index past the array.
     */
    int[] ids = {R.mipmap.home_icon1,R.mipmap.home_icon2,R.mipmap.home_icon3,R.mipmap.home_icon4,R.mipmap.home_icon5,R.mipmap.home_icon6,R.mipmap.home_icon7,R.mipmap.home_icon8,
    R.mipmap.home_icon9};

    public HomeGvAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, String item, final int position) {
      
        // Picasso loads a drawable resource id here; for example, position 0 gets the first icon
        // in the table.
        Picasso.with(context).load(ids[position]).into((ImageView) holder.getView(R.id.igClass));
        holder.setText(R.id.vName, item);
    }

}
