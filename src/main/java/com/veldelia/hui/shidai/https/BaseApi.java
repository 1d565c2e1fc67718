/*
 * Declares the Retrofit service behind the app's network calls: each method binds one server path
 * and HTTP verb to an RxJava 1 Observable of a response bean. Retrofit builds the implementation,
 * so the instance that creates it needs a base URL, a converter able to produce these beans and an
 * RxJava 1 call adapter. Every method takes its whole input as one string map sent as query
 * parameters, so no request here carries a body. Nothing is sent until a caller subscribes to the
 * returned Observable.
 */
package com.veldelia.hui.shidai.https;

import com.veldelia.hui.shidai.bean.AlipayBean;
import com.veldelia.hui.shidai.bean.BaseBean;
import com.veldelia.hui.shidai.bean.BrandBean;
import com.veldelia.hui.shidai.bean.BrandProduct;
import com.veldelia.hui.shidai.bean.CircleListBean;
import com.veldelia.hui.shidai.bean.GGoodBean;
import com.veldelia.hui.shidai.bean.GoodDetailBean;
import com.veldelia.hui.shidai.bean.HomeBanner;
import com.veldelia.hui.shidai.bean.HomeCateBean;
import com.veldelia.hui.shidai.bean.HomeClassBean;
import com.veldelia.hui.shidai.bean.HomeGoodsBean;
import com.veldelia.hui.shidai.bean.HomeMsg;
import com.veldelia.hui.shidai.bean.HomeTJBean;
import com.veldelia.hui.shidai.bean.HomeTypeBean;
import com.veldelia.hui.shidai.bean.HomeTypeListBean;
import com.veldelia.hui.shidai.bean.IncomeBean;
import com.veldelia.hui.shidai.bean.KFBean;
import com.veldelia.hui.shidai.bean.MarketBean;
import com.veldelia.hui.shidai.bean.MxBean;
import com.veldelia.hui.shidai.bean.MyOrderListBean;
import com.veldelia.hui.shidai.bean.MySyBean;
import com.veldelia.hui.shidai.bean.NoticBean;
import com.veldelia.hui.shidai.bean.NtBean;
import com.veldelia.hui.shidai.bean.OrderBean;
import com.veldelia.hui.shidai.bean.SearchLikeBean;
import com.veldelia.hui.shidai.bean.SharePoster1Bean;
import com.veldelia.hui.shidai.bean.SystemBean;
import com.veldelia.hui.shidai.bean.TokenBean;
import com.veldelia.hui.shidai.bean.TwoCateBean;
import com.veldelia.hui.shidai.bean.UserInfoBean;
import com.veldelia.hui.shidai.bean.UserMessageBean;
import com.veldelia.hui.shidai.bean.VideoHelpBean;
import com.veldelia.hui.shidai.bean.VideoListBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths without a leading slash are appended to the base URL's path. Paths that begin with a
 * slash, such as getBrands, getfindNet, getSinglebrand and AllCategory, resolve from the host root
 * and drop any path segment of the base URL.
 */
public interface BaseApi {

    /**
     * Retrofit rejects a map holding a null key or value with an IllegalArgumentException when the
     * call is built, so callers must leave out absent parameters instead of putting null.
     */
    @GET("App/Index/taokouling")
    Observable<TokenBean> getTokenNet(@QueryMap Map<String, String> requestValues);

    @GET("App/Index/haodanku_goods")
    Observable<VideoListBean> getVideoNet(@QueryMap Map<String, String> requestValues);

    /**
     * The map is forwarded as given and nothing here checks its keys or values, so each caller
     * must supply the parameters its endpoint expects.
     */
    @GET("App/Index/key_share")
    Observable<CircleListBean> getCircleListNet(@QueryMap Map<String, String> requestValues);

    //淘宝订单
    @GET("App/My/taobao_order")
    Observable<BaseBean> getTBSnNet(@QueryMap Map<String, String> requestValues);

    //注册邀请码
    @GET("App/Login/WeChat_new")
    Observable<UserInfoBean> getRegYQMNet(@QueryMap Map<String, String> requestValue);

    /**
     * 删除推送设置
     */
    @GET("App/my/delpush")
    Observable<BaseBean> getRegDelPush(@QueryMap Map<String, String> requestValues);

    /**
     * 获取系统推送
     */
    @POST("App/my/push")
    Observable<SystemBean> getSystemNet(@QueryMap Map<String, String> requestValue);

    @POST("App/Main/show")
    Observable<UserMessageBean> getUserInfoNet(@QueryMap Map<String, String> requestValue);

    //获取微信客服
    @GET("App/Main/weixin_service")
    Observable<KFBean> getKFNet(@QueryMap Map<String, String> requestValue);

    /***
     * 首页获取轮播
     */
    @POST("App/Index/hkbanner")
    Observable<HomeBanner> getHomeBannerNet(@QueryMap Map<String, String> requestValue);

    /***
     * 首页获取广告数据
     */
    @POST("App/index/category")
    Observable<HomeCateBean> getHomeCateNet(@QueryMap Map<String, String> requestValue);


    //全网搜索和网货专区
    @POST("App/SpendMoney/all_search")
    Observable<HomeTypeListBean> getGoodsTBAllListNet(@QueryMap Map<String, String> requestValue);

    //每日淘宝优惠券
    @GET("App/index/lastcoupons")
    Observable<HomeGoodsBean> getLastcouponsNet(@QueryMap Map<String, String> requestValue);

    //首页主要分类
    @POST("App/SpendMoney/category")
    Observable<HomeTypeBean> getHomeTypeNet(@QueryMap Map<String, String> requestValue);

    /***
     * 商品分类目录
     * */
    @GET("App/spendMoney/translate")
    Observable<HomeTypeListBean> getGoodsTypeAllListNet(@QueryMap Map<String, String> requestValue);

