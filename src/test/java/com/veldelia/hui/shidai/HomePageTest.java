/*
 * Opens the main screen against the test backend, optionally logged in, and checks the home page's
 * routing: category grid cells by name, banner positions, goods rows, the twelve image slots and
 * the partner logo. Helpers clear Robolectric's queue of started activities before each tap so the
 * returned intent belongs to that tap, and they read the sticky EventBean the tapped view posted.
 * Guests are shown to be sent to the login screen. Paging of the goods list is checked through the
 * backend's request log and by feeding a refused reply straight into the HomeFragment.
 */
package com.veldelia.hui.shidai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bridador.base.banner.XBanner;
import com.bridador.base.bean.EventBean;
import com.veldelia.hui.shidai.activity.home.AppHomeBrandActivity;
import com.veldelia.hui.shidai.activity.home.AppShopDetailActivity;
import com.veldelia.hui.shidai.activity.home.AppShopTypeAllActivity;
import com.veldelia.hui.shidai.activity.mine.AppVipActivity;
import com.veldelia.hui.shidai.activity.system.AppLoginActivity;
import com.veldelia.hui.shidai.activity.system.AppMainActivity;
import com.veldelia.hui.shidai.activity.system.AppShopListActivity;
import com.veldelia.hui.shidai.activity.system.AppWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Set by open and used by every helper, so each test calls open first.
     */
    private AppMainActivity activity;

    /** Opens the app (logged in when a mobile is given) and waits until the home page has its grid, list and banner. */
    private void open(String mobile) {
        // The login happens before the activity is built, so the home page starts in that state.
        if (mobile != null) {
            Env.login(mobile);
        }
        Env.server();
        activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        // The wait covers the three parts the tests touch: 8 grid cells, 4 goods in sList, and a
        // banner click listener, which banner() calls directly.
        assertTrue(Env.idleUntil(() -> grid(R.id.sGridView) != null && grid(R.id.sGridView).getChildCount() == 8
                && grid(R.id.sList).getCount() == 4
                && ((XBanner) activity.findViewById(R.id.mBanner)).getBannerView().getOnBannerClickListener() != null));
    }

    private GridView grid(int id) {
        return activity.findViewById(id);
    }

    /** Taps a view and returns the screen it opened. */
    private Intent tap(View view) {
        // Clearing first ensures the intent read after the tap was started by this tap and not an
        // earlier action; a tap that starts nothing fails on assertNotNull.
        shadowOf(activity).clearNextStartedActivities();
        Env.tap(view);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private View cell(String name) {
        View view = Env.withText(grid(R.id.sGridView), name);
        // Climbs from the matching text up to its enclosing mCateItem, so the tap lands on the
        // whole cell rather than on its label.
        while (view.getId() != R.id.mCateItem) {
            view = (View) view.getParent();
        }
        return view;
    }

    private Intent tapCell(String name) {
        return tap(cell(name));
    }

    private Intent banner(int position) {
        shadowOf(activity).clearNextStartedActivities();
        ((XBanner) activity.findViewById(R.id.mBanner)).getBannerView().getOnBannerClickListener().onBannerClick(position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static EventBean sticky() {
        // getStickyEvent leaves the bean in place, so it reflects whatever the latest tap posted.
        return EventBus.getDefault().getStickyEvent(EventBean.class);
    }

    /** Logged in, a goods tap opens its detail with its title, the 12 image slots and sLogo open their pages. */
    @Test
    public void homePageOpensGoodsSlotsAndPartnerPage() {
        open("13800000201");
        View goods = grid(R.id.sList).getChildAt(0);
        // The title is read before tapping so it can be compared with the bean that the tap posts.
        String title = ((TextView) goods.findViewById(R.id.sTitle)).getText().toString();
        assertOpens(AppShopDetailActivity.class, tap(goods.findViewById(R.id.sItem)));
        assertEquals(title, sticky().getObject());

        for (int i = 1; i <= 12; i++) {
            // Ids mImage1 to mImage12 are looked up by name at runtime, so renaming one makes
            // getIdentifier return 0 and findViewById return null.
            View slot = activity.findViewById(activity.getResources().getIdentifier("mImage" + i, "id", activity.getPackageName()));
            assertTrue(Env.idleUntil(() -> slot.getTag() != null)); // Glide's request: "home_all" has filled the slot
            tap(slot);
            // tap has already taken the first started screen; a second one here would mean that
            // one tap opened two screens.
            assertNull("mImage" + i + " opens one screen", shadowOf(activity).getNextStartedActivity());
        }
        Intent partner = tap(activity.findViewById(R.id.sLogo));
        assertOpens(AppWebActivity.class, partner);
        assertEquals("申请合伙人", partner.getStringExtra("title"));
        // The link must end in apply_partner?uid= followed by digits only.
        assertTrue(partner.getStringExtra("url").matches(".*apply_partner\\?uid=\\d+"));
    }

    /** "签到" signs in and shows the day and the rewards; a second time the server's code 201 gives "今日已签到". */
    @Test
    public void signInShowsDialogThenAlreadySigned() {
        open("13800000202");
        // The first sign-in succeeds, and its dialog shows the streak and the 7th day's reward
        // "+1.00"; a second tap gets the server's 201 reply, shown as the "今日已签到" toast.
        Env.tap(cell("签到"));
        assertTrue(Env.toastIs("签到成功"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Env.withText(dialog, "已连续签到 1 天"));
        assertNotNull(Env.withText(dialog, "第7天\n+1.00"));
        Env.tap(cell("签到"));
        assertTrue(Env.toastIs("今日已签到"));
    }

    /** Grid taps are routed by name, banner taps by type. */
    @Test
    public void gridAndBannerRouting() {
        open("13800000203");
        // The 淘宝 cell passes its name as the sticky bean's tag and "1" as its flag; 美妆 stands for
        // names with no special route, which open a keyword search with search "1".
        assertOpens(AppShopTypeAllActivity.class, tapCell("淘宝"));
        assertEquals("淘宝", sticky().getTag());
        assertEquals("1", sticky().getFlag());
        assertOpens(AppHomeBrandActivity.class, tapCell("品牌馆"));
        assertTrue(tapCell("9块9").getStringExtra("url").endsWith("/App/spendMoney/hdkcategoods/leixing/3/go/1"));
        Intent other = tapCell("美妆");
        assertOpens(AppShopListActivity.class, other);
        assertEquals("美妆", other.getStringExtra("keyword"));
        assertEquals("1", other.getStringExtra("search"));

        // Banner 0 opens a page titled 新人指南, banner 1 opens a list searched for 9块9包邮, and banner
        // 2 opens the VIP screen.
        assertEquals("新人指南", banner(0).getStringExtra("title"));
        Intent list = banner(1);
        assertOpens(AppShopListActivity.class, list);
        assertEquals("9块9包邮", list.getStringExtra("keyword"));
        assertOpens(AppVipActivity.class, banner(2));
    }

    /** A guest's taps on the grid, the goods, the slots, sLogo and banner types 2/3 open the login from the bottom. */
    @Test
    public void guestIsSentToLoginFromTheBottom() {
        // Without a mobile nobody is logged in, so every gated tap must open AppLoginActivity.
        open(null);
        assertOpens(AppLoginActivity.class, tapCell("签到"));
        // Checks that the login screen enters with from_bottom_common as its animation.
        assertEquals(R.anim.from_bottom_common, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertOpens(AppLoginActivity.class, tap(grid(R.id.sList).getChildAt(0).findViewById(R.id.sItem)));
        assertOpens(AppLoginActivity.class, tap(activity.findViewById(R.id.mImage1)));
        assertOpens(AppLoginActivity.class, tap(activity.findViewById(R.id.sLogo)));
        // Banner 0 still opens its web page for a guest; only banners 1 and 2 are gated.
        assertOpens(AppWebActivity.class, banner(0));
        assertOpens(AppLoginActivity.class, banner(1));
        assertOpens(AppLoginActivity.class, banner(2));
    }

    /** Pulling up appends the next page until an empty last page adds nothing; pulling down reloads page 1. */
    @Test
    public void goodsListLoadsMoreUntilLastPageAndRefreshes() {
        open(null);
        SmartRefreshLayout refresh = activity.findViewById(R.id.sRefreshLayout);
        // Requests are counted from here so that only the pulls below are filtered.
        int before = Env.server().requests().size();
        for (int i = 0; i < 4; i++) {
            // autoLoadMore returns false while a pull is still open, so retrying each call until
            // it is accepted issues exactly four pulls.
            assertTrue(Env.idleUntil(refresh::autoLoadMore)); // taken once the previous pull has closed
        }
        Supplier<List<String>> pulls = () -> Env.server().requests().subList(before, Env.server().requests().size())
                .stream().filter(r -> r.startsWith("app/index/lastcoupons")).collect(Collectors.toList());
        assertTrue(Env.idleUntil(() -> pulls.get().size() == 4));
        // pages 2 and 3 hold the last goods; the empty page 4 adds nothing and is asked again
        assertTrue(pulls.get().toString().matches(".*page=2.*page=3.*page=4.*page=4.*"));
        // The 10 goods are 4 from page 1 plus 6 from pages 2 and 3.
        assertEquals(10, grid(R.id.sList).getCount());
        assertTrue(Env.idleUntil(refresh::autoRefresh));
        assertTrue(Env.idleUntil(() -> grid(R.id.sList).getCount() == 4 && !refresh.isRefreshing()));

        assertTrue(refresh.autoRefresh()); // a refused list reply still closes the pull
        android.support.v4.view.ViewPager vp = activity.findViewById(R.id.vp);
        ((com.veldelia.hui.shidai.fragment.home.HomeFragment) vp.getAdapter().instantiateItem(vp, 0))
                .response("{\"code\":\"201\",\"msg\":\"获取失败\"}", "home_list");
        assertFalse(refresh.isRefreshing());
    }
}
