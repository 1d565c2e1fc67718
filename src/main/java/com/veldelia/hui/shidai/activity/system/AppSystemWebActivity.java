package com.veldelia.hui.shidai.activity.system;

import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

/**
 * Web page from the sticky EventBean: tag = url, flag = title.
 */
@Bind(layoutId = R.layout.app_web_activity)
public class AppSystemWebActivity extends AppWebActivity {

    @Override
    protected void initView() {
        super.initView();
        initEventBus(this);
    }

    @Override
    protected void initData() {
        if (bean != null) {
            load(bean.getFlag(), bean.getTag());
        }
    }
}
