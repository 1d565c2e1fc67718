package com.veldelia.hui.shidai.activity.system;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * 设置: opened from the mine tab's avatar and service list with nothing handed over; it shows its title.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppSettingActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("设置");
    }

    @Override
    protected void initData() {
    }
}
