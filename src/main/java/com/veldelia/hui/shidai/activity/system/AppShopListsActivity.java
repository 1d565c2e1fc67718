/*
 * Shows a product list for the category carried by a sticky EventBean, with sort tabs,
 * pull-to-refresh, manual load-more and a switch between a one-column list and a two-column grid.
 * Every request goes through sHttpManager.getProductList with a tag that response() switches on.
 * "list" replaces the data and rebuilds both adapters, while "more_list" appends to the shared
 * productList. type comes from the event bean in initData, sort from the tab last clicked, and
 * page from the last successful reply. isList decides which of the two adapters, both built over
 * the same list, is on screen.
 */
package com.veldelia.hui.shidai.activity.system;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.XUtils;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.activity.home.AppShopDetailActivity;
import com.veldelia.hui.shidai.adapter.ProductGridAdapter;
import com.veldelia.hui.shidai.adapter.ProductListAdapter;
import com.veldelia.hui.shidai.bean.ResProductListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.ui_shop_list)
public class AppShopListsActivity extends BaseActivity implements RxJavaCallBack, OnRefreshLoadMoreListener, Api.OnAppItemClickListener, View.OnClickListener {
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
    @BindView(R.id.mProductList)
    RecyclerView mProductList;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout sRefreshLayout;
    /**
     * Overwritten from each successful reply and sent unchanged by onLoadMore; only a tab click
     * resets the field to 1.
     */
    private int page = 1;
    private String type;
    /**
     * Sort code sent with every request: "0" from btnZH, "1" and "2" alternating on btnPrice, and
     * "3" and "4" alternating on btnXL.
     */
    private String sort= "0";
    private List<ResProductListBean.ResultBean> productList;
    private ProductListAdapter listAdapter;
    private ProductGridAdapter gridAdapter;
    private boolean isList = true;//列表 or 网格
    private GridLayoutManager gridManager;
    private LinearLayoutManager listManager;
    /**
     * Indexed by setTabPic's position argument; the code passes 0, 1 or 2.
     */
    private int[] iconIds = {R.mipmap.high_price_off, R.mipmap.high_price_up, R.mipmap.high_price_down,R.mipmap.icon_select00};
    /**
     * Both start at 0; only a value of 1 makes the next click on that tab choose its second sort
     * code.
     */
    private int pricePosition;
    private int salesPosition;

    @Override
    public void initView() {
        listManager = new LinearLayoutManager(this);
        gridManager = new GridLayoutManager(this, 2);
        initEventBus(this);
        // bean is read right after initEventBus, so info() must already have stored the sticky
        // EventBean.
        setTitleText(bean.getTag());
        sRefreshLayout.setEnableAutoLoadMore(false);
        radioGroup.check(R.id.btnZH);
        // Both sortable tabs start on icon 0, the same state btnZH restores.
        setTabPic(btnPrice,0);
        setTabPic(btnXL,0);
    }

    @Override
    protected void initListener() {
        sRefreshLayout.setOnRefreshLoadMoreListener(this);
        ivState.setOnClickListener(this);
    }

    @Override
    public void initData() {
        type = bean.getFlag();
        sHttpManager.getProductList(this, type,sort, page, "list", this);
    }

