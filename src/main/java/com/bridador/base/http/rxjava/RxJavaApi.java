/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method maps one relative
 * path, mostly by POST, and returns an rx Observable that performs the request when it is
 * subscribed. RxJavaManager.getApi builds the implementation against a base URL and registers its
 * converter and call adapter. RxJavaManager.http then subscribes on the io scheduler and hands the
 * result to a callback on the main thread. Almost every call sends its parameters through
 * @QueryMap, so the key/value pairs go into the URL query string even for POST, and the response
 * body comes back as a raw String. One path starts with a slash, and Retrofit resolves that one
 * against the host root instead of the base URL's path.
 */
package com.bridador.base.http.rxjava;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths without a leading slash are appended to the base URL's own path, so every route here
 * depends on the base URL ending in the right segment.
 */
public interface RxJavaApi {
    /**
     * Retrofit URL-encodes each map entry as its own query parameter and throws while building the
     * request if the map holds a null key or value, so callers must fill every entry.
     */
    @POST("app/login/send")
    Observable<String> verify(@QueryMap Map<String, String> param);

    /**
     * Parameters are sent the same way as for verify, as query parameters on a POST with no form
     * body.
     */
    @POST("app/login/registers")
    Observable<String> register(@QueryMap Map<String, String> param);

    @POST("app/login/quick_login")
    Observable<String> loginByFast(@QueryMap Map<String, String> param);

    @POST("app/login/login")
    Observable<String> loginByPwd(@QueryMap Map<String, String> param);

    /**
     * Routes here start with "App/", "app/" or "APP/" and are sent exactly as written, so a new
     * method must copy the capitalisation the server route uses.
     */
    @POST("App/login/findpwd")
    Observable<String> forgetPassword(@QueryMap Map<String, String> param);

    /**
     * From here many methods take HashMap rather than Map. Retrofit handles both alike, but a
     * caller of these methods must pass a HashMap instance.
     */
    @POST("App/System/control")
    Observable<String> getVersion(@QueryMap HashMap<String, String> param);

    @POST("App/Index/hkbanner")
    Observable<String> homeBanner(@QueryMap HashMap<String, String> param);

    @POST("app/index/goods_vip")
    Observable<String> homeGoodThing(@QueryMap HashMap<String, String> param);

    @POST("App/index/category")
    Observable<String> homeCate(@QueryMap HashMap<String, String> param);

    @POST("app/index/allapi")
    Observable<String> homeAll(@QueryMap HashMap<String, String> param);

    @POST("App/index/lastcoupons")
    Observable<String> homeList(@QueryMap HashMap<String, String> param);

    @POST("app/Ticket/aircraft")
    Observable<String> aircraft(@QueryMap HashMap<String, String> param);

    @POST("app/main/unset_user")
    Observable<String> logout(@QueryMap HashMap<String, String> param);

    @POST("app/coupon/coupon")
    Observable<String> getMerchant(@QueryMap HashMap<String, String> param);

    @POST("app/coupon/businfo")
    Observable<String> getMerchantDetail(@QueryMap HashMap<String, String> param);

    @POST("app/coupon/shopbanner")
    Observable<String> getMerchantBanner(@QueryMap HashMap<String, String> param);

    /*购物*/
    @POST("app/index/classthird")
    Observable<String> getTabCate(@QueryMap HashMap<String, String> param);

    @POST("app/index/vip_type")
    Observable<String> vipCate(@QueryMap HashMap<String, String> param);

    @POST("app/index/secondclass")
    Observable<String> getMainCateDetail(@QueryMap HashMap<String, String> param);

    @POST("app/index/centerad")
    Observable<String> getMainBanner(@QueryMap HashMap<String, String> param);

    @POST("app/index/new_boutiques")
    Observable<String> getMainRecommend(@QueryMap HashMap<String, String> param);

    @POST("app/index/recommend")
    Observable<String> getRecommend(@QueryMap HashMap<String, String> param);

    /**
     * The fixed segments after the route are part of the path itself, so only the query map
     * varies. Another value for those segments needs its own method.
     */
    @POST("App/spendMoney/hdkcategoods/leixing/3/go/1")
    Observable<String> getRecommendList(@QueryMap HashMap<String, String> param);

    @POST("app/coupon/getregionlist")
    Observable<String> getCity(@QueryMap HashMap<String, String> param);

    /**
     * The response is handed on unparsed as a String, like every other call that returns
     * Observable<String>.
     */
    @POST("app/index/haodanku_goods")
    Observable<String> getProductList(@QueryMap HashMap<String, String> param);

