/*
 * Drives the home screen. On start it sends four separate requests: the category grid, the banner,
 * the curated image slots and the product list. A single response callback dispatches each reply
 * by its string tag into fields and views. Taps on grid items, list rows, the twelve fixed images,
 * the logo and banner slides read back those stored lists, so a tap only works after its matching
 * reply has filled the field. Most taps first check a login flag and send the user to the login
 * screen otherwise. Pull-to-refresh and load-more reuse the list request with different tags and
 * share one page counter.
 */
package com.veldelia.hui.shidai.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bridador.base.banner.BannerAdapter;
import com.bridador.base.banner.XBanner;
import com.bridador.base.banner.XBannerView;
import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.XUtils;
import com.bridador.base.widget.XGridView;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.activity.home.AppHomeBrandActivity;
import com.veldelia.hui.shidai.activity.home.AppShopDetailActivity;
import com.veldelia.hui.shidai.activity.home.AppShopTypeAllActivity;
import com.veldelia.hui.shidai.activity.mine.AppVipActivity;
import com.veldelia.hui.shidai.activity.system.AppLoginActivity;
import com.veldelia.hui.shidai.activity.system.AppShopListActivity;
import com.veldelia.hui.shidai.activity.system.AppShopListsActivity;
import com.veldelia.hui.shidai.activity.system.AppShopOtherListActivity;
import com.veldelia.hui.shidai.activity.system.AppWebActivity;
import com.veldelia.hui.shidai.adapter.CateGridViewAdapter;
import com.veldelia.hui.shidai.adapter.LastCouponsAdapter;
import com.veldelia.hui.shidai.base.MyApp;
import com.veldelia.hui.shidai.bean.HomeGridInfo;
import com.veldelia.hui.shidai.bean.ResHomeAllBean;
import com.veldelia.hui.shidai.bean.ResHomeBannerBean;
import com.veldelia.hui.shidai.bean.ResHomeCateBean;
import com.veldelia.hui.shidai.bean.ResHomeListBean;
import com.veldelia.hui.shidai.bean.ResSignBean;
import com.veldelia.hui.shidai.utils.SPUtils;
import com.veldelia.hui.shidai.view.SignDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener for the adapters, view clicks, refresh and load-more, network
 * replies and banner clicks, so every callback lands on this instance and can use the fields
 * filled by earlier replies.
 */
