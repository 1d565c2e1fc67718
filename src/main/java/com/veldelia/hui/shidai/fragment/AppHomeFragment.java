/*
 * Runs the home screen, which has a scrollable category tab bar tied to a ViewPager of pages, a
 * category picker popup and a notice bar. initData builds the popup first. When the network is up,
 * it either requests categories (tag 2) or reuses MyApp.listType, and it then loads notices. With
 * no network it shows a WifiDialog whose callback retries the category step. initVp turns a
 * category list into pages, tabs and titles by index, so position i matches in all three. The
 * popup grid shows a copy of the listType field, and picking a grid item moves the pager to the
 * same position.
 */
package com.veldelia.hui.shidai.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridador.base.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.activity.system.AppSearchActivity;
import com.veldelia.hui.shidai.adapter.FragmentAdapter;
import com.veldelia.hui.shidai.base.BaseParameter;
import com.veldelia.hui.shidai.base.MyApp;
import com.veldelia.hui.shidai.bean.HomeTypeBean;
import com.veldelia.hui.shidai.bean.NoticBean;
import com.veldelia.hui.shidai.dialog.WifiDialog;
import com.veldelia.hui.shidai.fragment.home.HomeFragment;
import com.veldelia.hui.shidai.fragment.home.TwoHomeFragment;
import com.veldelia.hui.shidai.https.HttpRxListener;
import com.veldelia.hui.shidai.https.RtRxOkHttp;
import com.veldelia.hui.shidai.utils.EventBusUtil;
import com.veldelia.hui.shidai.utils.EventWhatId;
import com.veldelia.hui.shidai.utils.MyUtils;
import com.veldelia.hui.shidai.utils.NetworkUtils;
import com.veldelia.hui.shidai.view.TabLy.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 首页
 */
