/*
 * Builds a home screen from several server replies: a category grid, a banner, six fixed promotion
 * images and a paged product grid. initData sends four requests that all report back to this
 * fragment, and response routes each reply by its tag string to one setter, which parses it with
 * gson and stores the list that later click handlers index by position. Pull-to-refresh resets the
 * page and reloads the images and first product page, while load-more sends the stored page under
 * a separate tag so its results are appended. Category and banner taps send the user to login
 * first when not logged in.
 */
package com.veldelia.hui.shidai.fragment.main;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bridador.base.AppConstant;
import com.bridador.base.banner.BannerAdapter;
import com.bridador.base.banner.XBanner;
import com.bridador.base.banner.XBannerView;
import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.XUtils;
import com.bridador.base.widget.XGridView;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.activity.home.AppMainCateListActivity;
import com.veldelia.hui.shidai.activity.home.AppMerchantActivity;
import com.veldelia.hui.shidai.activity.home.AppOilCardActivity;
import com.veldelia.hui.shidai.activity.home.AppPrivilegeActivity;
import com.veldelia.hui.shidai.activity.home.AppRefuelActivity;
import com.veldelia.hui.shidai.activity.home.AppScenicActivity;
import com.veldelia.hui.shidai.activity.home.AppShopDetailActivity;
import com.veldelia.hui.shidai.activity.home.AppShopTypeAllActivity;
import com.veldelia.hui.shidai.activity.home.AppTelChargeActivity;
import com.veldelia.hui.shidai.activity.media.AppMediaProductActivity;
import com.veldelia.hui.shidai.activity.mine.AppVipActivity;
import com.veldelia.hui.shidai.activity.system.AppLoginActivity;
import com.veldelia.hui.shidai.activity.system.AppMapActivity;
import com.veldelia.hui.shidai.activity.system.AppSystemWebActivity;
import com.veldelia.hui.shidai.activity.system.AppVipPrivilegeActivity;
import com.veldelia.hui.shidai.adapter.CateListAdapter;
import com.veldelia.hui.shidai.adapter.RecommendListAdapter;
import com.veldelia.hui.shidai.base.MyApp;
import com.veldelia.hui.shidai.bean.ResMainRecommendBean;
import com.veldelia.hui.shidai.bean.ResRecommendBannerBean;
import com.veldelia.hui.shidai.bean.ResRecommendCateBean;
import com.veldelia.hui.shidai.bean.ResRecommendListBean;
import com.veldelia.hui.shidai.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the network callback, the grid item listener, the refresh listener, the banner listener
 * and the image click listener, so every event comes back into this one object.
 */
public class AppMainRecommendFragment extends BaseFragment implements RxJavaCallBack, Api.OnAppItemWithTypeClickListener, OnRefreshLoadMoreListener, XBannerView.OnBannerClickListener, View.OnClickListener{
    @BindView(R.id.sCateList)
    XGridView sCateList;
    @BindView(R.id.mBanner)
    XBanner mBanner;
    @BindView(R.id.sRefresh)
    SmartRefreshLayout sRefresh;
    @BindView(R.id.sRecommend)
    XGridView sRecommend;

    @BindView(R.id.mImage1)
    ImageView mImage1;
    @BindView(R.id.mImage2)
    ImageView mImage2;
    @BindView(R.id.mImage3)
    ImageView mImage3;
    @BindView(R.id.mImage4)
    ImageView mImage4;
    @BindView(R.id.mImage5)
    ImageView mImage5;
    @BindView(R.id.mImage6)
    ImageView mImage6;


    /**
     * Kept after parsing so onAppItemClick and permissionSuccess can look up the tapped category
     * by grid position.
     */
    private List<ResRecommendCateBean.ResultBean> cateList;
    /**
     * Parsed banner entries, kept so onBannerClick can read the type, url and title at the tapped
     * index.
     */
    private List<ResRecommendBannerBean.ResultBean> bannerList;
    /**
     * Image URLs handed to the banner adapter, built from bannerList in the same order so banner
     * positions match bannerList indexes.
     */
    private List<String> banners;
    private List<ResRecommendListBean.ResultBean> recommendList;
    private RecommendListAdapter recommendAdapter;
    /**
     * The six promotion entries; indexes 0–5 feed both the images and onClick.
     */
    private List<ResMainRecommendBean.ResultBean> recommend;