public class HomeFragment extends BaseFragment
        implements Api.OnAppItemWithTypeClickListener,
        View.OnClickListener, OnRefreshLoadMoreListener, RxJavaCallBack,XBannerView.OnBannerClickListener{
    /**
     * Category entries from the "home_cate" reply, in the same order as the grid adapter's items,
     * so cateClick can turn a grid position back into its entry. It stays null until that reply
     * succeeds.
     */
    private List<ResHomeCateBean.ResultBean> cateList;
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
    @BindView(R.id.mImage7)
    ImageView mImage7;
    @BindView(R.id.mImage8)
    ImageView mImage8;
    @BindView(R.id.mImage9)
    ImageView mImage9;
    @BindView(R.id.mImage10)
    ImageView mImage10;
    @BindView(R.id.mImage11)
    ImageView mImage11;
    @BindView(R.id.mImage12)
    ImageView mImage12;
    @BindView(R.id.mBanner)
    XBanner mBanner;
    @BindView(R.id.sGridView)
    XGridView sGridView;
    @BindView(R.id.sList)
    XGridView sList;
    @BindView(R.id.sRefreshLayout)
    SmartRefreshLayout sRefresh;
    @BindView(R.id.sLogo)
    ImageView sLogo;
    @BindView(R.id.mHomeBack)
    LinearLayout mHomeBack;
    /**
     * Adapter for the product list. A successful "home_list" reply replaces it, and
     * "more_home_list" creates it only while it is still null.
     */
    private LastCouponsAdapter couponsAdapter;

    /**
     * Lists kept from replies so the click handlers can read names, types and urls by fixed index.
     * Each is null until its matching reply succeeds.
     */
    private List<ResHomeBannerBean.DataBean> homeBanner;
    private List<ResHomeAllBean.ResultBean.TwoBean> two;
    private List<ResHomeAllBean.ResultBean.DijiaBean> dijia;
    private List<ResHomeAllBean.ResultBean.HaowuBean> haowu;
    /**
     * Page number sent with every list request. Refresh resets it to 1; otherwise it is
     * overwritten by the page value each successful list reply returns and is never incremented
     * here.
     */
    private int page=1;
    /**
     * Rows shown by couponsAdapter. onAppItemClick reads it by adapter position, and load-more
     * appends into this same list object so the adapter picks up the new rows.
     */
    private List<ResHomeListBean.ResultBean.ProductsBean> homeList;

    @Override
    protected void initView() {
        Glide.with(getActivity()).load(R.drawable.icon_youhui).into(sLogo);
        // Sizes the background to the screen width at a 1500:2316 width-to-height ratio. For
        // example, width 1080 gives 1080*2316/1500 = 1667, because integer division truncates.
        ViewGroup.LayoutParams layoutParams = mHomeBack.getLayoutParams();
        layoutParams.width = MyApp.width;
        layoutParams.height = (layoutParams.width*2316)/1500;
        mHomeBack.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    @SuppressLint("NewApi")
    protected void initListener() {
        // With auto load-more off, onLoadMore runs only when the user pulls up the footer.
        sRefresh.setEnableAutoLoadMore(false);
        sRefresh.setOnRefreshLoadMoreListener(this);
        mImage1.setOnClickListener(this);
        mImage2.setOnClickListener(this);
        mImage3.setOnClickListener(this);
        mImage4.setOnClickListener(this);
        mImage5.setOnClickListener(this);
        mImage6.setOnClickListener(this);
        mImage7.setOnClickListener(this);
        mImage8.setOnClickListener(this);
        mImage9.setOnClickListener(this);
        mImage10.setOnClickListener(this);
        mImage11.setOnClickListener(this);
        mImage12.setOnClickListener(this);
        sLogo.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The four replies can arrive in any order, and response tells them apart by tag. Only the
        // banner and list calls pass token.
        sHttpManager.homeCate(getActivity(),this);
        sHttpManager.homeBanner(getActivity(), token, this);
        sHttpManager.homeAll(getActivity(),this);
        sHttpManager.homeList(getActivity(), token,page, "home_list", this);
    }

    @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Sends the page stored from the last list reply. The "more_home_list" tag makes response
        // append the products instead of replacing them.
        sHttpManager.homeList(getActivity(), token,page, "more_home_list", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to the first page. The "home_list" tag makes the reply replace both the list and
        // its adapter.
        page=1;
        sHttpManager.homeList(getActivity(), token,page, "home_list", this);
    }

    @Override
    public void onAppItemClick(int position, String type) {
        // Login is read from the flag in s. Without it the user is sent to login and the tap is
        // dropped.
        if (!s.getBoolean("IS_LOGIN")) {
            goToFromBottom(AppLoginActivity.class);
            return;
        }

        // The category grid adapter reports "cate" and the product list adapter reports "list".
        // Any other type does nothing.
        switch (type) {
            //分类
            case "cate":
                cateClick(position);
                break;
            //商品列表
            case "list":
                // The short title, the item id as a string and "1" go through postSticky before
                // the detail screen starts, so they are available when it comes up.
                postSticky(homeList.get(position).getItemshorttitle(),homeList.get(position).getItemid()+"", "1");
                goTo(AppShopDetailActivity.class);
                break;
        }
    }

    private void cateClick(int position) {
        // The target is chosen by the category's display name, not its position. A name the server
        // changes therefore falls to the default keyword search.
        ResHomeCateBean.ResultBean bean = cateList.get(position);
        String name = bean.getName();
        // Each pair of names (a plain form and a rebate form) shares one branch. The pairs differ
        // only in the third postSticky argument (4, 2 or 1) before the all-types screen opens.
        switch (name) {
            case "拼多多":
            case "拼多多返利":
                postSticky(null, name, "4");
                goTo(AppShopTypeAllActivity.class);
                break;
            case "天猫":
            case "天猫返利":
                postSticky(null, name, "2");
                goTo(AppShopTypeAllActivity.class);
                break;
            case "淘宝":
            case "淘宝返利":
                postSticky(null, name, "1");
                goTo(AppShopTypeAllActivity.class);
                break;
            case "品牌馆":
                goTo(AppHomeBrandActivity.class);
                break;
            // This entry opens the list screen with a fixed URL and goods_type "1" instead of a
            // keyword search.
            case "9块9":
                startActivity(new Intent(getActivity(), AppShopListActivity.class)
                        .putExtra("url", "https://shop.example/App/spendMoney/hdkcategoods/leixing/3/go/1")
                        .putExtra("keyword",bean.getName())
                        .putExtra("goods_type", "1"));
                break;
            case "签到":
                // Sign-in sends SPUtils.getToken() rather than the token field. Its reply returns
                // to response with the tag "sign".
                sHttpManager.sign(getActivity(), SPUtils.getToken(), "sign", this);
                break;
            // Any other name becomes a keyword search that carries the category's own type as a
            // string.
            default:
                startActivity(new Intent(getActivity(), AppShopListActivity.class)
                        .putExtra("keyword",bean.getName())
                        .putExtra("goods_type", bean.getType()+"")
                        .putExtra("search", "1"));
                break;
        }

    }

    /**
     * Collects the reward amounts in server order and shows them with the day count in the sign
     * dialog. A hint then follows whose text and level argument (2 or 1) depend on whether the
     * message equals the already-signed-in text.
     */
    private void sign(Object data) {
        ResSignBean bean = gson(data, ResSignBean.class);
        List<String> list=new ArrayList<>();
        for (int i = 0; i < bean.getResult().getReward().size(); i++) {
            list.add(bean.getResult().getReward().get(i).getNmoney());
        }
        new SignDialog.Builder(getActivity())
                .setDay(bean.getResult().getDay())
                .setScores(list).create().show();
        if (bean.getMsg().equals("今日已签到")){
            XUtils.hintDialog(getActivity(),"今日已签到",2);
        }else {
            XUtils.hintDialog(getActivity(),"签到成功",1);
        }
    }

    @Override
    public void onClick(View view) {
        // Same login gate as onAppItemClick; here it also covers the logo.
        if (!s.getBoolean("IS_LOGIN")) {
            goToFromBottom(AppLoginActivity.class);
            return;
        }
        switch (view.getId()) {
            // The first image posts a fixed title with only two arguments and opens a different
            // list screen from images 2 to 6.
            case R.id.mImage1:
                postSticky(null, "今日爆款必抢");
                goTo(AppShopOtherListActivity.class);
                break;
            // Image 2 and image 3 read two[0] and two[1], images 4 to 6 read dijia[0..2], and
            // images 7 to 12 read haowu[0..5]. These are the same indices response used to load
            // each picture, so the order must stay matched.
            case R.id.mImage2:
                postSticky(null, two.get(0).getName(), two.get(0).getT());
                goTo(AppShopListsActivity.class);
                break;
            case R.id.mImage3:
                postSticky(null, two.get(1).getName(), two.get(1).getT());
                goTo(AppShopListsActivity.class);
                break;
            case R.id.mImage4:
                postSticky(null, dijia.get(0).getName(), dijia.get(0).getType());
                goTo(AppShopListsActivity.class);
                break;
            case R.id.mImage5:
                postSticky(null, dijia.get(1).getName(), dijia.get(1).getType());
                goTo(AppShopListsActivity.class);
                break;
            case R.id.mImage6:
                postSticky(null, dijia.get(2).getName(), dijia.get(2).getType());
                goTo(AppShopListsActivity.class);
                break;
            case R.id.mImage7:

                // Each of the bottom six images opens a keyword search on its item's name with
                // goods_type "1".
                startActivity(new Intent(getActivity(), AppShopListActivity.class)
                        .putExtra("keyword",haowu.get(0).getName())
                        .putExtra("goods_type", "1")
                        .putExtra("search", "1"));
                break;
            case R.id.mImage8:
                startActivity(new Intent(getActivity(), AppShopListActivity.class)
                        .putExtra("keyword",haowu.get(1).getName())
                        .putExtra("goods_type", "1")
                        .putExtra("search", "1"));
                break;
            case R.id.mImage9:

                startActivity(new Intent(getActivity(), AppShopListActivity.class)
                        .putExtra("keyword",haowu.get(2).getName())
                        .putExtra("goods_type", "1")
                        .putExtra("search", "1"));
                break;
            case R.id.mImage10:

                startActivity(new Intent(getActivity(), AppShopListActivity.class)
                        .putExtra("keyword",haowu.get(3).getName())
                        .putExtra("goods_type", "1")
                        .putExtra("search", "1"));
                break;
            case R.id.mImage11:

                startActivity(new Intent(getActivity(), AppShopListActivity.class)
                        .putExtra("keyword",haowu.get(4).getName())
                        .putExtra("goods_type", "1")
                        .putExtra("search", "1"));
                break;
            case R.id.mImage12:
                startActivity(new Intent(getActivity(), AppShopListActivity.class)
                        .putExtra("keyword",haowu.get(5).getName())
                        .putExtra("goods_type", "1")
                        .putExtra("search", "1"));
                break;
            case R.id.sLogo:
                // Opens the partner application page with the stored "id" value appended as the
                // uid parameter.
                AppWebActivity.openMain(getActivity(), "申请合伙人", "https://shop.example/app/mobile/apply_partner?uid="+SPUtils.getString("id",""));
                break;
            default:
                break;
        }
    }

    @Override
    public void response(Object data, String tag) {
        // Tags that reach the end of the switch close the refresh header or footer, the list
        // replies with a non-200 code included. Only pulls wait on those; the other tags' early
        // returns skip the close.
        switch (tag) {
            case "sign":
                sign(data);
                break;
            case "home_banner":
                // This reply's code is compared as a number, while the other replies compare their
                // code with the string "200".
                ResHomeBannerBean resHomeBannerBean = gson(data, ResHomeBannerBean.class);
                if (resHomeBannerBean.getCode()!=200){
                    toast(resHomeBannerBean.getMsg());
                    return;
                }
                homeBanner = resHomeBannerBean.getData();
                // The adapter and click listener are set only for a non-empty list, so an empty
                // reply leaves any earlier banner in place. homeBanner is still replaced either
                // way.
                if (homeBanner!=null&& homeBanner.size()>0){
                    List<String> list=new ArrayList<>();
                    for (int i = 0; i < homeBanner.size(); i++) {
                        list.add(homeBanner.get(i).getBanner());
                    }
                    mBanner.setAdapter(new BannerAdapter(getActivity(),list));
                    mBanner.setOnBannerClickListener(this);
                }
                break;
            case "home_all":
                // Logs the raw reply before parsing.
                showLog(data.toString());
                ResHomeAllBean resHomeAllBean = gson(data, ResHomeAllBean.class);
                if (!resHomeAllBean.getCode().equals("200")) {
                    toast(resHomeAllBean.getMsg());
                    return;
                }
                //界面1张图片
                glide(resHomeAllBean.getResult().getBomb().get(0).getPic_url(),mImage1);
                //界面2张图片
                two = resHomeAllBean.getResult().getTwo();
                // The size check guards only against an empty list. A non-empty reply must still
                // hold at least as many entries as the fixed indices read below.
                if (two!=null&&two.size()>0){
                    glide(two.get(0).getPic_url(),mImage2);
                    glide(two.get(1).getPic_url(),mImage3);
                }
                //低价好货3张图片
                dijia = resHomeAllBean.getResult().getDijia();
                if (dijia!=null&&dijia.size()>0){
                    glide(dijia.get(0).getPic_url(),mImage4);
                    glide(dijia.get(1).getPic_url(),mImage5);
                    glide(dijia.get(2).getPic_url(),mImage6);
                }
                //更多好物6张图片
                haowu = resHomeAllBean.getResult().getHaowu();
                if (haowu!=null&&haowu.size()>0){
                    glide(haowu.get(0).getPic_url(),mImage7);
                    glide(haowu.get(1).getPic_url(),mImage8);
                    glide(haowu.get(2).getPic_url(),mImage9);
                    glide(haowu.get(3).getPic_url(),mImage10);
                    glide(haowu.get(4).getPic_url(),mImage11);
                    glide(haowu.get(5).getPic_url(),mImage12);
                }
                break;
            case "home_cate":
                ResHomeCateBean resHomeCateBean = gson(data, ResHomeCateBean.class);
                if (!resHomeCateBean.getCode().equals("200")) {
                    toast(resHomeCateBean.getMsg());
                    return;
                }
                // Grid items are built in cateList order, so a grid position indexes cateList
                // directly in cateClick.
                List<HomeGridInfo> list=new ArrayList<>();
                cateList = resHomeCateBean.getResult();

                for (int i = 0; i < cateList.size(); i++) {
                    list.add(new HomeGridInfo(cateList.get(i).getName(),cateList.get(i).getPic()));
                }
                CateGridViewAdapter adapter=new CateGridViewAdapter(getActivity(),list,R.layout.home_menu_type3);
                sGridView.setAdapter(adapter);
                adapter.setOnAppItemWithTypeClickListener(this);
                break;
            case "home_list":
                ResHomeListBean resHomeListBean1 = gson(data, ResHomeListBean.class);
                if (!resHomeListBean1.getCode().equals("200")) {
                    toast(resHomeListBean1.getMsg());
                    // Uses break rather than return, so the refresh header still closes after a
                    // failed list reply.
                    break;
                }
                // Stores the server's page for the next load-more request.
                page=resHomeListBean1.getResult().getPage();
                homeList= resHomeListBean1.getResult().getProducts();
                // A new adapter over the new list replaces the old one, which drops any pages
                // appended earlier.
                couponsAdapter = new LastCouponsAdapter(getActivity(),homeList, R.layout.item_homelist);
                sList.setAdapter(couponsAdapter);
                couponsAdapter.setOnAppItemWithTypeClickListener(this);
                break;
            case "more_home_list":
                ResHomeListBean resHomeListBean = gson(data, ResHomeListBean.class);
                if (!resHomeListBean.getCode().equals("200")) {
                    toast(resHomeListBean.getMsg());
                    break;
                }
                // Even when the page comes back empty, the page value is updated before the
                // emptiness check.
                page=resHomeListBean.getResult().getPage();
                List<ResHomeListBean.ResultBean.ProductsBean> more = resHomeListBean.getResult().getProducts();
                // Appends to homeList, the list handed to the current adapter. Without a
                // successful "home_list" first, these products start the list and its adapter.
                if (more!=null&&more.size()>0) {
                    if (couponsAdapter == null) {
                        homeList = new ArrayList<>();
                        couponsAdapter = new LastCouponsAdapter(getActivity(),homeList, R.layout.item_homelist);
                        sList.setAdapter(couponsAdapter);
                        couponsAdapter.setOnAppItemWithTypeClickListener(this);
                    }
                    homeList.addAll(more);
                    couponsAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
        sRefresh.closeHeaderOrFooter();
    }

    /**
     * Network failures close any pending header or footer so the pull ends, then show the error
     * text.
     */
    @Override public void error(String error) {
        sRefresh.closeHeaderOrFooter();
        toast(error);
    }

    @Override
    public void onBannerClick(int position) {
        // Position indexes homeBanner in the same order the banner images were added in response.
        int type = homeBanner.get(position).getType();
        switch (type){
            // Type 1 opens the slide's url in the web screen with no login check. Type 2 opens a
            // list whose URL is a fixed host followed by the slide's url. Type 3 opens the VIP
            // screen. Any other type does nothing.
            case 1:
                AppWebActivity.openMain(getContext(),homeBanner.get(position).getSlide_name(),homeBanner.get(position).getUrl());
                break;
            case 2:
                if (!s.getBoolean("IS_LOGIN")) {
                    goToFromBottom(AppLoginActivity.class);
                    return;
                }
                startActivity(new Intent(getActivity(), AppShopListActivity.class)
                        .putExtra("url", "https://shop.example"+homeBanner.get(position).getUrl())
                        .putExtra("keyword",homeBanner.get(position).getSlide_name())
                        .putExtra("goods_type", "1"));
                break;
            case 3:
                // This branch checks login through SPUtils.isLogin() instead of the flag in s.
                if (!SPUtils.isLogin()) {
                    goToFromBottom(AppLoginActivity.class);
                    return;
                }
                goTo(AppVipActivity.class);
                break;
        }
    }
}
