/*
 * Lists nearby scenic spots by name from the first page of the scenicList request, sent with the
 * stored token and coordinates. The reply fills two parallel lists: the spot beans and their
 * names. The ArrayAdapter shows the names. A tap uses the same position to pick the bean, posts it
 * as a sticky event and opens the detail screen.
 */
package com.veldelia.hui.shidai.activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.http.rxjava.RxJavaManager;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.bean.ResScenicListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Scenic spots (scenicList) by name; a tap hands the spot to AppScenicDetailActivity, with flag
 * "low_price" for a special-price spot (one that has a sid, the id its discount detail is read by).
 */
@Bind(layoutId = R.layout.app_scenic_activity)
public class AppScenicActivity extends BaseActivity implements RxJavaCallBack, AdapterView.OnItemClickListener {
    /**
     * spots and names must stay the same length and order, since a tapped row index reads spots.
     */
    private final List<ResScenicListBean.ResultBean> spots = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView mScenicList;

    @Override
    protected void initView() {
        setTitleText("景区门票");
        mScenicList = (ListView) findViewById(R.id.mScenicList);
        // The empty view shows while names is empty, including before the reply and after a null
        // result.
        mScenicList.setEmptyView(findViewById(R.id.mScenicEmpty));
        // The adapter holds names itself, so clearing and refilling it followed by a notify
        // updates the list.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        mScenicList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mScenicList.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", s.getString("TOKEN"));
        // Only page 1 is asked for.
        map.put("page", "1");
        map.put("lat", s.getString("LATITUDE"));
        map.put("lng", s.getString("LONGITUDE"));
        RxJavaManager manager = RxJavaManager.getInstance();
        // The tag is passed along, but response does not read it.
        manager.http(this, manager.getApi().scenicList(map), "scenic_list", this);
    }

    @Override
    public void response(Object data, String tag) {
        List<ResScenicListBean.ResultBean> result = gson(data, ResScenicListBean.class).getResult();
        // Both lists are cleared first, so a repeated reply replaces the rows instead of adding to
        // them.
        spots.clear();
        names.clear();
        // A null result leaves both lists empty.
        if (result != null) {
            spots.addAll(result);
            for (ResScenicListBean.ResultBean spot : result) {
                names.add(spot.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResScenicListBean.ResultBean spot = spots.get(position);
        // The tag is empty. A blank sid gives an empty flag, and any other sid gives "low_price".
        postSticky(spot, "", isEmpty(spot.getSid()) ? "" : "low_price");
        goTo(AppScenicDetailActivity.class);
    }
}
