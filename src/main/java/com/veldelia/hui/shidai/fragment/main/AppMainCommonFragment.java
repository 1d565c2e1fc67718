/*
 * Loads one category's entries through getMainCateDetail, sending the category id and the session
 * token, and shows them in a ListView. Instances come from getInstance or withId, which set the id
 * before the fragment is attached; subclasses override adapter() to change only how the rows look.
 * A reply is used only when its code is "200" and it carries non-null result data.
 */
package com.veldelia.hui.shidai.fragment.main;

import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bridador.base.base.BaseFragment;
import com.bridador.base.http.rxjava.RxJavaManager;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.adapter.MainCommonAdapter;
import com.veldelia.hui.shidai.bean.ResMainCommonBean;

import java.util.HashMap;
import java.util.List;

/**
 * A VIP tab page (listtype 2 and 3): the entries of its category (getMainCateDetail) shown with
 * MainCommonAdapter.
 */
public class AppMainCommonFragment extends BaseFragment implements RxJavaCallBack {
    /** FragmentAdapter.getItem replaces the arguments, so the id is kept here as well. */
    private String cateId;
    private ListView mCommonList;

    public static AppMainCommonFragment getInstance(String id) {
        return withId(new AppMainCommonFragment(), id);
    }

    /**
     * Generic so that each subclass gets its own type back; a null id is stored as "" and written
     * to the cate_id argument too.
     */
    static <T extends AppMainCommonFragment> T withId(T fragment, String id) {
        // The private cateId cannot be reached through the type variable T, so the fragment is
        // addressed through its declared class.
        AppMainCommonFragment page = fragment;
        page.cateId = id == null ? "" : id;
        Bundle bundle = new Bundle();
        bundle.putString("cate_id", page.cateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_common_fragment;
    }

    @Override
    protected void initView() {
        mCommonList = (ListView) getView().findViewById(R.id.mCommonList);
    }

    @Override
    protected void initData() {
        // cateId is null when this instance was made without withId, for example by the
        // no-argument constructor; the cate_id argument, or "" without one, fills it then.
        if (cateId == null) {
            cateId = getArguments() == null ? "" : getArguments().getString("cate_id", "");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", cateId);
        map.put("token", token);
        RxJavaManager manager = RxJavaManager.getInstance();
        // The tag "main_cate" is never consulted in response, as this page makes only one kind of
        // request.
        manager.http(getActivity(), manager.getApi().getMainCateDetail(map), "main_cate", false, this);
    }

    protected ListAdapter adapter(List<ResMainCommonBean.ResultBean.DataBean> entries) {
        return new MainCommonAdapter(getActivity(), entries, R.layout.app_main_common_item);
    }

    @Override
    public void response(Object data, String tag) {
        ResMainCommonBean bean = gson(data, ResMainCommonBean.class);
        // Here the code is compared as the string "200"; any failure shows the server's msg and
        // leaves the list untouched.
        if (!"200".equals(bean.getCode()) || bean.getResult() == null || bean.getResult().getData() == null) {
            toast(bean.getMsg());
            return;
        }
        // Each successful reply replaces the adapter with a new one built over the reply's
        // entries.
        mCommonList.setAdapter(adapter(bean.getResult().getData()));
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }
}
