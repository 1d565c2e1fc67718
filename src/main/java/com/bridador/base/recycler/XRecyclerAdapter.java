/*
 * Gives a RecyclerView a list of items that all share one row layout. The adapter inflates that
 * layout for each new holder and hands each row's item and position to the subclass's bind method.
 * The subclass fills the row through XRecyclerHolder's cached view lookups.
 */
package com.bridador.base.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A RecyclerView adapter over a list, one item layout for all rows; subclasses fill a row in bind.
 */
public abstract class XRecyclerAdapter<T> extends RecyclerView.Adapter<XRecyclerHolder> {
    protected Context context;
    protected List<T> list;
    protected int mLayoutId;

    public XRecyclerAdapter(Context context, List<T> list, int mLayoutId) {
        this.context = context;
        // The list is kept by reference rather than copied, so callers change it and then notify
        // the adapter.
        this.list = list;
        this.mLayoutId = mLayoutId;
    }

    @Override
    public XRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params, and false leaves attaching the row to
        // RecyclerView.
        return new XRecyclerHolder(LayoutInflater.from(context).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(XRecyclerHolder holder, int position) {
        bind(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return list == null ? 0 : list.size();
    }

    protected abstract void bind(XRecyclerHolder holder, T bean, int position);

    protected void glide(String url, ImageView view) {
        // Glide is given the application context, which lets the load outlive the adapter's own
        // context.
        Glide.with(context.getApplicationContext()).load(url).into(view);
    }
}
