/*
 * Drives the login screen against the test backend: the mobile and code fields are filled, the
 * send and login buttons are tapped, their toasts are checked, and then the stored session and the
 * screen opened after login are read. Each test starts from a fresh activity with no sticky
 * events, so only openerFlagClosesLogin sees the "un_new_main" flag. The fake server supplies the
 * code it sent to a mobile, and the main looper is advanced by hand to pass the countdown and the
 * delay before the next screen opens.
 */
package com.veldelia.hui.shidai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.bridador.base.utils.SPreferences;
import com.veldelia.hui.shidai.activity.system.AppLoginActivity;
import com.veldelia.hui.shidai.activity.system.AppMainActivity;
import com.veldelia.hui.shidai.activity.system.AppPrivacyActivity;
import com.veldelia.hui.shidai.activity.system.AppSystemWebActivity;
import com.veldelia.hui.shidai.base.MyApp;
import com.veldelia.hui.shidai.utils.SPUtils;

import java.time.Duration;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppLoginActivity login;

    @Before
    public void open() {
        Env.server();
        // Sticky events are cleared before the activity starts, so a bean left by another test
        // cannot change what login does.
        EventBus.getDefault().removeAllStickyEvents();
        login = Robolectric.buildActivity(AppLoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void hint(int button, String text) {
        // Earlier toasts are reset so that toastIs can only match the toast this tap raises; the
        // expected text doubles as the failure message.
        ShadowToast.reset();
        Env.tap(login.findViewById(button));
        assertTrue(text, Env.toastIs(text));
    }

    private String next() {
        // Throws if nothing was started, which fails the test.
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    /** The code the backend sent logs in; the session is one stored state; the main screen opens. */
    @Test
    public void sentCodeLogsInAndOpensMain() {
        type(R.id.sMobile, "13800000101");
        hint(R.id.mSendVerify, "发送成功");
        TextView send = login.findViewById(R.id.mSendVerify);
        // After a send the button is disabled and counts down from 60s; one second of looper time
        // takes it to 59s.
        assertFalse(send.isEnabled());
        assertEquals("60s", send.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", send.getText().toString());
        // The code is the one the test server recorded for this mobile.
        type(R.id.sVerify, Env.server().codeFor("13800000101"));
        hint(R.id.sLogin, "登录成功");
        SPreferences s = SPreferences.get(login);
        // The login must be visible through the IS_LOGIN preference, MyApp and SPUtils alike, with
        // the same 32-character token also stored under TOKEN.
        assertTrue(s.getBoolean("IS_LOGIN") && MyApp.getIsLogin() && SPUtils.isLogin());
        assertEquals(32, SPUtils.getToken().length());
        assertEquals(SPUtils.getToken(), s.getString("TOKEN"));
        // The main screen opens only after a delay, so 1600 ms of looper time is run before it is
        // read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(AppMainActivity.class.getName(), next());
        assertTrue(login.isFinishing());
    }

    /** Mobile and code are checked before anything is sent. */
    @Test
    public void badInputOnlyHints() {
        // An empty mobile gives different hints for send and for login; "123" is rejected by both;
        // a valid mobile with no code stops at the code check.
        hint(R.id.mSendVerify, "请输入手机号");
        hint(R.id.sLogin, "手机号不能为空");
        type(R.id.sMobile, "123");
        hint(R.id.mSendVerify, "手机号不合法");
        hint(R.id.sLogin, "手机号不合法");
        type(R.id.sMobile, "13800000102");
        hint(R.id.sLogin, "验证码不能为空");
        // (?s) lets . cross line breaks; the pattern matches either mobile as a whole parameter
        // value ending in "," or "}", so no request may have carried them.
        assertFalse(Env.server().requests().toString().matches("(?s).*mobile=(123|13800000102)[,}].*"));
    }

    /** A wrong code's "code":0 reply shows the server's message and stores no session. */
    @Test
    public void wrongCodeShowsServerMessage() {
        type(R.id.sMobile, "13800000103");
        type(R.id.sVerify, "12345");
        // "12345" is not the sent code, so the server's message is shown and no token is saved.
        hint(R.id.sLogin, "验证码错误");
        assertFalse(MyApp.getIsLogin());
        assertEquals("", SPUtils.getToken());
    }

    /** Opened with the flag "un_new_main", a login closes the screen instead of opening the main one. */
    @Test
    public void openerFlagClosesLogin() {
        EventBus.getDefault().postSticky(new EventBean(null, "", "un_new_main"));
        // Env.login returns the AppLoginActivity it used, which replaces the one built in open.
        login = Env.login("13800000104");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** The privacy link opens the privacy page; the agreement link loads its URL under its title. */
    @Test
    public void linksOpenPrivacyAndAgreement() {
        Env.tap(login.findViewById(R.id.sPrivacy));
        assertEquals(AppPrivacyActivity.class.getName(), next());
        Env.tap(login.findViewById(R.id.sPrivacy1));
        // The web screen is built from the intent the agreement link started, so it loads that
        // intent's URL and title.
        AppSystemWebActivity web = Robolectric.buildActivity(AppSystemWebActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("http://agreement.example/lmxy.html",
                shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
        ArrayList<View> title = new ArrayList<>();
        web.getWindow().getDecorView().findViewsWithText(title, "用户服务协议", View.FIND_VIEWS_WITH_TEXT);
        // The title text must appear exactly once among the web screen's views.
        assertEquals(1, title.size());
    }
}