    /*积分记录*/
    @POST("app/index/integral_detailed")
    Observable<String> getScoreRecord(@QueryMap Map<String, String> param);

    /**
     * Takes Map again, so any Map implementation is accepted here.
     */
    @POST("app/card/consumptionlog")
    Observable<String> getAccountRecord(@QueryMap Map<String, String> param);

    @POST("App/coupon/class")
    Observable<String> getCityType(@QueryMap HashMap<String, String> param);

    /*我的优惠券*/
    @POST("app/users/mycoupon")
    Observable<String> getCouponsList(@QueryMap HashMap<String, String> param);

    @POST("app/index/exchange")
    Observable<String> productConvert(@QueryMap Map<String, String> param);

    @POST("app/index/day_price")
    Observable<String> dayRob(@QueryMap HashMap<String, String> param);

    @POST("app/index/luck")
    Observable<String> getLotteryList(@QueryMap Map<String, String> param);

    @POST("app/index/sine")
    Observable<String> sign(@QueryMap Map<String, String> param);

    @POST("app/users/getcoupon")
    Observable<String> getCoupon(@QueryMap HashMap<String, String> param);

    /**
     * Parameters are queried on a POST, the same way as the login calls at the top.
     */
    @POST("App/SpendMoney/category")
    Observable<String> getHomeType(@QueryMap Map<String, String> param);

    /*充值*/
    @POST("app/pay/getmoney")
    Observable<String> getRecharge(@QueryMap Map<String, String> param);

    /**
     * This payment route lives under app/pay. chargeWithAli and chargeWithWx further down use
     * app/newpay, so the route is chosen by which method is called, not by a parameter.
     */
    @POST("app/pay/zfb_pay")
    Observable<String> aliPay(@QueryMap Map<String, String> param);


    @POST("app/pay/wechat_pay")
    Observable<String> wxPay(@QueryMap Map<String, String> param);

    /**
     * app/card/recharge, app/oilcard/recharge and app/video/recharge are three separate routes, so
     * each recharge kind has its own method.
     */
    @POST("app/card/recharge")
    Observable<String> recharge(@QueryMap Map<String, String> param);

    @POST("app/main/update_user")
    Observable<String> updateOrder(@QueryMap Map<String, String> param);

    @GET("APP/spendMoney/translate")
    Observable<String> getGoodsList(@QueryMap Map<String, String> param);


    @POST("app/index/luck_list")
    Observable<String> lottery(@QueryMap Map<String, String> param);

    /**
     * This call sends its parameters as a MultipartBody request body instead of a query map. The
     * caller assembles every part, and Retrofit adds no query string.
     */
    @POST("App/My/saveHeadPic")
    Observable<String> uploadImages(@Body MultipartBody body);

    @POST("App/Main/show")
    Observable<String> userInfo(@QueryMap Map<String, String> param);

    /**
     * This POST carries the parameters in the query string rather than in the body.
     */
    @POST("App/Userdata/username")
    Observable<String> changeName(@QueryMap Map<String, String> param);

    /*门票*/
    //预约门票
    @POST("app/travel/appointment")
    Observable<String> subscribeScenic(@QueryMap HashMap<String, String> param);

    //取消预约
    @POST("app/travel/cancelappointment")
    Observable<String> unRegisterSubscribe(@QueryMap HashMap<String, String> param);

    //预约列表
    @POST("app/travel/appointmentlist")
    Observable<String> subscribeRecode(@QueryMap HashMap<String, String> param);

    //门票文字
    @POST("app/travel/text")
    Observable<String> telHint(@QueryMap HashMap<String, String> param);

    //门票订单续期
    @POST("app/travel/renew")
    Observable<String> scenicPay(@QueryMap HashMap<String, String> param);

    //门票价格
    @POST("app/travel/money")
    Observable<String> scenicPrice(@QueryMap HashMap<String, String> param);

    //门票广告
    @POST("app/travel/banner")
    Observable<String> scenicBanner(@QueryMap HashMap<String, String> param);

    /*景区列表*/
    @POST("app/newtravel/sceniclist")
    Observable<String> scenicList(@QueryMap HashMap<String, String> param);

    /**
     * Like the other app/newtravel routes, this one shares the travel prefix and differs only in
     * its last segment.
     */
    @POST("app/newtravel/citylist")
    Observable<String> scenicCityList(@QueryMap HashMap<String, String> param);

    @POST("app/newtravel/date")
    Observable<String> scenicDate(@QueryMap HashMap<String, String> param);

    /*景区详情*/
    @POST("app/newtravel/scenicinfo")
    Observable<String> scenicDetail(@QueryMap HashMap<String, String> param);

