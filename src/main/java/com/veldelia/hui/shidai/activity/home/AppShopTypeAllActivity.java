package com.veldelia.hui.shidai.activity.home;

import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.base.PlainStickyActivity;

/**
 * Goods of one platform from the sticky EventBean: tag = name, flag = goods type.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppShopTypeAllActivity extends PlainStickyActivity {

    @Override
    protected void show(EventBean bean, TextView text) {
        setTitleText(bean.getTag());
        text.setText(bean.getTag() + "\n商品类型: " + bean.getFlag());
    }
}