    /**
     * Starts at 1 for the first request; afterwards it holds whatever page number the server's
     * last list reply carried, and onLoadMore sends that value back unchanged.
     */
    private int page = 1;
    /**
     * Category position saved across the asynchronous permission request.
     */
    private int oilPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_recommend_fragment;
    }

    @Override
    protected void initView() {
        // Created here because setRecommendBanner clears and adds into it rather than replacing
        // it.
        banners = new ArrayList<>();
        // With auto load-more off, the next page is requested only when the user pulls up, not
        // when the list merely scrolls to its end.
        sRefresh.setEnableAutoLoadMore(false);
    }

    @Override
    protected void initListener() {
        mBanner.setOnBannerClickListener(this);
        sRefresh.setOnRefreshLoadMoreListener(this);

        mImage1.setOnClickListener(this);
        mImage2.setOnClickListener(this);
        mImage3.setOnClickListener(this);
        mImage4.setOnClickListener(this);
        mImage5.setOnClickListener(this);
        mImage6.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The four calls are independent; their replies can arrive in any order, so each setter
        // touches only its own views and fields.
        sHttpManager.getMainRecommend(getActivity(), this);
        sHttpManager.getMainBanner(getActivity(), this);
        sHttpManager.getRecommend(getActivity(), this);
        // Uses the "recommend_list" tag so the reply replaces the product list instead of
        // appending to it.
        sHttpManager.getRecommendList(getActivity(), SPUtils.getToken(), page, "recommend_list", this);
    }

    @Override
    public void response(Object data, String tag) {
        // A tag not listed here is ignored, but the header or footer is still closed below.
        switch (tag){
            case "recommend_cate":
                setRecommendCate(data);
                break;

            case "recommend_banner":
                setRecommendBanner(data);
                break;

            case "recommend_list":
                setRecommendList(data);
                break;

            case "more_recommend_list":
                setMoreRecommendList(data);
                break;

            case "recommend":
                setMainRecommend(data);
                break;

        }
        // Runs after every reply, successful or not, so a pull gesture never stays stuck in its
        // loading state.
        sRefresh.closeHeaderOrFooter();
    }

    private void setMoreRecommendList(Object data) {
        ResRecommendListBean bean = gson(data, ResRecommendListBean.class);
        // The list replies carry a numeric code, unlike the other replies, which compare code as
        // the string "200".
        if (bean.getCode() != 200){
            // Closed here too so the footer stops before the error dialog appears.
            sRefresh.closeHeaderOrFooter();
            XUtils.hintDialog(getActivity(), bean.getMsg(), 2);
            return;
        }

        page = bean.getPage();

        List<ResRecommendListBean.ResultBean> result = bean.getResult();
        if (result != null && result.size() > 0){
           // Appends into the list the adapter already holds, which setRecommendList builds from
           // every first page, an empty one included.
           recommendList.addAll(result);
           recommendAdapter.notifyDataSetChanged();
        } else {
            // An empty page marks the end, so the footer stops offering more loads.
            sRefresh.setNoMoreData(true);
            sRefresh.closeHeaderOrFooter();
        }
    }

    private void setRecommendList(Object data) {
        ResRecommendListBean bean = gson(data, ResRecommendListBean.class);
        // On failure the current list and adapter stay as they were.
        if (bean.getCode() != 200){
            XUtils.hintDialog(getActivity(), bean.getMsg(), 2);
            return;
        }

        page = bean.getPage();

        // Each first-page reply replaces the list and builds a new adapter, which drops pages
        // appended earlier. An empty or null reply gives an empty list on screen.
        recommendList = bean.getResult() != null ? bean.getResult() : new ArrayList<ResRecommendListBean.ResultBean>();
        recommendAdapter = new RecommendListAdapter(getActivity(), recommendList, R.layout.item_homelist);
        sRecommend.setAdapter(recommendAdapter);
        // The adapter reports taps back through onAppItemClick, where recommendList is read at the
        // tapped position.
        recommendAdapter.setOnAppItemWithTypeClickListener(this);

    }

    private void setMainRecommend(Object data) {
        ResMainRecommendBean bean = gson(data, ResMainRecommendBean.class);
        // On failure the images keep whatever they showed before.
        if (!bean.getCode().equals("200")){
            XUtils.hintDialog(getActivity(), bean.getMsg(), 2);
            return;
        }

        recommend = bean.getResult();
        // Indexes 0–5 map to mImage1–mImage6, so the images show only for at least six entries.
        // onClick reads the same indexes.
        if (recommend != null && recommend.size() > 5){
            glide(recommend.get(0).getImg(), mImage1);
            glide(recommend.get(1).getImg(), mImage2);
            glide(recommend.get(2).getImg(), mImage3);
            glide(recommend.get(3).getImg(), mImage4);
            glide(recommend.get(4).getImg(), mImage5);
            glide(recommend.get(5).getImg(), mImage6);
        }
    }

    private void setRecommendBanner(Object data) {
        ResRecommendBannerBean bean = gson(data, ResRecommendBannerBean.class);
        if (!bean.getCode().equals("200")){
            XUtils.hintDialog(getActivity(), bean.getMsg(), 2);
            return;
        }

        bannerList = bean.getResult();
        // An empty or null result leaves the current banner in place rather than clearing it.
        if (bannerList != null && bannerList.size() > 0){
            if (banners != null){
                // Cleared first so a repeated banner reply does not append duplicates after the
                // old URLs.
                banners.clear();
            }

            for(int i=0;i<bannerList.size();i++){
                banners.add(bannerList.get(i).getBanner());
            }

            // A new adapter is built on every successful reply, which the banner uses to redraw
            // from the refilled list.
            mBanner.setAdapter(new BannerAdapter(getActivity(), banners));
        }
    }

    private void setRecommendCate(Object data) {
        ResRecommendCateBean bean = gson(data, ResRecommendCateBean.class);
        if (!bean.getCode().equals("200")){
            XUtils.hintDialog(getActivity(), bean.getMsg(), 2);
            return;
        }

        cateList = bean.getResult();
        // An empty or null category result leaves any earlier grid unchanged.
        if (cateList != null && cateList.size() > 0){
            CateListAdapter adapter = new CateListAdapter(getActivity(), cateList, R.layout.app_cate_list_item_layout);
            sCateList.setAdapter(adapter);
            adapter.setOnAppItemWithTypeClickListener(this);
        }
    }

    @Override
    public void error(String err) {
        // Network failures close the pull state the same way response does.
        sRefresh.closeHeaderOrFooter();
        toast(err);
    }

    @Override
    public void onAppItemClick(int position, String tag) {
        // Not logged in: posts the marker the login screen receives and opens it from the bottom,
        // so no category or product tap goes further.
        if (!MyApp.getIsLogin()){
            postSticky(null, "", "un_new_main");
            goToFromBottom(AppLoginActivity.class);
            return;
        }

        // The tag tells which grid the position belongs to, "cate" for categories and
        // "recommend_list" for products.
        switch (tag){
            case "cate":
                String type = cateList.get(position).getType();
                // The server's type string picks the destination; a type with no case here, such
                // as "9", does nothing.
                switch (type) {
                    case "0":
                        goTo(AppPrivilegeActivity.class);
                        break;

                    case "1":
                        // remembered for permissionSuccess once location is granted
                        oilPosition = position;
                        // Code 10005 reaches the else branch of permissionSuccess, which opens the
                        // refuel screen for the saved position.
                        requestPermission(AppConstant.LOCATION_REQUEST_PERMISSIONS, 10005);
                        break;

                    case "2":
                        // Passes title, fid and list type for the category list screen to pick up
                        // as a sticky event.
                        postSticky(cateList.get(position).getTitle(), cateList.get(position).getFid(), cateList.get(position).getListtype());
                        goTo(AppMainCateListActivity.class);
                        break;

                    case "3":
                        //媒体购物
                        if (cateList.get(position).getIs_confing().equals("0")){
                            postSticky(null, cateList.get(position).getThirdid());
                            goTo(AppVipPrivilegeActivity.class);

                        } else {
                            postSticky(null, String.valueOf(cateList.get(position).getType_id()));
                            goTo(AppMediaProductActivity.class);
                        }
                        break;

                    case "4":
                        // Cases 4 and 5 open the same shop screen and differ only in the fixed
                        // label and code they post.
                        postSticky(null, "淘宝/天猫", "1");
                        goTo(AppShopTypeAllActivity.class);
                        break;

                    case "5":
                        postSticky(null, "拼多多", "4");
                        goTo(AppShopTypeAllActivity.class);
                        break;

                    case "6":
                        postSticky(null);
                        goTo(AppOilCardActivity.class);
                        break;

                    case "7":
                        goTo(AppTelChargeActivity.class);
                        break;

                    case "8":
                        goTo(AppScenicActivity.class);
                        break;

                    case "10":
                        postSticky(null, cateList.get(position).getThirdid(), cateList.get(position).getTitle());
                        goTo(AppSystemWebActivity.class);
                        break;

                    case "11":
                        // Cases 11 and 12 request the same permission set; only the request code
                        // differs, and permissionSuccess maps 10022 to the map screen and 10023 to
                        // the merchant screen.
                        requestPermission(AppConstant.GD_MAP, 10022);
                        break;

                    case "12":
                        requestPermission(AppConstant.GD_MAP, 10023);
                        break;

                }
                break;

            case "recommend_list":
                // Posts the product title, num_iid as text and the fixed value "1" for the detail
                // screen.
                postSticky(recommendList.get(position).getD_title(), recommendList.get(position).getNum_iid()+"", "1");
                goTo(AppShopDetailActivity.class);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The "more_recommend_list" tag routes the reply to setMoreRecommendList, which appends
        // instead of replacing.
        sHttpManager.getRecommendList(getActivity(), SPUtils.getToken(), page, "more_recommend_list", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the call so the first page is requested; banner and categories are not
        // reloaded here.
        page = 1;
        sHttpManager.getMainRecommend(getActivity(), this);
        sHttpManager.getRecommendList(getActivity(), SPUtils.getToken(), page, "recommend_list", this);
    }

    @Override
    protected void permissionSuccess(int requestCode) {
        // Any code other than 10022 or 10023, including 10005, falls to the refuel branch and
        // reads cateList at oilPosition.
        if (requestCode == 10023){
            goTo(AppMerchantActivity.class);
        } else if (requestCode == 10022){
            goTo(AppMapActivity.class);
        } else {
            postSticky(null, cateList.get(oilPosition).getThirdid(), "AppMainRecommendFragment");
            goTo(AppRefuelActivity.class);
        }
    }

    @Override
    public void onBannerClick(int position) {
        // Same login gate as onAppItemClick.
        if (!MyApp.getIsLogin()){
            postSticky(null, "", "un_new_main");
            goToFromBottom(AppLoginActivity.class);
            return;
        }

        // Only types "6" and "7" lead anywhere; other banner types are ignored.
        switch (bannerList.get(position).getType()){
            case "6":
                postSticky(null);
                goTo(AppVipActivity.class);
                break;

            case "7":
                // Type 7 posts the banner's url and title to the privilege screen.
                postSticky(null, bannerList.get(position).getUrl(), bannerList.get(position).getTitle());
                goTo(AppVipPrivilegeActivity.class);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // Before a reply with six entries there is nothing to open.
        if (recommend == null || recommend.size() < 6) {
            return;
        }
        switch (v.getId()){
            // The first four images always go to the privilege screen; images 5 and 6 check
            // is_confing first, like category type 3.
            case R.id.mImage1:
                imageClick(0);
                break;

            case R.id.mImage2:
                imageClick(1);
                break;

            case R.id.mImage3:
                imageClick(2);
                break;

            case R.id.mImage4:
                imageClick(3);
                break;

            case R.id.mImage5:
                // "0" means the privilege screen with thirdid; any other value opens the media
                // product screen with type_id.
                if (recommend.get(4).getIs_confing().equals("0")){
                    imageClick(4);
                } else {
                    postSticky(null, String.valueOf(recommend.get(4).getType_id()));
                    goTo(AppMediaProductActivity.class);
                }
                break;

            case R.id.mImage6:
                if (recommend.get(5).getIs_confing().equals("0")){
                    imageClick(5);
                } else {
                    postSticky(null, String.valueOf(recommend.get(5).getType_id()));
                    goTo(AppMediaProductActivity.class);
                }
                break;
        }
    }

    /**
     * Shared by the image clicks: posts the entry's thirdid and title, then opens the privilege
     * screen.
     */
    private void imageClick(int position){
        postSticky(null, recommend.get(position).getThirdid(), recommend.get(position).getTitle());
        goTo(AppVipPrivilegeActivity.class);
    }

}
