/*
 * Opens many app screens under Robolectric and checks from each view tree that the screen shows
 * what it was handed. Most screens read their input from a sticky EventBean that open posts on the
 * default EventBus before the activity is built. Others get an Intent from a caller, or nothing at
 * all. shows walks the decor view, title bar included, for a visible TextView with exactly the
 * given text. web also checks the URL the screen's WebView last loaded, through its Robolectric
 * shadow.
 */
package com.veldelia.hui.shidai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.veldelia.hui.shidai.activity.home.*;
import com.veldelia.hui.shidai.activity.media.AppMediaProductActivity;
import com.veldelia.hui.shidai.activity.mine.*;
import com.veldelia.hui.shidai.activity.system.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DestinationsTest {

    /** Whether a visible TextView of the screen (title bar included) shows this text. */
    private static boolean shows(View v, String text) {
        // An invisible or gone view hides its whole subtree, so the search stops here and hidden
        // text never matches.
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The whole text is compared exactly, so a title with extra characters does not match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        // Because the instanceof test sits in the loop condition, a leaf view ends the loop at
        // once without being cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Posts the sticky bean as the caller does, then opens the screen. */
    private static View open(Class<? extends Activity> cls, Object object, String tag, String flag) {
        // Posting sticky before buildActivity lets the screen receive the bean when it subscribes
        // or reads it during setup; a plain post with no subscriber yet would be lost. Each post
        // replaces the previous sticky EventBean.
        EventBus.getDefault().postSticky(new EventBean(object, tag, flag));
        // The decor view is returned so shows() also covers the title bar outside the content
        // view.
        return Robolectric.buildActivity(cls).setup().get().getWindow().getDecorView();
    }

    private static void web(View screen, String title, String url) {
        assertTrue(title, shows(screen, title));
        // The shadow records the last loadUrl call; every web screen is expected to hold its
        // WebView under the id mWebView.
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    /** The web pages load the URL their caller hands them, under its title. */
    @Test
    public void webPagesLoadWhatTheyAreHanded() {
        // A plain Activity acts as the caller, because openMain needs a context and this
        // activity's shadow records the intent it starts.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        AppWebActivity.openMain(mine, "常见问题", "https://app.example/html/help.html");
        // The recorded intent goes to buildActivity, so the web screen receives the extras
        // openMain put in.
        web(Robolectric.buildActivity(AppWebActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get()
                .getWindow().getDecorView(), "常见问题", "https://app.example/html/help.html");
        // Here the URL travels in the bean's tag and the title in its flag.
        web(open(AppSystemWebActivity.class, null, "http://agreement.example/lmxy.html", "用户服务协议"),
                "用户服务协议", "http://agreement.example/lmxy.html");
        // The flag is empty yet 会员特权 is expected, so this screen shows its own fixed title.
        web(open(AppVipPrivilegeActivity.class, null, "https://vip.example/7", ""), "会员特权", "https://vip.example/7");
        // The flag names the calling fragment, and the title 加油 comes from the screen itself.
        web(open(AppRefuelActivity.class, null, "https://oil.example/", "AppMainRecommendFragment"), "加油", "https://oil.example/");
        // AppPrivacyActivity is handed nothing and loads a fixed URL.
        web(Robolectric.buildActivity(AppPrivacyActivity.class).setup().get().getWindow().getDecorView(),
                "隐私政策", "http://agreement.example/privacy.html");
    }

    /** The other screens show the title and data they are handed, or their own title. */
    @Test
    public void screensShowWhatTheyAreHanded() {
        // The expected text shows the screen joining object, tag and flag in one TextView, with
        // labels before the last two and newlines between them.
        assertTrue(shows(open(AppShopDetailActivity.class, "纯棉T恤", "5001", "1"), "纯棉T恤\n商品编号: 5001\n商品类型: 1"));
        assertTrue(shows(open(AppShopTypeAllActivity.class, null, "天猫", "2"), "天猫"));
        assertTrue(shows(open(AppMainCateListActivity.class, "家居", "12", "2"), "家居"));
        assertTrue(shows(open(AppMediaProductActivity.class, null, "7", ""), "类型编号: 7"));
        // The flag carries the amount that is shown after the ¥ sign.
        assertTrue(shows(open(AppWithdrawActivity.class, null, "2", "8.5"), "奖励可提现: ¥8.5"));
        // The object may be a list; only the flag, shown as the title, is checked.
        assertTrue(shows(open(AppScenicVerifyActivity.class, Arrays.asList("成人票"), "301", "青山湖景区"), "青山湖景区"));
        assertTrue(shows(open(AppReserveTicketActivity.class, "成人票", "https://img.example/s2a.jpg", ""), "\"成人票\"\nhttps://img.example/s2a.jpg"));
        // These screens get no bean of their own and are paired by index with titles, so the two
        // arrays must keep the same length and order.
        Class<?>[] plain = {AppVipActivity.class, AppScenicUpgradeActivity.class, AppOilCardActivity.class, AppTelChargeActivity.class,
                AppPrivilegeActivity.class, AppHomeBrandActivity.class, AppMerchantActivity.class, AppMapActivity.class,
                AppBazaarActivity.class, AppInviteActivity.class, AppMineFindActivity.class, AppNotificationActivity.class,
                AppOrderActivity.class, AppSettingActivity.class};
        // The titles are split on single spaces, so no title may contain one.
        String[] titles = "会员 电子导游年卡 油卡充值 话费充值 会员特权 品牌馆 附近商家 地图 我的市场 我的邀请码 新手教程 消息通知 我的淘宝订单 设置".split(" ");
        for (int i = 0; i < plain.length; i++) {
            // asSubclass turns the Class<?> from the array back into an Activity class that
            // buildActivity accepts.
            View screen = Robolectric.buildActivity(plain[i].asSubclass(Activity.class)).setup().get().getWindow().getDecorView();
            // The expected title is the failure message, so a failing run names the screen it was
            // checking.
            assertTrue(titles[i], shows(screen, titles[i]));
        }
    }
}
