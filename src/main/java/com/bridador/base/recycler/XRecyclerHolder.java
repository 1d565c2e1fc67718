/*
 * Caches the views found inside one RecyclerView row, so each id is searched for only once per
 * holder.
 */
package com.bridador.base.recycler;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class XRecyclerHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public XRecyclerHolder(View itemView) {
        super(itemView);
    }

    /**
     * The view with this id inside the item, looked up once.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        // A missing id also caches null and is searched for again on the next call.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails where the result is used.
        return (V) view;
    }
}
