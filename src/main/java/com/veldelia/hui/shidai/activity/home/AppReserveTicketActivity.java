package com.veldelia.hui.shidai.activity.home;

import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.google.gson.Gson;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.base.PlainStickyActivity;

/**
 * Ticket reservation from the sticky EventBean: object = the chosen ticket, tag = the
 * spot's image.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppReserveTicketActivity extends PlainStickyActivity {

    @Override
    protected void show(EventBean bean, TextView text) {
        setTitleText("预订门票");
        text.setText(new Gson().toJson(bean.getObject()) + "\n" + bean.getTag());
    }
}
