package com.veldelia.hui.shidai.activity.system;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * 地图: opened from the recommend grid (type 11, after the location permission) with nothing handed
 * over; it shows its title.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppMapActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("地图");
    }

    @Override
    protected void initData() {
    }
}
