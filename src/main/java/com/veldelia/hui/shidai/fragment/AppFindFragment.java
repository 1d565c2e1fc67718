/*
 * Shows a list of articles fetched from the server and opens a tapped one in a web page. initData
 * shows a progress dialog and starts request 1 through RtRxOkHttp, with this fragment as the
 * listener. httpResponse closes the dialog. On a successful reply with code "200" it fills
 * sFindList with a HomeMsgAdapter over the result list; otherwise it shows a failure dialog. Item
 * clicks read the HomeMsg.ResultBean at the tapped position and pass its title and getVideo_url
 * value to AppWebActivity.openMain.
 */
package com.veldelia.hui.shidai.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.bridador.base.base.BaseFragment;
import com.bridador.base.utils.XUtils;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.activity.system.AppWebActivity;
import com.veldelia.hui.shidai.adapter.HomeMsgAdapter;
import com.veldelia.hui.shidai.base.BaseParameter;
import com.veldelia.hui.shidai.bean.HomeMsg;
import com.veldelia.hui.shidai.https.HttpRxListener;
import com.veldelia.hui.shidai.https.RtRxOkHttp;

import java.util.List;

import rx.Observable;

/**
 * Acts as its own item-click listener and HTTP listener, so both callbacks below share the bound
 * views.
 */
public class AppFindFragment extends BaseFragment implements AdapterView.OnItemClickListener, HttpRxListener {

    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.sFindList)
    ListView sFindList;

    @Override
    protected int getLayoutId() {
        return R.layout.app_mine_find_fragment;
    }

    @Override
    protected void initView() {
        supportToolBar(sToolbar);
    }

    @Override
    protected void initListener() {
        sFindList.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The dialog stays up until httpResponse, which hides it first whatever the outcome.
        showProgressDialog("加载中..", 0);
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<HomeMsg> articleLists = RtRxOkHttp.getApiService().getArticleLists(parameter);
        parameter.put("page", "1");
        parameter.put("catid", "24");
        // Tag 1 is the request id that httpResponse checks before it casts the reply to HomeMsg.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), articleLists, this, 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on the list's adapter returning HomeMsg.ResultBean items from getItemAtPosition.
        HomeMsg.ResultBean itemAtPosition = (HomeMsg.ResultBean) parent.getItemAtPosition(position);
        AppWebActivity.openMain(getActivity(), itemAtPosition.getTitle(), itemAtPosition.getVideo_url());
    }

    @Override
    public void httpResponse(Object data, boolean result, int whichRequest) {
        // Hidden before the result is checked, so a failed request does not leave the dialog
        // showing.
        hideProgressDialog();
        if (result) {
            if (whichRequest == 1) {//获取列表返回结果
                HomeMsg homeMsg = (HomeMsg) data;
                // The code is compared as a string. Any code other than "200" leaves the list as
                // it was and shows a hint dialog.
                if (homeMsg.getCode().equals("200")) {
                    List<HomeMsg.ResultBean> articles = homeMsg.getResult();

                    // A new adapter is built for each reply, which replaces any earlier list
                    // contents.
                    HomeMsgAdapter adapter = new HomeMsgAdapter(getActivity(), articles, R.layout.fond_item);

                    sFindList.setAdapter(adapter);

                } else {
                    XUtils.hintDialog(getActivity(), "获取数据失败", 2);

                }
            }
        }

    }


}
