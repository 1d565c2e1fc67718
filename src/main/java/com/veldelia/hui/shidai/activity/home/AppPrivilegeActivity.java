package com.veldelia.hui.shidai.activity.home;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * 会员特权: opened from the recommend grid (type 0) with nothing handed over; it shows its title.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppPrivilegeActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("会员特权");
    }

    @Override
    protected void initData() {
    }
}
