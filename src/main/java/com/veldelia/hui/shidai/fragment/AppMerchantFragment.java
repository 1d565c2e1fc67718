package com.veldelia.hui.shidai.fragment;

import com.bridador.base.base.BaseFragment;
import com.veldelia.hui.shidai.R;

/**
 * Merchant page: AppMainActivity creates it but never shows it; it has nothing to show.
 */
public class AppMerchantFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.app_plain_activity;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
