/*
 * Checks the find and mine tabs of the main screen against the test backend. open starts the
 * backend, builds AppMainActivity and taps a tab. view then searches only the fragments that are
 * not hidden, because the tabs reuse ids, and row inflates one row of the mine tab's service list
 * through its adapter. Env.login stores the session the mine tab then loads, and Env.idleUntil
 * polls the main looper while replies arrive. opens taps a view and asserts the class of the next
 * started activity, taking that intent off the queue.
 */
package com.veldelia.hui.shidai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.bridador.base.bean.EventBean;
import com.bridador.base.http.rxjava.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelia.hui.shidai.activity.mine.AppBazaarActivity;
import com.veldelia.hui.shidai.activity.mine.AppInviteActivity;
import com.veldelia.hui.shidai.activity.mine.AppNotificationActivity;
import com.veldelia.hui.shidai.activity.mine.AppOrderActivity;
import com.veldelia.hui.shidai.activity.mine.AppVipActivity;
import com.veldelia.hui.shidai.activity.mine.AppWithdrawActivity;
import com.veldelia.hui.shidai.activity.system.AppLoginActivity;
import com.veldelia.hui.shidai.activity.system.AppMainActivity;
import com.veldelia.hui.shidai.activity.system.AppSettingActivity;
import com.veldelia.hui.shidai.activity.system.AppWebActivity;
import com.veldelia.hui.shidai.utils.SPUtils;

