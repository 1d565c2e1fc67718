/*
 * Shows a paged, sortable product list. The goods come from the all-platform search call when no
 * "url" extra is given, or otherwise from a POST to that url's path on the app's base URL. Every
 * request goes through load(), which builds one parameter map (token, sort and page, plus keyword
 * and goods type for searches). It passes the call to RtRxOkHttp with a code that marks a first
 * page or a later one, and httpResponse reads that code to replace or extend the shared
 * productList. The loading and end flags keep scrolling from firing overlapping or pointless
 * next-page requests.
 */
package com.veldelia.hui.shidai.activity.system;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.bridador.base.AppConstant;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.Bind;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.activity.home.AppShopDetailActivity;
import com.veldelia.hui.shidai.adapter.ProductGridAdapter;
import com.veldelia.hui.shidai.adapter.ProductListAdapter;
import com.veldelia.hui.shidai.bean.ResProductListBean;
import com.veldelia.hui.shidai.https.HttpRxListener;
import com.veldelia.hui.shidai.https.RtRxOkHttp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Search results. The extras choose the goods: "keyword" + "goods_type" search all platforms
 * (BaseApi.getGoodsTBAllListNet); a "url" lists the goods at that url's path on the app's server.
 * Sort tabs and the list/grid toggle work as in AppShopListsActivity; the platform radios pick the
 * goods type searched; pull down reloads, the end of the list loads the next page.
 */
