package com.veldelia.hui.shidai.activity.home;

import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.google.gson.Gson;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.base.PlainStickyActivity;

/**
 * Ticket verification from the sticky EventBean: object = the spot's tickets, tag = scenic
 * id, flag = name.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppScenicVerifyActivity extends PlainStickyActivity {

    @Override
    protected void show(EventBean bean, TextView text) {
        setTitleText(bean.getFlag());
        text.setText("景区编号: " + bean.getTag() + "\n" + new Gson().toJson(bean.getObject()));
    }
}
