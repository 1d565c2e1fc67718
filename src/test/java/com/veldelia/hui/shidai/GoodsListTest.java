/*
 * Drives the two goods-list screens under Robolectric against the test backend. Each screen is
 * started after a sticky EventBean carrying its title (and, for the category list, a type) is
 * posted, and the tests wait with Env.idleUntil for rows to bind before reading them. The static
 * helpers reduce the toolbar title, the first two prices, and the screen plus sticky bean a tap
 * started to short strings for comparison. Sorting, grid toggling, paging, refresh and failure
 * replies are checked by tapping views or by calling response and error on the activity directly.
 */
package com.veldelia.hui.shidai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelia.hui.shidai.activity.system.AppShopListsActivity;
import com.veldelia.hui.shidai.activity.system.AppShopOtherListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {

    /**
     * Reads the title by position: the content view's first child holds a header group whose
     * second child is the title TextView, so changing that layout's child order breaks every title
     * check.
     */
    static CharSequence title(Activity a) {
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(1)).getText();
    }

    /** The prices the first two rows show, e.g. "19.9,29.9". */
    static String prices(RecyclerView r) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(i);
            // A row that is not yet bound has no holder and adds an empty string, so polling on
            // this value keeps waiting until both rows are laid out; stripping the "券后价 ¥" label
            // leaves just the number, e.g. "59.9".
            b.append(i > 0 ? "," : "").append(h == null ? "" : ((TextView) h.itemView.findViewById(R.id.mProPrice)).getText().toString().replace("券后价 ¥", ""));
        }
        return b.toString();
    }

    /** The screen the activity opened (or the action asked for) and the sticky bean it handed over ("-": nothing). */
    static String opened(Activity a) {
        // getNextStartedActivity consumes the intent and removeStickyEvent clears the bean, so
        // each call reports only what happened since the previous one, and no bean is left for the
        // next check.
        Intent in = shadowOf(a).getNextStartedActivity();
        EventBean b = EventBus.getDefault().removeStickyEvent(EventBean.class);
        // An intent without a component reports its action instead; otherwise the regex drops the
        // package, giving e.g. "AppShopDetailActivity", followed by the bean's object, tag and
        // flag joined with "|".
        return (in == null ? "-" : in.getComponent() == null ? in.getAction() : in.getComponent().getClassName().replaceAll(".*\\.", ""))
                + (b == null ? "" : " " + b.getObject() + "|" + b.getTag() + "|" + b.getFlag());
    }

    static void tapRow(RecyclerView r, int position) {
        // The position must already be bound, or findViewHolderForAdapterPosition returns null;
        // lowPrice's wait covers positions 0 and 1.
        Env.tap(r.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Opened from the home image "低价好货" (HomeFragment posts its name and type 31). */
    private static AppShopListsActivity lowPrice() {
        Env.server();
        // The sticky bean is posted before the activity is built, so the screen finds its title
        // and type when it starts; type 31 reappears as type=31 in the list request.
        EventBus.getDefault().postSticky(new EventBean(null, "低价好货", "31"));
        AppShopListsActivity a = Robolectric.buildActivity(AppShopListsActivity.class).setup().get();
        RecyclerView r = a.findViewById(R.id.mProductList);
        // "59.9,39.9" is the unsorted first page, so once this wait passes the initial request has
        // been answered and drawn.
        assertTrue(Env.idleUntil(() -> prices(r).equals("59.9,39.9")));
        return a;
    }

    /** The category's goods under its title; a tap opens the goods detail with that goods' title. */
    @Test
    public void goodsListShowsCategoryAndOpensDetail() {
        // The count is taken before lowPrice so that the screen's first list request falls within
        // requestsSince(n).
        int n = Env.server().requests().size();
        AppShopListsActivity a = lowPrice();
        RecyclerView r = a.findViewById(R.id.mProductList);
        assertEquals("低价好货", title(a));
        assertEquals(4, r.getAdapter().getItemCount());
        assertTrue(Env.requestsSince(n).contains("app/index/haodanku_goods {sort=0, page=1, type=31}"));
        tapRow(r, 1);
        // Row 1's title "零食 坚果大礼包" travels as the sticky bean's object, with 6003 as its tag and
        // "1" as its flag.
        assertEquals("AppShopDetailActivity 零食 坚果大礼包|6003|1", opened(a));
    }

    /** Price tapped once sorts up ("1"), again down ("2"); sales "3"/"4" likewise; 综合 "0"; switching tabs restarts at up. */
    @Test
    public void sortTabsSendCodesAndOrderGoods() {
        AppShopListsActivity a = lowPrice();
        RecyclerView r = a.findViewById(R.id.mProductList);
        // The three arrays are read in step: tap i must send sorts[i] and bring shown[i] to the
        // top, e.g. the second price tap sends "2" and shows "99.0,69.0".
        int[] tabs = {R.id.btnPrice, R.id.btnPrice, R.id.btnXL, R.id.btnXL, R.id.btnPrice, R.id.btnZH};
        String[] sorts = {"1", "2", "3", "4", "1", "0"};
        String[] shown = {"19.9,29.9", "99.0,69.0", "99.0,59.9", "39.9,29.9", "19.9,29.9", "59.9,39.9"};
        for (int i = 0; i < tabs.length; i++) {
            // Counted per tap so that only this tap's request is searched for its sort code.
            int n = Env.server().requests().size();
            Env.tap(a.findViewById(tabs[i]));
            // Copied into an effectively final local so the lambda can use it; it also names the
            // failing step in the assertion message.
            String want = shown[i];
            assertTrue(want, Env.idleUntil(() -> prices(r).equals(want)));
            assertTrue(Env.requestsSince(n).contains("sort=" + sorts[i] + ", page=1"));
        }
    }

    /** The grid mode survives a reload; load-more appends until an empty page says "暂无更多数据"; refresh starts over. */
    @Test
    public void toggleKeptOnReloadAndLoadMoreEndsWithHint() {
        AppShopListsActivity a = lowPrice();
        RecyclerView r = a.findViewById(R.id.mProductList);
        SmartRefreshLayout refresh = a.findViewById(R.id.mRefresh);
        // ivState switches the list to a grid; the price reload that follows must keep that layout
        // manager.
        Env.tap(a.findViewById(R.id.ivState));
        assertTrue(r.getLayoutManager() instanceof GridLayoutManager);
        Env.tap(a.findViewById(R.id.btnPrice));
        assertTrue(Env.idleUntil(() -> prices(r).equals("19.9,29.9")));
        assertTrue(r.getLayoutManager() instanceof GridLayoutManager);

        // autoLoadMore returns true when a load starts: the first load adds two goods (4 to 6),
        // the second comes back empty with the hint, and a third is refused.
        assertTrue(refresh.autoLoadMore());
        assertTrue(Env.idleUntil(() -> r.getAdapter().getItemCount() == 6));
        assertTrue(refresh.autoLoadMore());
        assertTrue(Env.toastIs("暂无更多数据"));
        assertFalse(refresh.autoLoadMore());
        // The refresh must return to page 1 while keeping the price sort "1" chosen above.
        int n = Env.server().requests().size();
        assertTrue(refresh.autoRefresh());
        assertTrue(Env.idleUntil(() -> !refresh.isRefreshing() && r.getAdapter().getItemCount() == 4));
        assertTrue(Env.requestsSince(n).contains("sort=1, page=1"));

        // a refused or failed reload still closes the pull
        assertTrue(refresh.autoRefresh());
        // Replies are fed straight into the activity under its "list" tag; a code 201 refusal and
        // a timeout error must each end the pull started just before.
        a.response("{\"code\":201,\"msg\":\"获取失败\"}", "list");
        assertFalse(refresh.isRefreshing());
        assertTrue(refresh.autoRefresh());
        a.error("timeout");
        assertFalse(refresh.isRefreshing());
    }

    /** Today's picks in two columns; load-more appends, refresh starts over (and paging goes on), a tap opens the detail. */
    @Test
    public void todaysPicksPageInTwoColumnsAndOpenDetail() {
        Env.server();
        // The other list screen is given only a title, with an empty flag.
        EventBus.getDefault().postSticky(new EventBean(null, "今日爆款必抢", ""));
        AppShopOtherListActivity a = Robolectric.buildActivity(AppShopOtherListActivity.class).setup().get();
        RecyclerView r = a.findViewById(R.id.mRecycler);
        SmartRefreshLayout refresh = a.findViewById(R.id.mRefresh);
        // The adapter is checked for null first because it may not be set yet right after setup.
        assertTrue(Env.idleUntil(() -> r.getAdapter() != null && r.getAdapter().getItemCount() == 4));
        assertEquals("今日爆款必抢", title(a));
        assertEquals(2, ((GridLayoutManager) r.getLayoutManager()).getSpanCount());
        assertTrue(refresh.autoLoadMore());
        assertTrue(Env.idleUntil(() -> r.getAdapter().getItemCount() == 8));
        // After a refresh back to 4, a further load-more must again give 8, which shows that
        // paging carries on after starting over.
        assertTrue(refresh.autoRefresh());
        assertTrue(Env.idleUntil(() -> !refresh.isRefreshing() && r.getAdapter().getItemCount() == 4));
        assertTrue(refresh.autoLoadMore());
        assertTrue(Env.idleUntil(() -> r.getAdapter().getItemCount() == 8));
        // Waits for row 1 to be bound so the tap below finds its holder.
        Env.idleUntil(() -> r.findViewHolderForAdapterPosition(1) != null);
        Env.tap(r.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("AppShopDetailActivity 数码 快充数据线|6006|1", opened(a));

        // an empty reload empties the grid, and the next page (the last two) then fills it; a failed pull still closes
        a.response("{\"code\":\"200\",\"result\":[]}", "list");
        assertEquals(0, r.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        assertTrue(Env.idleUntil(() -> r.getAdapter().getItemCount() == 2));
        assertTrue(refresh.autoRefresh());
        a.error("timeout");
        assertFalse(refresh.isRefreshing());
    }
}
