package com.veldelia.hui.shidai.activity.home;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * 话费充值: opened from the recommend grid (type 7) with nothing handed over; it shows its title.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppTelChargeActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("话费充值");
    }

    @Override
    protected void initData() {
    }
}
