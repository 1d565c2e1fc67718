package com.veldelia.hui.shidai.activity.home;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * 油卡充值: opened from the recommend grid (type 6) with nothing handed over; it shows its title.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppOilCardActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("油卡充值");
    }

    @Override
    protected void initData() {
    }
}
