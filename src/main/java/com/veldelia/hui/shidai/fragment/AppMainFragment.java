/*
 * Builds the main tabbed screen from server categories. initView creates the empty title, tab and
 * fragment lists and wires the search bar to AppSearchActivity. initData asks sHttpManager for the
 * tab categories, with this fragment as the callback. On tag "tab_cate", response puts a fixed
 * recommendation page first, then one page for each category whose listtype it knows, and hands
 * both lists to a FragmentAdapter shown in sMainPager and sTabLayout. error shows the message as a
 * toast. initView must run before response, because response appends to the lists that initView
 * creates.
 */
package com.veldelia.hui.shidai.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.tablayout.XTabText;
import com.bridador.base.tablayout.XTabView;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.activity.system.AppSearchActivity;
import com.veldelia.hui.shidai.adapter.FragmentAdapter;
import com.veldelia.hui.shidai.bean.ResTabCateBean;
import com.veldelia.hui.shidai.fragment.main.AppMainCommon1Fragment;
import com.veldelia.hui.shidai.fragment.main.AppMainCommonFragment;
import com.veldelia.hui.shidai.fragment.main.AppMainRecommendFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"ALL", "unchecked"})
public class AppMainFragment extends BaseFragment implements RxJavaCallBack {

    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.sTabLayout)
    TabLayout sTabLayout;
    @BindView(R.id.sMainPager)
    ViewPager sMainPager;
    @BindView(R.id.mSearch)
    LinearLayout mSearch;
    @BindView(R.id.mTabView)
    XTabView mTabView;
    private List<XTabText> mTabList;
    private List<String> titles;
    private List<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_fragment;
    }

    @Override
    protected void initView() {
        supportToolBar(sToolbar);

        titles = new ArrayList<>();
        mTabList = new ArrayList<>();
        fragments = new ArrayList<>();

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goTo(AppSearchActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        sHttpManager.getTabCate(getActivity(), this);
    }

    @Override
    public void response(Object data, String tag) {
        switch (tag) {
            case "tab_cate":
                ResTabCateBean cateBean = gson(data, ResTabCateBean.class);
                List<ResTabCateBean.ResultBean> result = cateBean.getResult();

                // The fixed first page takes index 0 in both lists, so the pages that follow shift
                // by one. For example, listtypes 1, 9 and 2 give the recommendation page, an
                // AppMainCommon1Fragment and an AppMainCommonFragment at indexes 0, 1 and 2; the 9
                // adds nothing.
                titles.add("精选推荐");
                fragments.add(new AppMainRecommendFragment());
                for (int i = 0; i < result.size(); i++) {
                    titles.add(result.get(i).getTitle());

                    String listtype = result.get(i).getListtype();
                    // Listtype "1" uses AppMainCommon1Fragment, while "2" and "3" share
                    // AppMainCommonFragment; any other value has no page, so its title is taken
                    // back and titles and fragments stay the same length.
                    switch (listtype) {
                        case "1":

                            fragments.add(AppMainCommon1Fragment.getInstance(result.get(i).getId()));
                            break;
                        case "2":
                        case "3":
                            fragments.add(AppMainCommonFragment.getInstance(result.get(i).getId()));

                            break;
                        default:
                            titles.remove(titles.size() - 1);
                            break;
                    }
                }

                // At this point titles and fragments have equal length, and the adapter pairs them
                // by index.
                FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments, titles);
                sMainPager.setAdapter(adapter);
                sTabLayout.setupWithViewPager(sMainPager);
                break;
        }
    }

    @Override
    public void error(String message) {
        toast(message);
    }


}
