/*
 * Adapts a list for a ListView or GridView. getView gets a BaseHolder for the row, recycled or
 * new, and passes it with the item and position to the subclass's convert, which fills the views.
 * The list is held by reference, so changes to it show after notifyDataSetChanged.
 */
package com.bridador.base.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A ListView/GridView adapter over a list, one row layout for all rows; subclasses fill a row in
 * convert.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;
    protected int mLayoutId;

    public BaseListAdapter(Context context, List<T> list, int mLayoutId) {
        this.context = context;
        this.list = list;
        this.mLayoutId = mLayoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // Only called for positions below getCount, which is 0 when the list is null.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder holder = BaseHolder.get(context, convertView, parent, mLayoutId);
        // convert must set every view it uses, because a recycled row still shows the previous
        // item's values.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(BaseHolder holder, T bean, int position);

    public void glide(Context context, String url, ImageView view) {
        Glide.with(context.getApplicationContext()).load(url).into(view);
    }
}
