/*
 * Robolectric tests for the VIP tab of the main screen. vipTab() builds AppMainActivity, taps
 * sVIP, picks out the AppMainFragment and waits for its pager's adapter, storing main, vip and
 * pager for the helpers to use. For that reason it must run before page(), rows() or recommend().
 * page() finds pager children by the tag FragmentPagerAdapter gives them. recommend() waits until
 * the recommend page's replies have filled its grids and banner. The @Before step clears sticky
 * events and starts the fake server, so each test begins without leftover events.
 */
package com.veldelia.hui.shidai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridador.base.AppConstant;
import com.bridador.base.banner.XBanner;
import com.bridador.base.banner.XBannerView;
import com.bridador.base.widget.XGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelia.hui.shidai.activity.system.AppMainActivity;
import com.veldelia.hui.shidai.fragment.AppMainFragment;
import com.veldelia.hui.shidai.fragment.main.AppMainCommon1Fragment;
import com.veldelia.hui.shidai.fragment.main.AppMainCommonFragment;
import com.veldelia.hui.shidai.fragment.main.AppMainRecommendFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VipTabTest {
    /**
     * Set by vipTab(); null until it has run.
     */
    private AppMainActivity main;
    private AppMainFragment vip;
    private ViewPager pager;

    @Before
    public void clearStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
        Env.server();
    }

    private void vipTab() {
        main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        Env.tap(main.findViewById(R.id.sVIP));
        // The loop keeps the last AppMainFragment among the activity's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppMainFragment) {
                vip = (AppMainFragment) f;
            }
        }
        pager = vip.getView().findViewById(R.id.sMainPager);
        assertTrue(Env.idleUntil(() -> pager.getAdapter() != null));
    }

    private Fragment page(int i) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
        // returns null for a page not yet instantiated.
        return vip.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
    }

    /** The recommend page once its four replies have filled it. */
    private View recommend() {
        vipTab();
        View v = page(0).getView();
        // The list adapter is set, the 13 category cells are filled (one per screen expected in
        // gridBannerAndListTapsReachTheirScreens) and the banner has both pages, so their replies
        // have all arrived.
        assertTrue(Env.idleUntil(() -> ((XGridView) v.findViewById(R.id.sRecommend)).getAdapter() != null
                && ((XGridView) v.findViewById(R.id.sCateList)).getChildCount() == 13
                && banner(v).getChildCount() == 2));
        return v;
    }

    private static XBannerView banner(View v) {
        return ((XBanner) v.findViewById(R.id.mBanner)).getBannerView();
    }

    /** "精选推荐" then one tab per category; the search bar opens the search screen. */
    @Test
    public void vipTabShowsRecommendThenOneTabPerCategory() {
        vipTab();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.append(pager.getAdapter().getPageTitle(i)).append(' ');
        }
        // Each title is followed by a space, hence the trailing space in the expected string.
        assertEquals("精选推荐 视频会员 充值缴费 信用卡 ", titles.toString());
        assertTrue(page(0) instanceof AppMainRecommendFragment);
        Env.tap(vip.getView().findViewById(R.id.mSearch));
        assertEquals("AppSearchActivity", GoodsListTest.opened(main));
    }

    /**
     * Each category page's root view is a ListView. Rows read "title go;" when a row has an mGo
     * button, otherwise "title;". With no adapter the result is "", which the waits treat as not
     * loaded yet.
     */
    private static String rows(Fragment page) {
        ListView list = (ListView) page.getView();
        StringBuilder b = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView go = row.findViewById(R.id.mGo);
            b.append(((TextView) row.findViewById(R.id.sTitle)).getText()).append(go == null ? "" : " " + go.getText()).append(';');
        }
        return b.toString();
    }

    /** Each category page lists its own category's entries (the id survives FragmentAdapter.getItem). */
    @Test
    public void categoryPagesListTheirOwnEntries() {
        vipTab();
        // Jumping straight to the last page without animation makes the pager create the pages up
        // to it; the wait below holds until pages 1 to 3 all have rows.
        pager.setCurrentItem(3, false);
        assertTrue(Env.idleUntil(() -> page(3) != null && !rows(page(3)).isEmpty() && !rows(page(2)).isEmpty() && !rows(page(1)).isEmpty()));
        assertTrue(page(1) instanceof AppMainCommon1Fragment);
        assertEquals("腾讯视频;爱奇艺;", rows(page(1)));
        assertTrue(page(2) instanceof AppMainCommonFragment);
        assertEquals("话费充值 立即充值;加油卡 立即充值;", rows(page(2)));
        assertEquals("招商银行信用卡 立即申请;", rows(page(3)));
    }

    /** Images, banner, grid and list; pulling up appends pages until an empty one ends the list; a guest goes to login. */
    @Test
    public void recommendPageShowsSectionsAndPagesListToTheEnd() {
        View v = recommend();
        XGridView list = v.findViewById(R.id.sRecommend);
        SmartRefreshLayout refresh = v.findViewById(R.id.sRefresh);
        // The first page holds 4 goods; each load-more appends the next page, to 8 and then 10.
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(refresh.autoLoadMore());
        assertTrue(Env.idleUntil(() -> list.getAdapter().getCount() == 8));
        assertTrue(refresh.autoLoadMore());
        assertTrue(Env.idleUntil(() -> list.getAdapter().getCount() == 10));
        int n = Env.server().requests().size();
        assertTrue(refresh.autoLoadMore());
        // Once an empty page has come back, autoLoadMore keeps returning false, so the wait never
        // succeeds.
        assertFalse(Env.idleUntil(() -> refresh.autoLoadMore()));
        String asked = Env.requestsSince(n);
        // page=4 is the empty page that ended the list. indexOf equals lastIndexOf when "leixing"
        // appears once or not at all (both -1), so that path was queried at most once during
        // load-more.
        assertTrue(asked, asked.contains("page=4") && asked.indexOf("leixing") == asked.lastIndexOf("leixing"));

        // the six images' reply has long arrived
        Env.tap(v.findViewById(R.id.mImage1));
        assertEquals("AppVipPrivilegeActivity null|https://app.example/v/1|腾讯视频", GoodsListTest.opened(main));
        Env.tap(v.findViewById(R.id.mImage6));
        assertEquals("AppMediaProductActivity null|7|", GoodsListTest.opened(main));

        // With no login, a category cell opens the login screen instead of its target.
        Env.tap(((XGridView) v.findViewById(R.id.sCateList)).getChildAt(0));
        assertEquals("AppLoginActivity null||un_new_main", GoodsListTest.opened(main));
    }

    /** A short or missing images reply leaves the images with nothing to open; an empty first list page empties the list, and load-more then fills it. */
    @Test
    public void recommendPageTakesShortAndEmptyReplies() {
        View v = recommend();
        AppMainRecommendFragment page = (AppMainRecommendFragment) page(0);
        // Replies are fed to the fragment directly; only three images arrive, so image 5 has
        // nothing to open.
        page.response("{\"code\":\"200\",\"result\":[{\"img\":\"a\"},{\"img\":\"b\"},{\"img\":\"c\"}]}", "recommend");
        Env.tap(v.findViewById(R.id.mImage5));
        // A reply without a result clears the images, so image 1 opens nothing either. opened()
        // gives "-" when no activity was started, which covers both taps.
        page.response("{\"code\":\"200\"}", "recommend");
        Env.tap(v.findViewById(R.id.mImage1));
        assertEquals("-", GoodsListTest.opened(main));

        XGridView list = v.findViewById(R.id.sRecommend);
        // An empty result for page 1 empties the list rather than keeping the old goods.
        page.response("{\"code\":200,\"page\":1,\"result\":[]}", "recommend_list");
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(((SmartRefreshLayout) v.findViewById(R.id.sRefresh)).autoLoadMore());
        assertTrue(Env.idleUntil(() -> list.getAdapter().getCount() == 4));
    }

    /** Logged in: each grid type reaches its screen (location ones once granted), banners 6/7 and list taps too. */
    @Test
    public void gridBannerAndListTapsReachTheirScreens() {
        Env.login("13800000301");
        View v = recommend();
        XGridView grid = v.findViewById(R.id.sCateList);
        // Cell 11 needs location, so the first tap only starts the permission request.
        Env.tap(grid.getChildAt(11));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", GoodsListTest.opened(main));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(AppConstant.GD_MAP);
        // The permission result is fed by hand with two grants, matching the request; the pending
        // tap then goes on to the map.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("AppMapActivity", GoodsListTest.opened(main));

        // Indexed by grid position. "-" means cell 9 starts nothing, and cell 11 now opens the map
        // at once since location was granted.
        String[] screens = {"AppPrivilegeActivity", "AppRefuelActivity null|https://app.example/oil|AppMainRecommendFragment",
                "AppMainCateListActivity 视频会员|41|1", "AppMediaProductActivity null|8|", "AppShopTypeAllActivity null|淘宝/天猫|1",
                "AppShopTypeAllActivity null|拼多多|4", "AppOilCardActivity null||", "AppTelChargeActivity", "AppScenicActivity", "-",
                "AppSystemWebActivity null|https://app.example/card|信用卡", "AppMapActivity", "AppMerchantActivity"};
        for (int type = 0; type < screens.length; type++) {
            Env.tap(grid.getChildAt(type));
            assertEquals(screens[type], GoodsListTest.opened(main));
        }
        Env.tap(banner(v).getChildAt(0));
        assertEquals("AppVipActivity null||", GoodsListTest.opened(main));
        Env.tap(banner(v).getChildAt(1));
        assertEquals("AppVipPrivilegeActivity null|https://app.example/html/privilege.html|视频会员特权", GoodsListTest.opened(main));
        Env.tap(((XGridView) v.findViewById(R.id.sRecommend)).getChildAt(2));
        assertEquals("AppShopDetailActivity 零食 坚果大礼包|6003|1", GoodsListTest.opened(main));
    }
}