    /***
     * 根据大类ID获取子类数据
     */
    @GET("App/SpendMoney/twoCategory")
    Observable<TwoCateBean> getTwoCateNet(@QueryMap Map<String, String> requestValue);

    /**
     * 获取首页公告
     */
    @GET("App/index/new_haibao")
    Observable<NtBean> getNoticeNet(@QueryMap Map<String, String> requestValue);

    /***
     * 9.9元包邮商品
     */
    @POST("App/SpendMoney/hdkcategoods")
    Observable<HomeTypeListBean> getTwoGoodNet(@QueryMap Map<String, String> requestValue);

    /***
     * 品牌优选 大牌优选
     */
    @GET("/App/index/brands")
    Observable<BrandBean> getBrands(@QueryMap Map<String, String> requestValue);

    /***
     * 每日淘宝优惠券好物
     */
    @POST("App/index/goodthing")
    Observable<GGoodBean> getGoodthing(@QueryMap Map<String, String> requestValue);

    /**
     * Uses the same path and bean type as getTwoGoodNet but as GET, so the two differ only in the
     * HTTP verb the server receives.
     */
    @GET("App/SpendMoney/hdkcategoods")
    Observable<HomeTypeListBean> getGoodsMenuListNet(@QueryMap Map<String, String> requestValue);

    /**
     * Returns BaseBean rather than a dedicated bean, as do getTBSnNet, getRegDelPush, recharge and
     * both update methods.
     */
    @POST("App/Login/send")
    Observable<BaseBean> getSendSMSNet(@QueryMap Map<String, String> requestValue);

    /**
     * 获取商品详情接口
     */
    @POST("App/SpendMoney/goodsDetails")
    Observable<GoodDetailBean> getGoodsDetailsNet(@QueryMap Map<String, String> requestValue);

    @POST("App/Index/generally")
    Observable<HomeTJBean> getTJNet(@QueryMap Map<String, String> requestValue);

    /**
     * 获取新手帮助教材
     */
    @GET("App/Main/help")
    Observable<VideoHelpBean> getHelpVideoNet(@QueryMap Map<String, String> requestValue);

    @GET("App/Index/hotso")
    Observable<SearchLikeBean> getSearchLikeNet(@QueryMap Map<String, String> requestValue);

    @GET("App/Index/income")
    Observable<IncomeBean> getIncomeNet(@QueryMap Map<String, String> requestValue);

    @GET("App/Team/Husearch")
    Observable<MarketBean> getMarketNet(@QueryMap Map<String, String> requestValue);

    //分享带二维码的图片
    @GET("App/Team/share_bill_new")
    Observable<SharePoster1Bean> getShareFriendNet(@QueryMap Map<String, String> requestValue);

    @GET("App/Youfind/dingdan")
    Observable<MyOrderListBean> getMyOrderNet(@QueryMap Map<String, String> requestValue);

    @GET("/App/youfind/dd")
    Observable<OrderBean> getfindNet(@QueryMap Map<String, String> requestValue);

    @GET("App/main/zacount")
    Observable<AlipayBean> getalipay(@QueryMap Map<String, String> requestValue);

    @GET("/App/index/singlebrand")
    Observable<BrandProduct> getSinglebrand(@QueryMap Map<String, String> requestValue);

    @POST("app/card/recharge")
    Observable<BaseBean> recharge(@QueryMap Map<String, String> requestValue);

    /**
     * Typed as String, so the converters registered on the Retrofit instance must handle String;
     * if none does, Retrofit fails when it first parses this method.
     */
    @POST("app/index/sine")
    Observable<String> sign(@QueryMap Map<String, String> requestValue);

    @POST("app/main/update_user")
    Observable<BaseBean> updateOrder(@QueryMap Map<String, String> requestValue);

    @POST("app/main/updatetborder")
    Observable<BaseBean> updateTbOrder(@QueryMap Map<String, String> requestValue);

    /**
     * Shares the HomeMsg bean with getArticleLists, so both responses are parsed into the same
     * fields.
     */
    @POST("App/main/withdraw_money")
    Observable<HomeMsg> getWithdrawMoney(@QueryMap Map<String, String> requestValue);

    @POST("App/main/sale_logs")
    Observable<MxBean> getSale_logs(@QueryMap Map<String, String> requestValue);

    @POST("App/main/hk_account_money")
    Observable<MySyBean> getAccount_money(@QueryMap Map<String, String> requestValue);

    /**
     * Typed as Object, as are takeTime, advertising and PCall, so callers receive whatever the
     * converter builds for Object and must inspect or cast it themselves.
     */
    @GET("app/Telephone/phoneAdd")
    Observable<Object> phoneAdd(@QueryMap Map<String, String> requestValue);

    @GET("app/Telephone/takeTime")
    Observable<Object> takeTime(@QueryMap Map<String, String> requestValue);

    @GET("app/Telephone/advertising")
    Observable<Object> advertising(@QueryMap Map<String, String> requestValue);

    @POST("App/article/lists")
    Observable<HomeMsg> getArticleLists(@QueryMap Map<String, String> requestValue);

    @POST("App/NewOne/di_bu_gun_dong")
    Observable<NoticBean> getHomeNot(@QueryMap Map<String, String> requestValue);

    @GET("/App/SpendMoney/AllCategory")
    Observable<HomeClassBean> AllCategory(@QueryMap Map<String, String> requestValue);

    /**
     * An absolute URL in the annotation overrides the base URL, so this call goes to its own host
     * whatever the Retrofit instance is configured with; the map still becomes its query string.
     */
    @GET("http://203.0.113.10/Api/Index/index")
    Observable<Object> PCall(@QueryMap Map<String, String> requestValue);

}
