package com.veldelia.hui.shidai.activity.home;

import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.base.PlainStickyActivity;

/**
 * A recommend-grid category from the sticky EventBean: object = title, tag = fid,
 * flag = listtype.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppMainCateListActivity extends PlainStickyActivity {

    @Override
    protected void show(EventBean bean, TextView text) {
        setTitleText(String.valueOf(bean.getObject()));
        text.setText(bean.getObject() + "\n分类编号: " + bean.getTag() + "\n列表类型: " + bean.getFlag());
    }
}
