package com.veldelia.hui.shidai.activity.home;

import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * Goods detail from the sticky EventBean: object = title, tag = item id, flag = goods type.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppShopDetailActivity extends BaseActivity {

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
        setTitleText(String.valueOf(bean.getObject()));
        TextView text = (TextView) findViewById(R.id.mPlainText);
        text.setText(bean.getObject() + "\n商品编号: " + bean.getTag() + "\n商品类型: " + bean.getFlag());
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }
}