@Bind(layoutId = R.layout.app_shop_list_activity)
public class AppShopListActivity extends BaseActivity implements HttpRxListener, Api.OnAppItemClickListener,
        PullRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.btnZH)
    RadioButton btnZH;
    @BindView(R.id.btnPrice)
    RadioButton btnPrice;
    @BindView(R.id.btnXL)
    RadioButton btnXL;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.pullRefreshLayout)
    PullRefreshLayout pullRefreshLayout;
    @BindView(R.id.floBtn)
    ImageView floBtn;
    @BindView(R.id.rlTypeAll)
    View rlTypeAll;
    @BindView(R.id.viewbg)
    View viewbg;
    @BindView(R.id.llRG)
    LinearLayout llRG;
    @BindView(R.id.rbTB)
    RadioButton rbTB;
    @BindView(R.id.rbQuan)
    RadioButton rbQuan;
    @BindView(R.id.rbJD)
    RadioButton rbJD;
    @BindView(R.id.rbQW)
    RadioButton rbQW;
    @BindView(R.id.rbPDD)
    RadioButton rbPDD;
    @BindView(R.id.rgroup)
    RadioGroup rgroup;

    /** Any path on the app's server, for the "url" extra. */
    interface UrlApi {
        @POST
        Observable<JsonObject> goods(@Url String path, @QueryMap Map<String, String> param);
    }

    /**
     * Request codes handed to createRtRx and returned as httpResponse's code: FIRST_PAGE replaces
     * the list and scrolls to the top, while NEXT_PAGE appends.
     */
    private static final int FIRST_PAGE = 1;
    private static final int NEXT_PAGE = 2;
    /**
     * The Gson type for the "result" array, needed because a generic List type cannot be written
     * as a class literal.
     */
    private static final Type GOODS = new TypeToken<List<ResProductListBean.ResultBean>>() {
    }.getType();
    /** Goods type of each platform radio: 淘宝, 天猫, 京东, 拼多多, and "" (全网, every type). */
    private static final String[] TYPES = {"1", "2", "3", "4", ""};
    /**
     * Kept in the same order as TYPES, so index i links a radio to its goods type; for example,
     * rbJD at index 2 maps to "3".
     */
    private final int[] radios = {R.id.rbTB, R.id.rbQuan, R.id.rbJD, R.id.rbPDD, R.id.rbQW};
    /**
     * Indexed by setTabPic's position: 0 is the unsorted icon, 1 ascending and 2 descending.
     */
    private final int[] iconIds = {R.mipmap.high_price_off, R.mipmap.high_price_up, R.mipmap.high_price_down};
    /**
     * Both adapters share this one list, and only httpResponse fills it, so switching layouts
     * keeps the items.
     */
    private final List<ResProductListBean.ResultBean> productList = new ArrayList<>();
    private ProductListAdapter listAdapter;
    private ProductGridAdapter gridAdapter;
    private LinearLayoutManager listManager;
    private GridLayoutManager gridManager;
    private String keyword;
    private String goodsType;
    private String url;
    /** "0" 综合, "1"/"2" price up/down, "3"/"4" sales up/down. */
    private String sort = "0";
    /**
     * The page that the next scroll-to-bottom requests; httpResponse sets it after each reply.
     */
    private int page = 1;
    private boolean isList = true;
    /**
     * True from load() until httpResponse runs, which blocks a second next-page request while one
     * is in flight.
     */
    private boolean loading;
    /**
     * Set when a reply brings no goods, so scrolling stops asking for more until a later reply has
     * some.
     */
    private boolean end;

    @Override
    protected void initView() {
        // extra() turns a missing extra into "", so the isEmpty tests and the map values never see
        // null.
        keyword = extra("keyword");
        goodsType = extra("goods_type");
        url = extra("url");
        setTitleText(isEmpty(keyword) ? "搜索结果" : keyword);
        listManager = new LinearLayoutManager(this);
        gridManager = new GridLayoutManager(this, 2);
        listAdapter = new ProductListAdapter(this, productList, R.layout.app_last_coupons_item_layout);
        gridAdapter = new ProductGridAdapter(this, productList, R.layout.app_shop_item_layout);
        recyc.setLayoutManager(listManager);
        recyc.setAdapter(listAdapter);
        // Marks the 综合 tab to match the initial sort "0".
        radioGroup.check(R.id.btnZH);
        setTabPics();
        // A url names its own goods, so the platform radios serve keyword searches only.
        llRG.setVisibility(isEmpty(url) ? View.VISIBLE : View.GONE);
        // Checks the radio whose type equals the goods_type extra; for example, "3" checks rbJD
        // and a missing extra ("") checks rbQW. A type outside TYPES leaves every radio unchecked.
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equals(goodsType)) {
                rgroup.check(radios[i]);
            }
        }
    }

    @Override
    protected void initListener() {
        listAdapter.setOnAppItemClickListener(this);
        gridAdapter.setOnAppItemClickListener(this);
        pullRefreshLayout.setOnRefreshListener(this);
        rgroup.setOnCheckedChangeListener(this);
        recyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means the user is scrolling down, and canScrollVertically(1) being false
                // means the bottom has been reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    // Asks for the stored next page; load() itself drops the call while a request
                    // is running or after the end was reached.
                    load(page);
                }
            }
        });
    }

    @Override
    protected void initData() {
        load(1);
    }

    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    /**
     * Calls with p = 1 always go through, even while another request runs, so a refresh, sort or
     * platform change is never dropped; only later pages are held back by loading and end.
     */
    private void load(int p) {
        if (p > 1 && (loading || end)) {
            return;
        }
        loading = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", TOKEN);
        map.put("sort", sort);
        map.put("page", String.valueOf(p));
        Observable<?> call;
        // With no url this is a keyword search; a url endpoint gets only token, sort and page.
        if (isEmpty(url)) {
            map.put("keyword", keyword);
            map.put("goods_type", goodsType);
            call = RtRxOkHttp.getApiService().getGoodsTBAllListNet(map);
        } else {
            call = urlApi().goods(path(url), map);
        }
        // The code chosen here decides in httpResponse whether the goods replace the list or
        // extend it.
        RtRxOkHttp.getInstance().createRtRx(this, call, this, p > 1 ? NEXT_PAGE : FIRST_PAGE);
    }

    /** The url's path and query, relative to the base URL (its host is not used). */
    private static String path(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath().replaceFirst("^/+", "");
        return uri.getEncodedQuery() == null ? path : path + "?" + uri.getEncodedQuery();
    }

    private static UrlApi urlApi() {
        String base = AppConstant.baseUrl();
        return new Retrofit.Builder()
                .baseUrl(base.endsWith("/") ? base : base + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(UrlApi.class);
    }

    @Override
    public void httpResponse(Object data, boolean isSuccess, int code) {
        // Cleared before any check, so a failed or malformed reply still lets later loads and
        // pull-to-refresh run.
        loading = false;
        pullRefreshLayout.setRefreshing(false);
        // The reply is turned back into a JSON tree so that "result" and "page" can be read the
        // same way, whichever call produced it.
        JsonElement tree = new Gson().toJsonTree(data);
        if (!isSuccess || !tree.isJsonObject()) {
            return;
        }
        JsonObject reply = tree.getAsJsonObject();
        JsonElement result = reply.get("result");
        // A missing or non-array result counts as no goods, which also marks the end below.
        List<ResProductListBean.ResultBean> goods = result != null && result.isJsonArray()
                ? new Gson().<List<ResProductListBean.ResultBean>>fromJson(result, GOODS)
                : new ArrayList<ResProductListBean.ResultBean>();
        // A first page replaces whatever was listed; a later page is appended.
        if (code == FIRST_PAGE) {
            productList.clear();
        }
        productList.addAll(goods);
        // Notifies whichever adapter is current; both read productList.
        recyc.getAdapter().notifyDataSetChanged();
        end = goods.isEmpty();
        // Takes the reply's "page" value when it is a primitive; otherwise it counts up, so after
        // page 1 the next scroll asks for page 2.
        page = reply.has("page") && reply.get("page").isJsonPrimitive() ? reply.get("page").getAsInt() : page + 1;
        // A fresh first page scrolls to the top; a later page that came back empty shows the
        // no-more-data hint instead.
        if (code == FIRST_PAGE) {
            recyc.scrollToPosition(0);
        } else if (end) {
            hint("暂无更多数据", 2, false);
        }
    }

    private void setTabPics() {
        // Maps sort to an icon index: "1" gives 1, "2" gives 2 and anything else 0, and the sales
        // tab does the same with "3" and "4". The tab not in use therefore shows the off icon.
        setTabPic(btnPrice, "1".equals(sort) ? 1 : "2".equals(sort) ? 2 : 0);
        setTabPic(btnXL, "3".equals(sort) ? 1 : "4".equals(sort) ? 2 : 0);
    }

    private void setTabPic(RadioButton radioButton, int position) {
        Drawable drawable = getResources().getDrawable(iconIds[position]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @OnClick({R.id.btnZH, R.id.btnPrice, R.id.btnXL, R.id.ivState, R.id.floBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sort changes fall through to setTabPics and a first-page load; the layout toggle and
            // scroll-to-top return early because they change no data.
            case R.id.btnPrice:
                // Price up first, then each tap flips the direction.
                sort = "1".equals(sort) ? "2" : "1";
                break;
            case R.id.btnXL:
                // Sales works like price: the first tap gives "3" (up) and later taps alternate.
                // Coming from price "2", one tap gives "3".
                sort = "3".equals(sort) ? "4" : "3";
                break;
            case R.id.btnZH:
                sort = "0";
                break;
            case R.id.ivState:
                // Swaps both the layout manager and the adapter; because productList is shared,
                // the items stay without a reload.
                isList = !isList;
                recyc.setLayoutManager(isList ? listManager : gridManager);
                recyc.setAdapter(isList ? listAdapter : gridAdapter);
                return;
            case R.id.floBtn:
                recyc.scrollToPosition(0);
                return;
            default:
                return;
        }
        setTabPics();
        load(1);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Finds the checked radio's index and takes its goods type (for example, rbPDD at index 3
        // gives "4"), then reloads from the first page.
        for (int i = 0; i < radios.length; i++) {
            if (radios[i] == checkedId) {
                goodsType = TYPES[i];
            }
        }
        load(1);
    }

    @Override
    public void onRefresh() {
        load(1);
    }

    @Override
    public void onAppItemClick(int position) {
        // position indexes productList. The title, item id and goods type are posted as a sticky
        // event before the detail screen starts, so it can read them on creation.
        ResProductListBean.ResultBean item = productList.get(position);
        postSticky(item.getTitle(), item.getNum_iid(), item.getGoods_type());
        goTo(AppShopDetailActivity.class);
    }
}
