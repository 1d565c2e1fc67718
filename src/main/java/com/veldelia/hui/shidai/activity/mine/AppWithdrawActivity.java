package com.veldelia.hui.shidai.activity.mine;

import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.base.PlainStickyActivity;

/**
 * Withdrawal from the sticky EventBean: tag = "1" (balance) or "2" (upgrade reward),
 * flag = the amount.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppWithdrawActivity extends PlainStickyActivity {

    @Override
    protected void show(EventBean bean, TextView text) {
        setTitleText("提现");
        text.setText(("2".equals(bean.getTag()) ? "奖励" : "余额") + "可提现: ¥" + bean.getFlag());
    }
}
