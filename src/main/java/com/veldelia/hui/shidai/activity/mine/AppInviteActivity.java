package com.veldelia.hui.shidai.activity.mine;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * 我的邀请码: opened from the mine tab's service list with nothing handed over; it shows its title.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppInviteActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("我的邀请码");
    }

    @Override
    protected void initData() {
    }
}