public class AppHomeFragment extends BaseFragment implements HttpRxListener {
    @BindView(R.id.cateTab)
    TabLayout cateTab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.home_top)
    View home_top;
    @BindView(R.id.vb_view)
    ViewFlipper notice_view;
    @BindView(R.id.not)
    RelativeLayout not;
    @BindView(R.id.lineLayTitle)
    LinearLayout lineLayTitle;
    /**
     * A copy of listType, made each time the popup opens. The grid adapter and its click handler
     * both index into it, so positions line up.
     */
    List<HomeTypeBean.ResultBean> list;
    private RecyclerView reviewType;
    private PopupWindow typePopupWindow;
    HomeFragment homeFragment;
    /**
     * Categories from the last successful category reply, with only the first one marked selected.
     */
    private List<HomeTypeBean.ResultBean> listType = new ArrayList<>();


    /**
     * Builds the category popup once; showPopupView relies on typePopupWindow and reviewType
     * existing, so initData calls this before any tab load.
     */
    private void initDialogType() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_home_type2, null);
        reviewType = (RecyclerView) inflate.findViewById(R.id.rview_type);
        ImageView ivBack2 = (ImageView) inflate.findViewById(R.id.ivBack2);
        // The last argument makes the popup focusable, so it takes key input such as back while it
        // is shown.
        typePopupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ivBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typePopupWindow.dismiss();
            }
        });
    }

    private void showPopupView() {
        // OPEN is posted when the popup shows and CLOSE from the dismiss listener, so subscribers
        // see a matched pair for each showing.
        EventBus.getDefault().post(new EventBusUtil(EventWhatId.OPEN));
        // Rebuilt on every showing from the current listType. The beans are shared by reference
        // rather than copied, so selection flags set here also mark listType.
        list = new ArrayList<>();
        list.addAll(listType);
        // Four columns, filled row by row from top to bottom.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        reviewType.setLayoutManager(layoutManager);
        reviewType.setAdapter(adapterDialogType);
        adapterDialogType.setNewData(list);
        adapterDialogType.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                typePopupWindow.dismiss();
            }
        });
        // A BitmapDrawable with no bitmap gives the popup a background that draws nothing.
        typePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        Rect anchorRect = new Rect();
        // Gets the title bar's screen coordinates. The popup goes at x 0, one pixel below the
        // bar's bottom edge; for example, a bottom of 200 places it at y 201.
        lineLayTitle.getGlobalVisibleRect(anchorRect);
        typePopupWindow.showAtLocation((View) lineLayTitle.getParent(), Gravity.NO_GRAVITY, 0, anchorRect.bottom + 1);
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new EventBusUtil(EventWhatId.CLOSE));
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * Grid adapter for the popup. Each cell's radio button mirrors the bean's select flag and
     * shows the category name, with the bean's picture loaded by Picasso.
     */
    BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder> adapterDialogType = new BaseQuickAdapter<HomeTypeBean.ResultBean, BaseViewHolder>(R.layout.popu_type) {
        @Override
        protected void convert(BaseViewHolder helper, final HomeTypeBean.ResultBean item, final int position) {
            RadioButton view = helper.getView(R.id.rbItem);
            // Both branches set the state because RecyclerView reuses cells, and a reused cell may
            // carry an earlier checked state.
            if (item.isIsSelect()) {
                view.setChecked(true);
            } else {
                view.setChecked(false);
            }

            Picasso.with(getActivity()).load(item.getPict_url()).into((ImageView) helper.getView(R.id.ivPic));
            view.setText(item.getCategory_name());
            helper.getView(R.id.rlAll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every flag before setting the tapped one, so only one category is
                    // marked. For example, tapping position 3 selects it and moves the pager to
                    // page 3.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsSelect(false);
                    }
                    list.get(position).setIsSelect(true);
                    vp.setCurrentItem(position);
                    typePopupWindow.dismiss();
                    // Redraws the grid so the radio buttons pick up the new flags.
                    notifyDataSetChanged();
                }
            });
        }
    };

    @Override
    public void initData() {
        MyUtils.reflex(cateTab, 10);
        //Fragment内部沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
        initDialogType();
        if (NetworkUtils.isNetAvailable(getContext())) {
            // A non-null MyApp.listType is used directly, with no request and without the
            // selection setup done in httpResponse.
            if (MyApp.listType == null) {
                getTypeNet();
            } else {
                initVp(MyApp.listType);
            }
            getNotNet();
        } else {
            noNet();
        }


    }

    public void noNet() {

        // The retry callback repeats only the category step from initData.
        new WifiDialog(getContext(), new WifiDialog.WifiListener() {
            @Override
            public void wifi() {
                if (MyApp.listType == null) {
                    getTypeNet();
                } else {
                    initVp(MyApp.listType);
                }
            }
        }).show();
    }

    private void initVp(List<HomeTypeBean.ResultBean> listType) {
        List<BaseFragment> fragments = new ArrayList<>();
        // Page 0 is always a HomeFragment, whatever the first category is. Pages from index 1 on
        // are TwoHomeFragments bound to the category at the same index. With three categories this
        // gives HomeFragment, then TwoHomeFragments for the categories at 1 and 2.
        homeFragment = new HomeFragment();
        fragments.add(0, homeFragment);
        for (int i = 1; i < listType.size(); i++) {
            TwoHomeFragment twoHomeFragment = new TwoHomeFragment();
            twoHomeFragment.bind(listType.get(i).getId(), 0, 0);
            fragments.add(twoHomeFragment);
        }
        for (int i = 0; i < listType.size(); i++) {
            HomeTypeBean.ResultBean bean = listType.get(i);
            cateTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            cateTab.addTab(cateTab.newTab().setText(bean.getCategory_name()));
        }
        // The popup can open only once pages exist, because the header click is wired here.
        home_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupView();
            }
        });
        // Titles come from the same list in the same order, so the adapter's page i and title i
        // match tab i.
        List<String> title = new ArrayList<>();
        for (int i = 0; i < listType.size(); i++) {
            title.add(listType.get(i).getCategory_name());

        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments, title);
        vp.setAdapter(fragmentAdapter);
        cateTab.setupWithViewPager(vp);
    }


    private void getTypeNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        parameter.put("goods_type", "3");
        Observable<HomeTypeBean> homeTypeNet = RtRxOkHttp.getApiService().getHomeTypeNet(parameter);
        RtRxOkHttp.getInstance().createRtRx(getActivity(), homeTypeNet, this, 2);
    }

    private void getNotNet() {
        BaseParameter parameter = BaseParameter.getHashMap();
        Observable<NoticBean> homeNot = RtRxOkHttp.getApiService().getHomeNot(parameter);
        // Uses its own listener rather than this fragment, so tag 2 here never reaches the
        // category handling in httpResponse.
        RtRxOkHttp.getInstance().createRtRx(getActivity(), homeNot, new HttpRxListener<NoticBean>() {
            @Override
            public void httpResponse(NoticBean data, boolean result, int whichRequest) {
                // The bar shows only for a reply with code 200 and result type 1; otherwise, a
                // failed request included, it is hidden.
                if (result && data.getCode() == 200 && data.getResult().getType() == 1) {
                    not.setVisibility(View.VISIBLE);
                    if (data != null) {
                        // Old notices are removed before new ones are added, so a second reply
                        // replaces the list instead of appending to it.
                        if (notice_view != null && notice_view.getChildCount() > 0) {
                            notice_view.removeAllViews();
                        }
                        // Adds one item_text view per notice string to the flipper, in reply
                        // order.
                        for (int i = 0; i < data.getResult().getData().size(); i++) {
                            View inflate = View.inflate(getActivity(), R.layout.item_text, null);
                            TextView txt = inflate.findViewById(R.id.txt);
                            txt.setText(data.getResult().getData().get(i));
                            notice_view.addView(inflate);
                        }
                    }
                } else {
                    not.setVisibility(View.GONE);
                }
            }
        }, 2);
    }

    @Override
    public void httpResponse(Object data, boolean result, int whichRequest) {
        if (result) {
            // Tag 2 comes from getTypeNet. The notice request also uses 2 but goes to its own
            // listener.
            if (whichRequest == 2) {
                HomeTypeBean homeTypeBean = (HomeTypeBean) data;
                if (homeTypeBean.getCode() == 200) {
                    // Cleared first, so a repeated reply does not duplicate categories.
                    listType.clear();
                    // With one category or none, listType stays empty before initVp runs.
                    if (homeTypeBean.getResult().size() > 1) {
                        for (int i = 0; i < homeTypeBean.getResult().size(); i++) {
                            HomeTypeBean.ResultBean resultBean = homeTypeBean.getResult().get(i);
                            resultBean.setIsSelect(false);
                            // Index 0 is selected so the popup opens with the first category
                            // marked, matching the pager's first page.
                            if (i == 0) {
                                resultBean.setIsSelect(true);
                            }
                            listType.add(resultBean);
                        }
                    }
                    initVp(listType);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }


    @OnClick(R.id.lineLaySearch)
    public void onViewClicked(View view) {
        // Only lineLaySearch is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.lineLaySearch:
                startActivity(new Intent(getActivity(), AppSearchActivity.class));
                break;
        }
    }
}
