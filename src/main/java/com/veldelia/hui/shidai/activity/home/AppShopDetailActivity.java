package com.veldelia.hui.shidai.activity.home;

import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.base.PlainStickyActivity;

/**
 * Goods detail from the sticky EventBean: object = title, tag = item id, flag = goods type.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppShopDetailActivity extends PlainStickyActivity {

    @Override
    protected void show(EventBean bean, TextView text) {
        setTitleText(String.valueOf(bean.getObject()));
        text.setText(bean.getObject() + "\n商品编号: " + bean.getTag() + "\n商品类型: " + bean.getFlag());
    }
}
