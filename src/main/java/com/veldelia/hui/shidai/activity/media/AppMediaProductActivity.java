package com.veldelia.hui.shidai.activity.media;

import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * Media shopping from the sticky EventBean: tag = type id.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppMediaProductActivity extends BaseActivity {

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
        setTitleText("媒体购物");
        ((TextView) findViewById(R.id.mPlainText)).setText("类型编号: " + bean.getTag());
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }
}
