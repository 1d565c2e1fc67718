/*
 * Supplies a list of strings to an AbsListView through the library's common adapter, using the
 * given row layout.
 */
package com.veldelia.hui.shidai.adapter;

import android.content.Context;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class DemoAdapter extends CommonAdapter<String> {

    public DemoAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String string, int position) {

    }
}
