package com.veldelia.hui.shidai.activity.home;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * 电子导游年卡: opened from the scenic detail's card dialog ("去购买" / "去续费") with nothing handed over; it shows its title.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppScenicUpgradeActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("电子导游年卡");
    }

    @Override
    protected void initData() {
    }
}
