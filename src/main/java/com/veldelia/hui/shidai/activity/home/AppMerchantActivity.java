package com.veldelia.hui.shidai.activity.home;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * 附近商家: opened from the recommend grid (type 12, after the location permission) with nothing
 * handed over; it shows its title.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppMerchantActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("附近商家");
    }

    @Override
    protected void initData() {
    }
}
