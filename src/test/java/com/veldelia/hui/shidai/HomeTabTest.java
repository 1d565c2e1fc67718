/*
 * Checks the category strip of the home tab on the main screen. Categories from the test backend
 * become TabLayout tabs over a ViewPager whose first page is a HomeFragment and whose later ones
 * are TwoHomeFragment, alongside a ViewFlipper of notices, a popup grid for picking a page and a
 * search entry. tabsOf waits for the four categories before any tab is read. One test starts
 * offline to reach the Wifi dialog and retries once the network is back; another pages a
 * category's goods to the end.
 */
package com.veldelia.hui.shidai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelia.hui.shidai.activity.system.AppMainActivity;
import com.veldelia.hui.shidai.activity.system.AppSearchActivity;
import com.veldelia.hui.shidai.base.MyApp;
import com.veldelia.hui.shidai.fragment.home.HomeFragment;
import com.veldelia.hui.shidai.fragment.home.TwoHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private static AppMainActivity open() {
        Env.server();
        return Robolectric.buildActivity(AppMainActivity.class).setup().get();
    }

    private static TabLayout tabsOf(AppMainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.cateTab);
        // Tabs appear once the categories load, so tests wait here for all four before reading any
        // of them.
        assertTrue(Env.idleUntil(() -> tabs.getTabCount() == 4));
        return tabs;
    }

    /** The categories become tabs over their pages, the notice lines show, the popup picks a page, search opens. */
    @Test
    public void categoriesAsTabsWithNoticesPopupAndSearch() {
        AppMainActivity activity = open();
        TabLayout tabs = tabsOf(activity);
        assertEquals("精选", tabs.getTabAt(0).getText());
        assertEquals("美食", tabs.getTabAt(2).getText());
        ViewPager vp = activity.findViewById(R.id.vp);
        PagerAdapter pages = vp.getAdapter();
        assertTrue(pages.instantiateItem(vp, 0) instanceof HomeFragment);
        assertTrue(pages.instantiateItem(vp, 3) instanceof TwoHomeFragment);
        ViewFlipper notices = activity.findViewById(R.id.vb_view);
        assertTrue(Env.idleUntil(() -> notices.getChildCount() == 3));
        assertEquals("用户138****0001 刚刚领取了10元优惠券", ((TextView) notices.getChildAt(0).findViewById(R.id.txt)).getText());

        Env.tap(activity.findViewById(R.id.home_top));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = popup.getContentView().findViewById(R.id.rview_type);
        // The popup's RecyclerView is measured at an exact 1080-pixel width with an unspecified
        // height and laid out by hand, because it creates its child views only on layout and
        // getChildAt(2) needs them.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // Picking the third cell must move both the pager and the tab strip to position 2 and
        // close the popup.
        Env.tap(grid.getChildAt(2).findViewById(R.id.rlAll));
        assertEquals(2, vp.getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
        assertFalse(popup.isShowing());

        Env.tap(activity.findViewById(R.id.lineLaySearch));
        assertEquals(AppSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** With the network off the Wifi dialog shows; its retry, once online, loads the categories. */
    @Test
    public void noNetworkShowsWifiDialogWhoseRetryLoadsCategories() {
        // The static category list is cleared first, so this start has no categories to show until
        // the retry loads them.
        MyApp.listType = null;
        ShadowConnectivityManager network = shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // The current network info is kept so it can be restored after the dialog appears.
        NetworkInfo online = ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        AppMainActivity activity = open();
        // The retry button is found by its text in the latest dialog; while offline the strip
        // stays empty.
        View retry = Env.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重新加载");
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.cateTab)).getTabCount());

        network.setActiveNetworkInfo(online);
        // Retrying with the network back must load the four tabs, which tabsOf waits for.
        Env.tap(retry);
        tabsOf(activity);
    }

    /** A later tab lists its category's goods; pulling up past its last page hints "暂无更多数据" and stops asking. */
    @Test
    public void categoryPageListsItsGoodsUntilTheLastPage() {
        AppMainActivity activity = open();
        TabLayout tabs = tabsOf(activity);
        int before = Env.server().requests().size();
        tabs.getTabAt(2).select();
        TwoHomeFragment page = (TwoHomeFragment) ((ViewPager) activity.findViewById(R.id.vp)).getAdapter()
                .instantiateItem((ViewPager) activity.findViewById(R.id.vp), 2);
        RecyclerView list = page.getView().findViewById(R.id.mProductList);
        assertTrue(Env.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        // Selecting the third tab must send its category as type=12.
        assertTrue(Env.requestsSince(before).contains("type=12"));

        SmartRefreshLayout refresh = page.getView().findViewById(R.id.mRefresh);
        // The first load-more finds no further goods and shows the hint; after that autoLoadMore
        // is refused and no request is sent, so the list keeps its three goods.
        refresh.autoLoadMore();
        assertTrue(Env.toastIs("暂无更多数据"));
        int asked = Env.server().requests().size();
        assertFalse(refresh.autoLoadMore());
        assertEquals(asked, Env.server().requests().size());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
