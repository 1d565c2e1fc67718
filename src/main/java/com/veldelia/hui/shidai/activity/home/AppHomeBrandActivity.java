package com.veldelia.hui.shidai.activity.home;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * 品牌馆: opened from the home grid's "品牌馆" with nothing handed over; it shows its title.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppHomeBrandActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("品牌馆");
    }

    @Override
    protected void initData() {
    }
}