    /**
     * This is a separate route from scenicDetail, so the two return whatever each server route
     * produces, with no shared parsing here.
     */
    @POST("app/newtravel/discount_scenic_info")
    Observable<String> scenicLowDetail(@QueryMap HashMap<String, String> param);

/*记录*/
    @POST("app/newtravel/add_record")
    Observable<String> scenicVerify(@QueryMap HashMap<String, String> param);

    /*导游列表*/
    @POST("/app/newtravel/guide")
    Observable<String> scenicGuide(@QueryMap HashMap<String, String> param);

    /*创建订单*/
    @POST("app/newtravel/appointment")
    Observable<String> reserveTicket(@QueryMap HashMap<String, String> param);

    /**
     * Uses the same query-map form as the other travel calls, so the parameter names are set
     * entirely by the caller.
     */
    @POST("app/newtravel/mycenter")
    Observable<String> scenicInfo(@QueryMap HashMap<String, String> param);


    /**
     * The app/push calls differ only in the last path segment and all take a HashMap of query
     * parameters.
     */
    @POST("app/push/pushlist")
    Observable<String> pushNotice(@QueryMap HashMap<String, String> param);

    @POST("app/push/is_haveing")
    Observable<String> hasNotice(@QueryMap HashMap<String, String> param);

    @POST("app/push/updatecid")
    Observable<String> upClientId(@QueryMap HashMap<String, String> param);

    @POST("app/push/updatepush")
    Observable<String> updatePush(@QueryMap HashMap<String, String> param);

    @POST("app/push/del")
    Observable<String> deleteNotice(@QueryMap HashMap<String, String> param);

    /*油卡*/
    @POST("APP/index/oilurl")
    Observable<String> getOilUrl(@QueryMap HashMap<String, String> param);

    /**
     * The app/oilcard calls share that prefix, and their parameters are passed through unchanged
     * as query entries.
     */
    @POST("app/oilcard/rechargemobile")
    Observable<String> telCharge(@QueryMap HashMap<String, String> param);

    @POST("app/oilcard/myoilcard")
    Observable<String> oilCardList(@QueryMap HashMap<String, String> param);

    @POST("app/oilcard/changeoilcard")
    Observable<String> addOilCard(@QueryMap HashMap<String, String> param);

    @POST("app/oilcard/deletecard")
    Observable<String> deleteOilCard(@QueryMap HashMap<String, String> param);

    @POST("app/oilcard/phonerecharge")
    Observable<String> telType(@QueryMap HashMap<String, String> param);

    @POST("app/oilcard/recharge")
    Observable<String> oilCharge(@QueryMap HashMap<String, String> param);

    @POST("app/oilcard/getoil")
    Observable<String> oilCard(@QueryMap HashMap<String, String> param);

    @POST("app/oilcard/myorderlist")
    Observable<String> getChargeRecode(@QueryMap HashMap<String, String> param);

    /*添加视频的充值*/
    @POST("app/video/type_index")
    Observable<String> mediaProduct(@QueryMap HashMap<String, String> param);

    @POST("app/video/recharge")
    Observable<String> mediaRecharge(@QueryMap HashMap<String, String> param);

    @POST("app/index/exchange_goods")
    Observable<String> getScoreList(@QueryMap Map<String, String> param);

    /**
     * Paired with chargeWithWx below, this uses the app/newpay route rather than app/pay.
     */
    @POST("app/newpay/zfb_pay")
    Observable<String> chargeWithAli(@QueryMap HashMap<String, String> param);

    @POST("app/newpay/wechat_pay")
    Observable<String> chargeWithWx(@QueryMap HashMap<String, String> param);

    @POST("app/newtravel/buycard")
    Observable<String> scenicBuy(@QueryMap HashMap<String, String> param);

    /**
     * Returns Observable<String> like its neighbours, so the body is delivered as text.
     */
    @POST("app/main/hk_account_money")
    Observable<String>getAccount(@QueryMap Map<String, String> param);

    /**
     * The body is returned unparsed, as with the other Team calls.
     */
    @POST("App/Team/share_bill_new")
    Observable<String>getInvitePic(@QueryMap Map<String, String> param);//分享码

    @POST("App/Team/my_team_list_new")
    Observable<String>getMarket(@QueryMap Map<String, String> param);//推广商品

    /**
     * Declared as Observable<Object>, so what arrives in onNext depends on what the registered
     * converter factory produces for Object. The path also lacks the "app/" prefix used elsewhere,
     * so it resolves directly under the base URL.
     */
    @POST("Teacherlogin/login")
    Observable<Object>login(@QueryMap Map<String, String> param);//老师登录

}
