package com.veldelia.hui.shidai.activity.home;

import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * Goods of one platform from the sticky EventBean: tag = name, flag = goods type.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppShopTypeAllActivity extends BaseActivity {

    @Override
    protected void initView() {
        initEventBus(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        if (bean == null) {
            return;
        }
        setTitleText(bean.getTag());
        ((TextView) findViewById(R.id.mPlainText)).setText(bean.getTag() + "\n商品类型: " + bean.getFlag());
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }
}
