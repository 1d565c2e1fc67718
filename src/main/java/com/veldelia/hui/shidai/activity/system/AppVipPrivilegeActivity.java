package com.veldelia.hui.shidai.activity.system;

import android.text.TextUtils;

import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * Privilege web page from the sticky EventBean: tag = url, flag = title (absent from the
 * recommend grid's media entry, which gets the default title).
 */
@Bind(layoutId = R.layout.app_web_activity)
public class AppVipPrivilegeActivity extends AppWebActivity {

    @Override
    protected void initView() {
        super.initView();
        setTitleText("会员特权");
        initEventBus(this);
    }

    @Override
    protected void initData() {
        if (bean != null) {
            load(TextUtils.isEmpty(bean.getFlag()) ? "会员特权" : bean.getFlag(), bean.getTag());
        }
    }
}
