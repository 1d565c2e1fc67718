package com.veldelia.hui.shidai.activity.mine;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * 会员: opened from the VIP entries (banner 6, the mine tab's dredge, the scenic VIP dialog)
 * with nothing handed over; it shows its title.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppVipActivity extends BaseActivity {

    @Override
    protected void initView() {
        setTitleText("会员");
    }

    @Override
    protected void initData() {
    }
}
