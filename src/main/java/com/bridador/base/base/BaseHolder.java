/*
 * Caches a row view and the child views looked up in it. get either reuses the holder stored in a
 * recycled row's tag or inflates the layout and tags the new view. getView looks up each id once,
 * then serves it from a SparseArray.
 */
package com.bridador.base.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The row holder of BaseListAdapter, kept in the row view's tag so recycled rows reuse it.
 */
public class BaseHolder {
    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    private BaseHolder(View convertView) {
        mConvertView = convertView;
        // The holder is stored in the tag so that get can find it when the row is recycled.
        convertView.setTag(this);
    }

    public static BaseHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A recycled view whose tag is not a BaseHolder is not reused; a fresh row is inflated
        // instead.
        if (convertView != null && convertView.getTag() instanceof BaseHolder) {
            return (BaseHolder) convertView.getTag();
        }
        return new BaseHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        // A missing id is stored as null, which counts as not cached, so it is looked up again on
        // every call.
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked, so a wrong expected type fails with a ClassCastException at the
        // caller's assignment.
        return (V) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
