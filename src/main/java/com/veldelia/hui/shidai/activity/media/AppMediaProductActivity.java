/*
 * Shows the media shopping screen with the type id from the sticky EventBean.
 */
package com.veldelia.hui.shidai.activity.media;

import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.base.PlainStickyActivity;

/**
 * Media shopping from the sticky EventBean: tag = type id.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppMediaProductActivity extends PlainStickyActivity {

    /**
     * Only the tag is read from the event, and the title is fixed whatever the tag holds.
     */
    @Override
    protected void show(EventBean bean, TextView text) {
        setTitleText("媒体购物");
        text.setText("类型编号: " + bean.getTag());
    }
}
