/*
 * Reuses all of AppMainCommonFragment's loading and reply checks and changes only the adapter that
 * draws the rows.
 */
package com.veldelia.hui.shidai.fragment.main;

import android.widget.ListAdapter;

import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.adapter.MainCommonAdapter1;
import com.veldelia.hui.shidai.bean.ResMainCommonBean;

import java.util.List;

/**
 * A VIP tab page of listtype 1: as AppMainCommonFragment, shown with MainCommonAdapter1.
 */
public class AppMainCommon1Fragment extends AppMainCommonFragment {

    public static AppMainCommon1Fragment getInstance(String id) {
        // withId sets the id on the field and in the arguments, exactly as for the base page.
        return withId(new AppMainCommon1Fragment(), id);
    }

    @Override
    protected ListAdapter adapter(List<ResMainCommonBean.ResultBean.DataBean> entries) {
        // Rows are drawn by MainCommonAdapter1 with the app_main_common1_item layout.
        return new MainCommonAdapter1(getActivity(), entries, R.layout.app_main_common1_item);
    }
}
