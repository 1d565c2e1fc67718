package com.veldelia.hui.shidai.activity.mine;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * 我的淘宝订单: opened from the mine tab once the Taobao sign-in has updated the orders with nothing
 * handed over; it shows its title.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppOrderActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("我的淘宝订单");
    }

    @Override
    protected void initData() {
    }
}
