package com.veldelia.hui.shidai.activity.home;

import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.google.gson.Gson;
import com.veldelia.hui.shidai.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * Ticket verification from the sticky EventBean: object = the spot's tickets, tag = scenic
 * id, flag = name.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppScenicVerifyActivity extends BaseActivity {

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
        setTitleText(bean.getFlag());
        TextView text = (TextView) findViewById(R.id.mPlainText);
        text.setText("景区编号: " + bean.getTag() + "\n" + new Gson().toJson(bean.getObject()));
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }
}
