package com.veldelia.hui.shidai.activity.mine;

import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hui.shidai.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * Withdrawal from the sticky EventBean: tag = "1" (balance) or "2" (upgrade reward),
 * flag = the amount.
 */
@Bind(layoutId = R.layout.app_plain_activity)
public class AppWithdrawActivity extends BaseActivity {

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
        setTitleText("提现");
        TextView text = (TextView) findViewById(R.id.mPlainText);
        text.setText(("2".equals(bean.getTag()) ? "奖励" : "余额") + "可提现: ¥" + bean.getFlag());
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }
}
