/*
 * Robolectric tests for the keyword search and the goods list it opens. The search screen checks
 * the keyword and starts AppShopListActivity with keyword, goods_type and search extras. results()
 * and waitFor() then wait until GoodsListTest.prices of the RecyclerView equals an expected
 * comma-joined string. Requests are checked by taking the fake server's request count n before an
 * action and searching Env.requestsSince(n), so only requests made after that point count.
 */
package com.veldelia.hui.shidai;

import static com.veldelia.hui.shidai.GoodsListTest.prices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.baoyz.widget.PullRefreshLayout;
import com.veldelia.hui.shidai.activity.system.AppSearchActivity;
import com.veldelia.hui.shidai.activity.system.AppShopListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Builds the list from the given intent and fails unless its prices reach the shown string,
     * for example "59.9,45.0" for the first two goods.
     */
    private static AppShopListActivity results(Intent intent, String shown) {
        Env.server();
        AppShopListActivity a = Robolectric.buildActivity(AppShopListActivity.class, intent).setup().get();
        RecyclerView r = a.findViewById(R.id.recyc);
        assertTrue(Env.idleUntil(() -> prices(r).equals(shown)));
        return a;
    }

    /**
     * The expected string doubles as the failure message, so a timeout names the list it was
     * waiting for.
     */
    private static void waitFor(AppShopListActivity a, String shown) {
        RecyclerView r = a.findViewById(R.id.recyc);
        assertTrue(shown, Env.idleUntil(() -> prices(r).equals(shown)));
    }

    /** An empty keyword only hints; a keyword lists just the goods that hold it; the radios re-query; a tap opens the detail. */
    @Test
    public void searchListsGoodsHoldingTheKeyword() {
        Env.server();
        AppSearchActivity search = Robolectric.buildActivity(AppSearchActivity.class).setup().get();
        Env.tap(search.findViewById(R.id.mSearch));
        assertTrue(Env.toastIs("请输入搜索关键词"));
        // An empty keyword only shows the toast; no list screen is started.
        assertNull(shadowOf(search).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.mKeyword)).setText("女装");
        Env.tap(search.findViewById(R.id.mSearch));
        Intent intent = shadowOf(search).getNextStartedActivity();
        // A keyword search passes goods_type "1" and search "1" along with the keyword.
        assertEquals("女装 1 1", intent.getStringExtra("keyword") + " " + intent.getStringExtra("goods_type") + " " + intent.getStringExtra("search"));

        // The count is taken before the list is built, so its first query is among the requests
        // checked below.
        int n = Env.server().requests().size();
        AppShopListActivity a = results(intent, "59.9,45.0");
        RecyclerView r = a.findViewById(R.id.recyc);
        assertEquals(2, r.getAdapter().getItemCount());
        // Recorded requests read as path, then the parameter map; matching a prefix of the map
        // checks sort, page, goods_type and keyword in that order.
        assertTrue(Env.requestsSince(n).contains("all_search {sort=0, page=1, goods_type=1, keyword=女装"));
        // The rbPDD radio queries again with goods_type 4, and "," is the prices string that the
        // reply for that query gives.
        Env.tap(a.findViewById(R.id.rbPDD));
        waitFor(a, ",");
        assertTrue(Env.requestsSince(n).contains("goods_type=4, keyword=女装"));
        Env.tap(a.findViewById(R.id.rbQW));
        waitFor(a, "59.9,45.0");
        // Row 1 opens the goods detail; opened() reports the class followed by the title, id and
        // type it received.
        GoodsListTest.tapRow(r, 1);
        assertEquals("AppShopDetailActivity 女装 针织开衫外套|6002|1", GoodsListTest.opened(a));
    }

    /** A keyword no goods hold lists none; a pull down reloads page 1 and the spinner stops. */
    @Test
    public void keywordNoGoodsHoldListsNone() {
        Env.server();
        // The list is built straight from extras here, without going through the search screen.
        AppShopListActivity a = Robolectric.buildActivity(AppShopListActivity.class,
                new Intent().putExtra("keyword", "手机壳").putExtra("goods_type", "1")).setup().get();
        PullRefreshLayout pull = a.findViewById(R.id.pullRefreshLayout);
        int n = Env.server().requests().size();
        // autoRefresh shows the spinner and runs the refresh listener, just as a pull down would.
        pull.autoRefresh();
        // Both must hold: the spinner has stopped, and a page-1 query for this keyword has gone
        // out.
        assertTrue(Env.idleUntil(() -> !pull.isRefreshing() && Env.requestsSince(n).contains("page=1, goods_type=1, keyword=手机壳")));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyc)).getAdapter().getItemCount());
    }

    /** "9块9" from the home grid: the goods at its url's path on the app's server, without platform radios. */
    @Test
    public void urlListsTheGoodsAtItsPath() {
        int n = Env.server().requests().size();
        // With a url extra, the list queries that url's path instead of the search path.
        AppShopListActivity a = results(new Intent().putExtra("url", "https://shop.example/App/spendMoney/hdkcategoods/leixing/3/go/1")
                .putExtra("keyword", "9块9").putExtra("goods_type", "1"), "59.9,45.0");
        // The recorded request names the url's path in lower case, followed by sort 0 and page 1.
        assertTrue(Env.requestsSince(n).contains("app/spendmoney/hdkcategoods/leixing/3/go/1 {sort=0, page=1"));
        // The platform radios are hidden for a url list.
        assertEquals(View.GONE, a.findViewById(R.id.llRG).getVisibility());
    }

    /** No extras (the push popup): sort codes "1"/"2", "3"/"4", "0"; the grid mode survives a re-sort;
     *  scrolling to the end pages until "暂无更多数据"; floBtn goes back to the top. */
    @Test
    public void sortTabsToggleAndPagingToTheEnd() {
        AppShopListActivity a = results(new Intent(), "59.9,45.0");
        RecyclerView r = a.findViewById(R.id.recyc);
        // Price and sales volume each toggle between two codes on repeated taps, and 综合 gives 0;
        // "12340".charAt(i) is the code expected for tap i, for example i=3 gives '4' on the
        // second sales tap.
        int[] tabs = {R.id.btnPrice, R.id.btnPrice, R.id.btnXL, R.id.btnXL, R.id.btnZH};
        String[] shown = {"8.9,9.9", "99.0,89.0", "89.0,45.0", "9.9,8.9", "59.9,45.0"};
        for (int i = 0; i < tabs.length; i++) {
            int n = Env.server().requests().size();
            Env.tap(a.findViewById(tabs[i]));
            waitFor(a, shown[i]);
            assertTrue(Env.requestsSince(n).contains("sort=" + "12340".charAt(i) + ", page=1"));
        }
        // ivState switches to grid mode; the re-sort after it must keep the GridLayoutManager.
        Env.tap(a.findViewById(R.id.ivState));
        assertTrue(r.getLayoutManager() instanceof GridLayoutManager);
        Env.tap(a.findViewById(R.id.btnPrice));
        waitFor(a, "8.9,9.9");
        assertTrue(r.getLayoutManager() instanceof GridLayoutManager);
        Env.tap(a.findViewById(R.id.ivState));

        // Each scroll to the end loads the next page, taking the list from 8 to 10 items; the
        // scroll after that finds no more and only shows the toast.
        for (int count : new int[]{8, 10}) {
            r.scrollBy(0, 100000);
            assertTrue(Env.idleUntil(() -> r.getAdapter().getItemCount() == count));
        }
        r.scrollBy(0, 100000);
        assertTrue(Env.toastIs("暂无更多数据"));
        // The list must be scrolled away from the top, so that floBtn bringing position 0 back
        // into view proves something.
        assertTrue(((LinearLayoutManager) r.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        Env.tap(a.findViewById(R.id.floBtn));
        assertEquals(0, ((LinearLayoutManager) r.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
