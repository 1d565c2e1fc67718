/*
 * Runs a phone login screen: one button asks the server to send a verification code and another
 * logs in with the phone number and that code. Both actions check the number first and report
 * problems in a hint dialog. Server replies come back through response() and error(), and the
 * reply tag decides how each is handled. A good login writes the session and profile fields into
 * `s` and `SPUtils`. After a short delay the screen either just closes or opens the main screen,
 * depending on a sticky EventBean that may have been delivered to info().
 */
package com.veldelia.hui.shidai.activity.system;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.AppUtils;
import com.bridador.base.utils.TimeCount;
import com.bridador.base.utils.XUtils;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.ResLoginBean;
import com.veldelia.hui.shidai.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.ui_login)
public class AppLoginActivity extends BaseActivity implements View.OnClickListener, RxJavaCallBack {

    @BindView(R.id.sMobile)
    EditText sMobile;
    @BindView(R.id.sVerify)
    EditText sVerify;
    @BindView(R.id.sLogin)
    TextView sLogin;
    @BindView(R.id.mSendVerify)
    Button mSendVerify;
    @BindView(R.id.sPrivacy)
    TextView sPrivacy;
    @BindView(R.id.sPrivacy1)
    TextView sPrivacy1;
    /**
     * Built in initView with 60000 and 1000 and the send button, but started only after the server
     * confirms the code was sent.
     */
    private TimeCount time;


    @Override
    protected void initView() {
        hideTitleBar();
        /**
         * 验证码倒计时
         */
        time = new TimeCount(60000, 1000, mSendVerify);
        // Registers for EventBus here, so a sticky EventBean posted before this screen opened
        // still reaches info() and can steer the post-login navigation.
        initEventBus(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mSendVerify.setOnClickListener(this);
        sLogin.setOnClickListener(this);
        sPrivacy.setOnClickListener(this);
        sPrivacy1.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSendVerify:
                getVerify();
                break;
            case R.id.sLogin:
                login();
                break;
            case R.id.sPrivacy:
                goTo(AppPrivacyActivity.class);
                break;
            case R.id.sPrivacy1:
                // The agreement link shares AppSystemWebActivity: a sticky event with the address
                // and title is posted before the activity opens.
                postSticky(null, "http://agreement.example/lmxy.html", "用户服务协议");
                goTo(AppSystemWebActivity.class);
                break;
        }
    }

    /**
     * 快捷登录
     */
    private void login() {
        String mobile = getText(sMobile);
        // Checks run in order and stop at the first failure: empty number, then invalid number,
        // then empty code, so only one dialog appears.
        if (isEmpty(mobile)) {
            XUtils.hintDialog(this, "手机号不能为空", 2);
            return;
        }
        if (!AppUtils.isMobile(mobile)) {
            XUtils.hintDialog(this, "手机号不合法", 2);
            return;
        }

        String code = getText(sVerify);
        if (isEmpty(code)) {
            XUtils.hintDialog(this, "验证码不能为空", 2);
            return;
        }
        // The client id stored under "clientid" goes with the request; the reply arrives in
        // response() under the tag "login-fast", and failures arrive in error().
        sHttpManager.loginByFast(this, mobile, code, s.getString("clientid"), this);
    }


    /**
     * 获取验证码
     */
    private void getVerify() {
        String mobile = getText(sMobile);
        if (isEmpty(mobile)) {
            XUtils.hintDialog(this, "请输入手机号", 2);
            return;
        }
        if (!AppUtils.isMobile(mobile)) {
            XUtils.hintDialog(this, "手机号不合法", 2);
            return;
        }
        // The reply comes back with the tag "verify".
        sHttpManager.verify(this, mobile, "1", this);
    }

    @Override
    public void response(Object bean, String tag) {
        switch (tag) {
            case "login-fast":
                // Only a code of exactly "200" counts as success; any other code shows the
                // server's message, and no session data is written.
                ResLoginBean loginBean = gson(bean, ResLoginBean.class);
                if (loginBean.getCode().equals("200")) {
                    loginSuccess(loginBean);
                } else {
                    toast(loginBean.getMsg());
                }
                break;
            case "verify":
                XUtils.hintDialog(this, "发送成功", 1);
                // The timer starts only on a successful send, not when the button is tapped.
                time.start();
                break;
        }
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }

    /**
     * 登录成功----处理回话
     */
    private void loginSuccess(ResLoginBean loginBean) {
        ResLoginBean.ResultBean result = loginBean.getResult();
        // The session flag, token, id, phone, level and travel status go into `s`; the same login
        // data is also written through SPUtils in saveUserInfo.
        s.putBoolean("IS_LOGIN", true);
        s.putString("TOKEN", result.getToken());
        s.putString("USER_ID", String.valueOf(result.getId()));
        s.putString("USER_MOBILE", result.getPhone());
        // 更新用户数据

        s.putInt("USER_LEVEL", result.getLevel());
        s.putString("TRAVEL_STATUS", result.getTravelstatus());
        saveUserInfo(result.getId() + "", result.getToken(), result.getLevel() + "", result.getPhone(), result.getAli_account(), result.getName(), result.getNick_name(), result.getAvatar());
        XUtils.hintDialog(this, "登录成功", 1);
        // Waits 1600 ms so the success dialog is visible before navigating.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // When the sticky event carries the flag "un_new_main", this screen closes with a
                // bottom slide and returns to whatever opened it; with no event or another flag it
                // opens the main screen and then closes.
                if (bean != null && !isEmpty(bean.getFlag()) && bean.getFlag().equals("un_new_main")) {
                    finish();
                    overridePendingTransition(R.anim.from_bottom_common, R.anim.from_bottom_out);
                } else {
                    goTo(AppMainActivity.class);
                    finish();
                }
            }
        }, 1600);
    }

    /**
     * Holds the last sticky EventBean from info(); it stays null if none was posted.
     */
    EventBean bean;

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }


    /**
     * 存储本地key
     */

    public void saveUserInfo(String id, String token, String level, String user_phone, String ali_account, String ali_name, String nick_name, String avatar) {
        SPUtils.saveToken(token);
        // A level is written only when the string is empty, and then as "1".
        if (TextUtils.isEmpty(level)) {
            SPUtils.saveLevel("1");
        }
        SPUtils.savePhone(user_phone);
        SPUtils.saveAlipay(ali_account);
        SPUtils.saveAliName(ali_name);
        SPUtils.saveNickName(nick_name);
        SPUtils.saveHeadUrl(avatar);
        SPUtils.saveID(id);
    }
}
