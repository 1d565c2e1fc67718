package com.veldelia.hui.shidai.activity.mine;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * 新手教程: opened from the mine tab's service list with nothing handed over; it shows its title.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppMineFindActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("新手教程");
    }

    @Override
    protected void initData() {
    }
}
