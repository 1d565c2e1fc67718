/*
 * Lists the products of one category with pull-to-refresh and manual load-more, and opens the
 * detail screen for a tapped product. The first load and each refresh request page 1 under the tag
 * "list", which replaces the list; load-more requests the stored page under "more_list", which
 * appends. Both kinds of reply arrive in response(), where the tag picks the branch and page is
 * taken from the reply itself. bind() has to run before initData, or the request goes out for the
 * category "".
 */
package com.veldelia.hui.shidai.fragment.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.XUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.activity.home.AppShopDetailActivity;
import com.veldelia.hui.shidai.adapter.ProductListAdapter;
import com.veldelia.hui.shidai.bean.ResProductListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A home tab after the first: the goods of its category (getProductList, sort "0"), pull down to
 * reload, pull up for the next page; a tap opens the goods detail.
 */
public class TwoHomeFragment extends BaseFragment
        implements RxJavaCallBack, OnRefreshLoadMoreListener, Api.OnAppItemClickListener {
    private final List<ResProductListBean.ResultBean> productList = new ArrayList<>();
    private SmartRefreshLayout sRefresh;
    private ProductListAdapter listAdapter;
    /**
     * Empty when the page was never bound or was bound with null; it is sent as is to
     * getProductList.
     */
    private String cateId = "";
    /**
     * Holds the page number the last successful reply carried; onLoadMore sends it unchanged, so
     * the server's value decides which page comes next.
     */
    private int page = 1;

    /**
     * Binds the page to its category; AppHomeFragment passes 0, 0 for the other two.
     */
    public TwoHomeFragment bind(String id, int position, int type) {
        // position and type are ignored; only the id is kept, and returning this allows chaining
        // after construction.
        cateId = id == null ? "" : id;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_two_home_fragment;
    }

    @Override
    protected void initView() {
        sRefresh = (SmartRefreshLayout) getView().findViewById(R.id.mRefresh);
        RecyclerView mProductList = (RecyclerView) getView().findViewById(R.id.mProductList);
        listAdapter = new ProductListAdapter(getActivity(), productList, R.layout.app_last_coupons_item_layout);
        mProductList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mProductList.setAdapter(listAdapter);
        // Load-more starts only when the user pulls up, not automatically on reaching the end of
        // the list.
        sRefresh.setEnableAutoLoadMore(false);
    }

    @Override
    protected void initListener() {
        sRefresh.setOnRefreshLoadMoreListener(this);
        listAdapter.setOnAppItemClickListener(this);
    }

    @Override
    protected void initData() {
        sHttpManager.getProductList(getActivity(), cateId, "0", 1, "list", this);
    }

    @Override
    public void response(Object data, String tag) {
        // Unlike the beans whose code is a string, this code is compared as a number.
        ResProductListBean bean = gson(data, ResProductListBean.class);
        List<ResProductListBean.ResultBean> result = bean.getResult();
        // A failed code only shows a toast; the list and page stay as they were.
        if (bean.getCode() != 200) {
            toast("获取商品列表失败");
        } else if ("list".equals(tag)) {
            productList.clear();
            addPage(bean, result);
            sRefresh.setNoMoreData(false);
        } else if (result != null && result.size() > 0) {
            addPage(bean, result);
        } else {
            XUtils.hintDialog(getActivity(), "暂无更多数据", 2);
            sRefresh.finishLoadMoreWithNoMoreData();
        }
        // Every reply, successful or not, ends the running header or footer animation.
        sRefresh.closeHeaderOrFooter();
    }

    private void addPage(ResProductListBean bean, List<ResProductListBean.ResultBean> result) {
        // A null result list still takes over the reply's page and redraws the list.
        if (result != null) {
            productList.addAll(result);
        }
        page = bean.getPage();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String msg) {
        // On a request error the animation stops and the message only goes to the log; the user
        // sees nothing.
        sRefresh.closeHeaderOrFooter();
        showLog(msg);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        sHttpManager.getProductList(getActivity(), cateId, "0", 1, "list", this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        sHttpManager.getProductList(getActivity(), cateId, "0", page, "more_list", this);
    }

    @Override
    public void onAppItemClick(int position) {
        // position is used directly as an index into productList.
        ResProductListBean.ResultBean item = productList.get(position);
        // The product's title, num_iid and goods_type are posted before goTo opens
        // AppShopDetailActivity.
        postSticky(item.getTitle(), item.getNum_iid(), item.getGoods_type());
        goTo(AppShopDetailActivity.class);
    }
}
