package com.veldelia.hui.shidai.adapter;

import android.content.Context;

import com.veldelia.hui.shidai.bean.ResProductListBean;

import java.util.List;

/**
 * 商品格子 (two per row, app_shop_item_layout, which holds the same ids as the list row).
 */
public class ProductGridAdapter extends ProductListAdapter {

    public ProductGridAdapter(Context context, List<ResProductListBean.ResultBean> lists, int mLayoutId) {
        super(context, lists, mLayoutId);
    }
}
