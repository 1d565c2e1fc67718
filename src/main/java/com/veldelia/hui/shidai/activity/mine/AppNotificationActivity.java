package com.veldelia.hui.shidai.activity.mine;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * 消息通知: opened from the mine tab's notice button with nothing handed over; it shows its title.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppNotificationActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("消息通知");
    }

    @Override
    protected void initData() {
    }
}
