/*
 * Shows dayRob results in a two-column grid titled with the sticky EventBean's tag, with
 * pull-to-refresh and manual load-more. Requests go through sHttpManager.dayRob with a tag. "list"
 * replies go to setData, which replaces robs and the adapter, and "more" replies go to
 * setMoreData, which appends to robs. page holds the page number from the last non-empty reply;
 * load-more sends it unchanged, while refresh resets it to 1.
 */
package com.veldelia.hui.shidai.activity.system;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.activity.home.AppShopDetailActivity;
import com.veldelia.hui.shidai.adapter.DayRobAdapter;
import com.veldelia.hui.shidai.bean.ResDayRobBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.activity_shop_list_layout)
public class AppShopOtherListActivity extends BaseActivity implements RxJavaCallBack, Api.OnAppItemWithTypeClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    private List<ResDayRobBean.ResultBean> robs;
    private DayRobAdapter robAdapter;
    /**
     * Sent unchanged by onLoadMore, set to 1 by onRefresh, and otherwise taken from replies.
     */
    private int page = 1;

    @Override
    public void initView() {
        mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // Load-more runs only when the user pulls the footer, not when the list reaches its end.
        mRefresh.setEnableAutoLoadMore(false);
        initEventBus(this);
    }

    @Override
    protected void initListener() {
        mRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Relies on info() having stored the sticky EventBean after initView called initEventBus.
        setTitleText(bean.getTag());
        sHttpManager.dayRob(this, TOKEN, page, "list", this);
    }


    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    @Override
    public void response(Object response, String methodName) {
        switch (methodName) {
            case "list":
                setData(response);
                break;
            case "more":
                setMoreData(response);
                break;
        }
        // Runs after either tag, including after a non-200 reply, so the header or footer stops.
        mRefresh.closeHeaderOrFooter();
    }

    private void setMoreData(Object response) {
        ResDayRobBean resDayRobBean = gson(response, ResDayRobBean.class);
        // The code is compared as the string "200"; any other value shows the server message and
        // leaves robs untouched.
        if (!resDayRobBean.getCode().equals("200")) {
            toast(resDayRobBean.getMsg());
            return;
        }
        List<ResDayRobBean.ResultBean> resultBeans = resDayRobBean.getResult();
        // An empty page changes nothing: page stays the same and no no-more-data state is set.
        if (resultBeans != null && resultBeans.size() > 0) {
            page = resDayRobBean.getPage();
            robs.addAll(resultBeans);
            robAdapter.notifyDataSetChanged();
        }
    }

    private void setData(Object response) {
        ResDayRobBean resDayRobBean = gson(response, ResDayRobBean.class);
        if (!resDayRobBean.getCode().equals("200")) {
            toast(resDayRobBean.getMsg());
            return;
        }
        // robs and its adapter are replaced on every successful reload, an empty one included, so
        // the rows shown are always those of robs; page moves on only for a non-empty result.
        robs = resDayRobBean.getResult() != null ? resDayRobBean.getResult() : new ArrayList<ResDayRobBean.ResultBean>();
        if (robs.size() > 0) {
            page = resDayRobBean.getPage();
        }
        robAdapter = new DayRobAdapter(this, robs, R.layout.item_homelist);
        mRecycler.setAdapter(robAdapter);
        robAdapter.setOnAppItemWithTypeClickListener(this);
    }

    @Override
    public void error(String errorMsg) {
        mRefresh.closeHeaderOrFooter();
        toast(errorMsg);
    }

    @Override
    public void onAppItemClick(int position, String tag) {
        // The third value is the fixed "1", and num_iid is turned into a string by concatenation.
        postSticky(robs.get(position).getTitle(), robs.get(position).getNum_iid() + "", "1");
        goTo(AppShopDetailActivity.class);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        sHttpManager.dayRob(this, TOKEN, page, "more", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resetting page before the call means the request, and any load-more before the reply,
        // use page 1.
        page = 1;
        sHttpManager.dayRob(this, TOKEN, page, "list", this);
    }
}
