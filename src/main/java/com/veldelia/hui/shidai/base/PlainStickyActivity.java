package com.veldelia.hui.shidai.base;

import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.veldelia.hui.shidai.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * A destination on the plain layout that shows the sticky EventBean its caller posted; it shows nothing
 * when none was posted.
 */
public abstract class PlainStickyActivity extends BaseActivity {

    @Override
    protected void initView() {
        initEventBus(this);
    }

    @Override
    protected void initData() {
        if (bean != null) {
            show(bean, (TextView) findViewById(R.id.mPlainText));
        }
    }

    protected abstract void show(EventBean bean, TextView text);

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }
}