    private void setTabPic(RadioButton radioButton,int position){
        // position must be a valid index into iconIds (0 to 3), or this throws
        // ArrayIndexOutOfBoundsException.
        Drawable drawable = getResources().getDrawable(iconIds[position]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @OnClick({R.id.btnPrice, R.id.btnXL, R.id.btnZH})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPrice://价格
                // Setting the other tab's position to 2 makes its next click start again at its
                // first code.
                salesPosition = 2;//重置销量位置
                btnPrice.setChecked(true);
                setTabPic(btnXL,0);//重置销量状态
                // Alternates between codes: from 0 or 2 a click picks "1" and icon 1, and from 1
                // it picks "2" and icon 2. For example, three clicks in a row send "1", "2", "1".
                if (pricePosition==1){
                    sort = "2";
                    pricePosition = 2;
                    setTabPic(btnPrice,2);
                }else {
                    sort = "1";
                    pricePosition = 1;
                    setTabPic(btnPrice,1);
                }
                break;
            case R.id.btnXL://销量
                pricePosition = 2;
                btnXL.setChecked(true);
                setTabPic(btnPrice,0);
                // Same alternation for btnXL: "3" with icon 1 from 0 or 2, and "4" with icon 2
                // from 1.
                if (salesPosition==1){
                    sort = "4";
                    salesPosition = 2;
                    setTabPic(btnXL,2);
                }else {
                    sort = "3";
                    salesPosition = 1;
                    setTabPic(btnXL,1);
                }
                break;
            case R.id.btnZH://综合
                sort = "0";//0默认综合
                // With both positions at 2, the next btnPrice or btnXL click sends "1" or "3".
                salesPosition = 2;
                pricePosition = 2;
                btnZH.setChecked(true);
                setTabPic(btnXL,0);
                setTabPic(btnPrice,0);
                break;
        }
        // Any tab click restarts at page 1 and reloads through the "list" path, which replaces the
        // list shown.
        page = 1;
        sHttpManager.getProductList(this, type,sort, page, "list", this);
    }

    /**
     * Sticky subscriber that supplies bean; its tag becomes the title and its flag becomes type.
     */
    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    @Override
    public void response(Object response, String methodName) {
        switch (methodName) {
            case "list":
                ResProductListBean resProductListBean = gson(response, ResProductListBean.class);
                // A non-200 code leaves the list and adapters as they were and only shows a toast.
                if (resProductListBean.getCode() == 200) {
                    page = resProductListBean.getPage();
                    productList = resProductListBean.getResult();
                    // Both adapters are rebuilt over the same productList on every full load, so
                    // ivState can switch modes without a reload, and an append shows up in either
                    // mode.
                    listAdapter = new ProductListAdapter(this, productList, R.layout.app_last_coupons_item_layout);
                    gridAdapter = new ProductGridAdapter(this, productList, R.layout.app_shop_item_layout);
                    mProductList.setLayoutManager(isList ? listManager : gridManager);
                    mProductList.setAdapter(isList ? listAdapter : gridAdapter);
                    listAdapter.setOnAppItemClickListener(this);
                    gridAdapter.setOnAppItemClickListener(this);
                } else {
                    toast("获取商品列表失败");
                }
                break;
            case "more_list":
                ResProductListBean moreBean = gson(response, ResProductListBean.class);
                List<ResProductListBean.ResultBean> moreList = moreBean.getResult();
                // An empty or missing page leaves page unchanged and marks the footer as having no
                // more data.
                if (moreList != null && moreList.size() > 0) {
                    page = moreBean.getPage();
                    productList.addAll(moreList);
                    if (isList) {
                        listAdapter.notifyDataSetChanged();
                    } else gridAdapter.notifyDataSetChanged();
                } else {
                    XUtils.hintDialog(this, "暂无更多数据", 2);
                    sRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // Runs for both tags, including after a non-200 code, so the refresh header or load-more
        // footer stops.
        sRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void error(String msg) {
        sRefreshLayout.closeHeaderOrFooter();
        showLog(msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Sends the page number taken from the last reply as-is, not page + 1.
        sHttpManager.getProductList(this, type,sort, page, "more_list", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Requests page 1 under the "list" tag; the page field itself only changes when the reply
        // arrives.
        sHttpManager.getProductList(this, type,sort, 1, "list", this);
    }

    @Override
    public void onAppItemClick(int position) {
        // position indexes productList, which both adapters display, so it matches whichever
        // layout is shown.
        ResProductListBean.ResultBean resultBean = productList.get(position);
        postSticky(resultBean.getTitle(), resultBean.getNum_iid(),String.valueOf(resultBean.getGoods_type()));
        goTo(AppShopDetailActivity.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivState:
                // Chooses the opposite of the current mode before flipping isList.
                mProductList.setLayoutManager(isList ? gridManager : listManager);
                mProductList.setAdapter(isList ? gridAdapter : listAdapter);
                isList = !isList;
                break;
        }
    }
}