import com.veldelia.hui.shidai.fragment.AppMineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindMineTest {
    /**
     * Set by open; every helper below reads the current screen from it, so open must run first.
     */
    private AppMainActivity main;

    private void open(int tab) {
        Env.server();
        main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        // The tab is tapped after setup so its fragment is on show before any lookup.
        Env.tap(main.findViewById(tab));
    }

    /** A view of the tab on show (the tabs' layouts share ids). */
    private <T extends View> T view(int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment may have no view yet, so getView is checked for null before findViewById.
            if (!f.isHidden() && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Each call takes the intent off the shadow's queue, so the next call returns the following
     * one or null.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    private void opens(View view, Class<?> screen) {
        Env.tap(view);
        // A NullPointerException here means the tap started no activity.
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    private View row(int position) {
        ListView rows = view(R.id.mServices);
        // The row is inflated fresh through the adapter instead of taken from the list, and its
        // click target is mServiceItem.
        return rows.getAdapter().getView(position, null, rows).findViewById(R.id.mServiceItem);
    }

    private void loggedIn(String mobile) {
        Env.login(mobile);
        showMine(mobile);
    }

    private void showMine(String mobile) {
        open(R.id.sMine);
        // A dot in the balance and a matching phone mark the account reply as applied; a guest
        // sees "0" with no dot.
        assertTrue(Env.idleUntil(() -> text(R.id.sAccount1).contains(".") && text(R.id.phone).equals(mobile)));
    }

    /** The find tab lists the articles of catid 24; a tap opens AppWebActivity on its video URL. */
    @Test
    public void findTabListsArticlesAndOpensVideo() {
        open(R.id.sFind);
        ListView list = view(R.id.sFindList);
        assertTrue(Env.idleUntil(() -> list.getAdapter() != null));
        // The backend serves three articles for this list.
        assertEquals(3, list.getAdapter().getCount());
        View item = list.getAdapter().getView(1, null, list);
        assertEquals("如何分享赚钱", ((TextView) item.findViewById(R.id.title)).getText().toString());
        // performItemClick runs the list's item click listener with position 1 and id 1.
        list.performItemClick(item, 1, 1);
        Intent web = next();
        assertEquals(AppWebActivity.class.getName(), web.getComponent().getClassName());
        // The video URL reaches AppWebActivity in the "url" extra.
        assertEquals("https://video.example/a2.mp4", web.getStringExtra("url"));
    }

    /** Logged in, the tab shows phone (no nickname), grade, level icon, figures, notice dot; a pull reloads. */
    @Test
    public void mineTabShowsAccountAndRefreshes() {
        loggedIn("13800000105");
        // A new account is expected at the plain member grade with a balance of 0.00.
        assertEquals("普通会员", text(R.id.yse));
        assertEquals("0.00", text(R.id.sAccount5));
        // The notice dot depends on its own reply, hence the separate wait.
        assertTrue(Env.idleUntil(() -> view(R.id.mNoticeHint).getVisibility() == View.VISIBLE));
        assertEquals(R.drawable.icon_mine_undredge, shadowOf(((View) view(R.id.mDredge)).getBackground()).getCreatedFromResId());
        // Moves the user to grade 2 on the backend, so the next load gives different data and the
        // refresh is seen to reload.
        Env.server().setUser("13800000105", 2, "0");
        SmartRefreshLayout refresh = view(R.id.sRefreshLayout);
        // autoRefresh returns true when a refresh actually starts.
        assertTrue(refresh.autoRefresh());
        assertTrue(Env.idleUntil(() -> text(R.id.yse).equals("VIP会员")));
        assertEquals(R.drawable.icon_mine_renew, shadowOf(((View) view(R.id.mDredge)).getBackground()).getCreatedFromResId());
        // The refresh must also end, not only change the data.
        assertTrue(Env.idleUntil(() -> !refresh.isRefreshing()));
    }

    /** Withdraw 1 / 2 hand on "1" + balance / "2" + upmoney; the rows and icons reach their screens. */
    @Test
    public void mineTapsReachTheirScreens() {
        // The login activity is kept as the context and callback for the sign call below.
        AppLoginActivity login = Env.login("13800000106");
        // Counts requests first, so requestsSince sees only what the sign call sends.
        int before = Env.server().requests().size();
        // Calls the sign request directly; the mine tab is then expected to show a balance of
        // 0.10.
        new HttpManager().sign(login, SPUtils.getToken(), "sign", login);
        assertTrue(Env.idleUntil(() -> Env.requestsSince(before).contains("app/index/sine")));
        showMine("13800000106");
        assertEquals("0.10", text(R.id.sAccount1));
        opens(view(R.id.sWithdraw1), AppWithdrawActivity.class);
        EventBean sent = EventBus.getDefault().getStickyEvent(EventBean.class);
        // The withdraw screen receives tag "1" with the shown balance as flag, read back from the
        // sticky EventBean.
        assertEquals("1" + text(R.id.sAccount1), sent.getTag() + sent.getFlag());
        opens(view(R.id.sWithdraw2), AppWithdrawActivity.class);
        sent = EventBus.getDefault().getStickyEvent(EventBean.class);
        assertEquals("2" + text(R.id.sAccount2), sent.getTag() + sent.getFlag());
        opens(row(1), AppBazaarActivity.class);
        opens(row(2), AppInviteActivity.class);
        // Row 3 opens a page whose url ends with the user's stored id; "x" is only the lookup's
        // fallback.
        Env.tap(row(3));
        assertTrue(next().getStringExtra("url").endsWith("uid=" + SPUtils.getString("id", "x")));
        opens(row(5), AppSettingActivity.class);
        opens(view(R.id.mDredge), AppVipActivity.class);
        opens(view(R.id.mNotice), AppNotificationActivity.class);
        opens(view(R.id.sAvatar), AppSettingActivity.class);
    }

    /** "我的淘宝订单" signs in to Taobao, sends the order update, then opens the orders; later taps go straight there. */
    @Test
    public void taobaoOrdersSignInThenUpdate() {
        loggedIn("13800000107");
        int before = Env.server().requests().size();
        // Row 0 first signs in to Taobao, which completes later, so the wait is for any started
        // activity.
        Env.tap(row(0));
        assertTrue(Env.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(AppOrderActivity.class.getName(), next().getComponent().getClassName());
        String sent = Env.requestsSince(before);
        // The order update request must carry the Taobao session's access token.
        assertTrue(sent, sent.contains("sessionkey=" + AlibcLogin.getInstance().getSession().topAccessToken));
        int after = Env.server().requests().size();
        opens(row(0), AppOrderActivity.class);
        // A second tap opens the orders without sending updatetborder again.
        assertFalse(Env.requestsSince(after).contains("updatetborder"));
    }

    /** "一键客服" asks for the call permission and calls 4000000000 once it is granted. */
    @Test
    public void customerCallAfterPermission() {
        loggedIn("13800000108");
        Env.tap(row(4));
        // Robolectric records a permission request as a started intent with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is set on the shadow application first, then the result is delivered by hand
        // as the system would deliver it.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    /** A guest sees the login row and zeros, and every tap opens the login (flag "un_new_main"). */
    @Test
    public void guestEveryTapOpensLogin() {
        open(R.id.sMine);
        assertEquals(View.VISIBLE, view(R.id.sLoginLayout).getVisibility());
        assertEquals("0", text(R.id.sAccount1));
        int before = Env.server().requests().size();
        // Six views plus the six service rows below, and all of them must open the login screen.
        int[] ids = {R.id.sLoginLayout, R.id.sAvatar, R.id.mDredge, R.id.mNotice, R.id.sWithdraw1, R.id.sWithdraw2};
        for (int id : ids) {
            opens(view(id), AppLoginActivity.class);
        }
        for (int i = 0; i < 6; i++) {
            opens(row(i), AppLoginActivity.class);
        }
        // Only the sticky bean left by the last tap is checked.
        assertEquals("un_new_main", EventBus.getDefault().getStickyEvent(EventBean.class).getFlag());
        // While a guest taps around, no app/main/ request may be sent.
        assertFalse(Env.requestsSince(before).contains("app/main/"));

        SmartRefreshLayout refresh = view(R.id.sRefreshLayout); // a refused notice reply still closes a guest's pull
        assertTrue(refresh.autoRefresh());
        // Feeds a refused has_notice reply straight to the mine fragment's response handler.
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AppMineFragment).findFirst().map(f -> (AppMineFragment) f)
                .get().response("{\"code\":\"201\",\"msg\":\"获取失败\"}", "has_notice");
        assertFalse(refresh.isRefreshing());
    }

    /** With a token the backend refuses, the account never loads and withdrawing refuses. */
    @Test
    public void withdrawBeforeAccountLoadsRefuses() {
        // Saves a token that the backend refuses.
        SPUtils.saveToken("expired");
        open(R.id.sMine);
        // Opening is expected to raise three toasts from the refused replies, so waiting for them
        // makes sure the loads have finished.
        assertTrue(Env.idleUntil(() -> ShadowToast.shownToastCount() == 3));
        Env.tap(view(R.id.sWithdraw1));
        assertTrue(Env.toastIs("数据有误, 请稍后重试"));
        Env.tap(view(R.id.sWithdraw2));
        // The second withdraw starts nothing either.
        assertNull(next());
    }
}
