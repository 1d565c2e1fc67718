package com.veldelia.hui.shidai.activity.home;

import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.google.gson.Gson;
import com.veldelia.hui.shidai.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * Ticket reservation from the sticky EventBean: object = the chosen ticket, tag = the
 * spot's image.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppReserveTicketActivity extends BaseActivity {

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
        setTitleText("预订门票");
        ((TextView) findViewById(R.id.mPlainText)).setText(new Gson().toJson(bean.getObject()) + "\n" + bean.getTag());
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }
}
