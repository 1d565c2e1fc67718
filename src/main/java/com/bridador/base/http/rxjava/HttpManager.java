/*
 * Each public method builds a parameter map with params, takes the matching call from
 * RxJavaManager's shared api, and passes it on through one of three helpers. quiet passes false,
 * loading uses the overload with neither flag nor text, and checked passes a progress text.
 * Methods that take a tag parameter let the caller name the reply; the others use a fixed tag.
 */
package com.bridador.base.http.rxjava;

import android.app.Activity;

import com.bridador.base.interfaces.RxJavaCallBack;

import java.util.HashMap;

import rx.Observable;

/**
 * One method per request the screens make. Each sends its arguments as query parameters and
 * hands the reply to the callback under the tag the screen switches on. List and background
 * requests show no progress dialog; verify, login and sign use the call that reports a
 * "code":0 reply as an error with the server's message.
 */
@SuppressWarnings("unchecked")
public class HttpManager {

    /**
     * Reads the arguments as key, value pairs; for example, params("token", t, "page", 2) gives
     * {token=t, page=2}. A trailing key without a value is dropped, a null value becomes an empty
     * string, and a repeated key keeps its last value.
     */
    private static HashMap<String, String> params(Object... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            map.put(String.valueOf(keysAndValues[i]), value == null ? "" : String.valueOf(value));
        }
        return map;
    }

    /**
     * The api is looked up on every request rather than stored in a field.
     */
    private static RxJavaApi api() {
        return RxJavaManager.getInstance().getApi();
    }

    /**
     * The false flag is what keeps the progress dialog hidden for these requests.
     */
    private static void quiet(Activity activity, Observable<String> call, String tag, RxJavaCallBack callBack) {
        RxJavaManager.getInstance().http(activity, call, tag, false, callBack);
    }

    /**
     * Uses the overload without a flag or text, so the progress behaviour is RxJavaManager's
     * default.
     */
    private static void loading(Activity activity, Observable<String> call, String tag, RxJavaCallBack callBack) {
        RxJavaManager.getInstance().http(activity, call, tag, callBack);
    }

    /**
     * text is the progress message that is shown while the request runs.
     */
    private static void checked(Activity activity, Observable<String> call, String tag, String text, RxJavaCallBack callBack) {
        RxJavaManager.getInstance().http(activity, call, tag, text, callBack);
    }

    public void verify(Activity activity, String mobile, String type, RxJavaCallBack callBack) {
        checked(activity, api().verify(params("mobile", mobile, "type", type)), "verify", "发送中..", callBack);
    }

    public void loginByFast(Activity activity, String mobile, String code, String clientid, RxJavaCallBack callBack) {
        checked(activity, api().loginByFast(params("mobile", mobile, "code", code, "clientid", clientid)),
                "login-fast", "登录中..", callBack);
    }

    /**
     * The caller picks the tag here, unlike verify and loginByFast, whose tags are fixed.
     */
    public void sign(Activity activity, String token, String tag, RxJavaCallBack callBack) {
        checked(activity, api().sign(params("token", token)), tag, "签到中..", callBack);
    }

    public void homeCate(Activity activity, RxJavaCallBack callBack) {
        // params() with no arguments gives an empty map, so the request carries no parameters.
        quiet(activity, api().homeCate(params()), "home_cate", callBack);
    }

    public void homeBanner(Activity activity, String token, RxJavaCallBack callBack) {
        quiet(activity, api().homeBanner(params("token", token)), "home_banner", callBack);
    }

    public void homeAll(Activity activity, RxJavaCallBack callBack) {
        quiet(activity, api().homeAll(params()), "home_all", callBack);
    }

    public void homeList(Activity activity, String token, int page, String tag, RxJavaCallBack callBack) {
        // page is an int and goes out as its decimal text; for example, 3 becomes "3".
        quiet(activity, api().homeList(params("token", token, "page", page)), tag, callBack);
    }

    public void getTabCate(Activity activity, RxJavaCallBack callBack) {
        // Unlike the other list and category requests, this one goes through loading, so it shows
        // the default progress.
        loading(activity, api().getTabCate(params()), "tab_cate", callBack);
    }

    public void getMainRecommend(Activity activity, RxJavaCallBack callBack) {
        quiet(activity, api().getMainRecommend(params()), "recommend", callBack);
    }

    public void getMainBanner(Activity activity, RxJavaCallBack callBack) {
        quiet(activity, api().getMainBanner(params()), "recommend_banner", callBack);
    }

    public void getRecommend(Activity activity, RxJavaCallBack callBack) {
        quiet(activity, api().getRecommend(params()), "recommend_cate", callBack);
    }

    public void getRecommendList(Activity activity, String token, int page, String tag, RxJavaCallBack callBack) {
        quiet(activity, api().getRecommendList(params("token", token, "page", page)), tag, callBack);
    }

    public void getAccount(Activity activity, String token, RxJavaCallBack callBack) {
        quiet(activity, api().getAccount(params("token", token)), "account", callBack);
    }

    public void userInfo(Activity activity, String token, String tag, RxJavaCallBack callBack) {
        quiet(activity, api().userInfo(params("token", token)), tag, callBack);
    }

    public void hasNotice(Activity activity, String token, String tag, RxJavaCallBack callBack) {
        quiet(activity, api().hasNotice(params("token", token)), tag, callBack);
    }

    public void dayRob(Activity activity, String token, int page, String tag, RxJavaCallBack callBack) {
        quiet(activity, api().dayRob(params("token", token, "page", page)), tag, callBack);
    }

    public void getProductList(Activity activity, String type, String sort, int page, String tag, RxJavaCallBack callBack) {
        // A null type or sort is sent as an empty string; for example, type=, sort= and page=1.
        quiet(activity, api().getProductList(params("type", type, "sort", sort, "page", page)), tag, callBack);
    }

    public void telHint(Activity activity, RxJavaCallBack callBack) {
        quiet(activity, api().telHint(params()), "hint", callBack);
    }

    public void scenicDetail(Activity activity, String token, Object id, String lat, String lng, RxJavaCallBack callBack) {
        // id is an Object turned into text with String.valueOf, so numbers and strings both work;
        // a null id is sent as an empty string.
        loading(activity, api().scenicDetail(params("token", token, "id", id, "lat", lat, "lng", lng)),
                "normal_price", callBack);
    }

    public void scenicLowDetail(Activity activity, String token, Object id, String lat, String lng, RxJavaCallBack callBack) {
        // Takes the same parameters as scenicDetail; only the endpoint and the tag low_price
        // differ, so one callback can tell the two detail replies apart.
        loading(activity, api().scenicLowDetail(params("token", token, "id", id, "lat", lat, "lng", lng)),
                "low_price", callBack);
    }
}
