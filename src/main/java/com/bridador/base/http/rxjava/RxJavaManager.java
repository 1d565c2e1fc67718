/*
 * Wraps Retrofit and OkHttp to build RxJavaApi instances and to run their Observables behind a
 * loading dialog. getInstance hands out one stored RxJavaManager, and getApi builds and caches the
 * Retrofit implementation over an OkHttp client with 10-second connect and read timeouts. Each
 * http overload first checks connectivity and shows the dialog. It then subscribes on the io
 * scheduler, observes on the Android main thread, hides the dialog and passes either the result or
 * an error message to an RxJavaCallBack together with the caller's type tag. All requests on one
 * instance share the single dialog field.
 */
package com.bridador.base.http.rxjava;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.bridador.base.AppConstant;
import com.bridador.base.bean.BaseBean;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.NetUtils;
import com.bridador.base.utils.XUtils;
import com.bridador.base.widget.ProgressDialog;
import com.google.gson.Gson;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * T is the element type of the Observable given to http, and it reaches RxJavaCallBack.response
 * unchanged.
 */
public class RxJavaManager<T> {
    /**
     * Holds the dialog currently shown. It is null when none is open, because hideProgressDialog
     * clears it.
     */
    public ProgressDialog mProgressDialog;
    /**
     * Built on the first call to getApi() against AppConstant.baseUrl() and reused on every later
     * call.
     */
    private RxJavaApi sApi;
    private Gson gson;
    private CallAdapter.Factory rxJavaCallAdapterFactory;
    private OkHttpClient sOkHttpClient;
    @SuppressLint("StaticFieldLeak")
    private static RxJavaManager sRxJavaManager;
    /**
     * Built on the first call to getApi(String) and returned by every later call to that method.
     */
    private RxJavaApi mApi;


    public RxJavaManager() {
        gson = new Gson();
        rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();
        if (sOkHttpClient == null) {

            // Proxy.NO_PROXY makes OkHttp connect directly, ignoring any system proxy settings.
            // retryOnConnectionFailure lets OkHttp retry a request after a connectivity failure.
            sOkHttpClient = new OkHttpClient.Builder()
                    .proxy(Proxy.NO_PROXY)

                    .retryOnConnectionFailure(true)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
    }

    /**
     * Creates the instance on first use, and later calls return the stored one.
     */
    public static RxJavaManager getInstance() {
        if (sRxJavaManager == null) {
            synchronized (RxJavaManager.class) {
                sRxJavaManager = new RxJavaManager();
            }
        }
        return sRxJavaManager;
    }

    public RxJavaApi getApi() {

        if (sApi == null) {
            sApi = new Retrofit.Builder()

                .baseUrl(AppConstant.baseUrl())
                    .client(sOkHttpClient)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .addConverterFactory(new ConverterFactory())
                    .build()
                    .create(RxJavaApi.class);
        }

        return sApi;
    }

    public RxJavaApi getApi(String url) {

        if (mApi == null) {
            mApi = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(sOkHttpClient)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .addConverterFactory(new ConverterFactory())
                    .build()
                    .create(RxJavaApi.class);
        }

        return mApi;
    }

    public Subscription http(final Activity activity
            , Observable<T> observable
            , final String type
            , final String loadingText
            , final RxJavaCallBack callBack) {
        // With no network the Observable is never subscribed. The user sees a hint dialog and the
        // caller gets null, so the returned Subscription must be null-checked before
        // unsubscribing.
        if (!NetUtils.isNetEnable(activity)) {
            XUtils.hintDialog(activity, "网络不可用", 2);
            return null;
        } else {
            // If a dialog is already held, that one is shown again and loadingText is ignored.
            showProgressDialog(activity, loadingText, 0);
            // subscribeOn runs the request on the io scheduler. observeOn moves onNext and onError
            // to the main thread, where the dialog and the callback's UI work must run.
            return observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<T>() {
                        // Nothing happens here, because onNext or onError has already hidden the
                        // dialog.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            // getMessage() can be null, and the callback receives it as it is.
                            callBack.error(e.getMessage());

                        }

                        @Override
                        public void onNext(T t) {
                            try {
                                hideProgressDialog();
                                // responses with code 0 are reported as errors carrying the server message
                                if (t.toString().contains("\"code\":0")) {
                                    // The whole body is parsed into BaseBean only to read its msg.
                                    // If parsing fails, the catch below runs and the callback gets
                                    // neither a response nor an error.
                                    BaseBean bean = gson.fromJson(t.toString(), BaseBean.class);
                                    callBack.error(bean.getMsg());
                                } else {

                                    callBack.response(t, type);
                                }


                            } catch (Exception e) {
                                // The dialog is hidden first, so after an exception in parsing or
                                // in the callback the screen is unblocked but the caller sees no
                                // outcome.
                                e.printStackTrace();
                            }

                        }
                    });
        }
    }

    /**
     * Same flow as above, but with fixed loading text and no check of the "code" field. Every
     * result, whatever it contains, goes to callBack.response.
     */
    public Subscription http(final Activity activity
            , Observable<T> observable
            , final String type
            , final RxJavaCallBack callBack) {
        if (!NetUtils.isNetEnable(activity)) {
            XUtils.hintDialog(activity, "网络不可用", 2);
            return null;
        } else {
            showProgressDialog(activity, "加载中", 0);
            return observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<T>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            callBack.error(e.getMessage());

                        }

                        @Override
                        public void onNext(T t) {
                            try {
                                hideProgressDialog();
                                callBack.response(t, type);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }
    }

    /**
     * The same flag guards both showing and hiding, so a call without loading never dismisses a
     * dialog opened by another request through the shared field.
     */
    public Subscription http(final Activity activity
            , Observable<T> observable
            , final String type
            , final boolean isShowLoading
            , final RxJavaCallBack callBack) {
        if (!NetUtils.isNetEnable(activity)) {
            XUtils.hintDialog(activity, "网络不可用", 2);
            return null;
        } else {
            if (isShowLoading) {
                showProgressDialog(activity, "加载中", 0);
            }
            return observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<T>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (isShowLoading) {
                                hideProgressDialog();
                            }
                            // HTTP 500 errors are not reported to the callback
                            if (e.getMessage() == null || !e.getMessage().contains("HTTP 500")) {
                                // A null message is still forwarded. For example, "HTTP 500
                                // Internal Server Error" is dropped while "HTTP 404 Not Found"
                                // reaches the callback.
                                callBack.error(e.getMessage());
                            }

                        }

                        @Override
                        public void onNext(T t) {
                            try {
                                if (isShowLoading) {
                                    hideProgressDialog();
                                }
                                callBack.response(t, type);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }
    }

    /**
     * 显示弹窗
     */
    public void showProgressDialog(Activity activity, String message, int type) {
        // message and type take effect only when no dialog is held and a new one is created.
        if (mProgressDialog == null) {

            mProgressDialog = new ProgressDialog(activity, message, type);
        }

        mProgressDialog.show();


    }


    /**
     * 取消弹窗
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Cleared so that the next showProgressDialog builds a fresh dialog for the activity it is
        // given.
        mProgressDialog = null;
    }
}
