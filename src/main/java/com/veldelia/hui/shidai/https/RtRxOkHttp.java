package com.veldelia.hui.shidai.https;

import android.app.Activity;

import com.bridador.base.AppConstant;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs BaseApi requests: on the io scheduler, replies on the main thread to an HttpRxListener.
 */
public class RtRxOkHttp {
    private static RtRxOkHttp sInstance;
    private static BaseApi sApi;
    private static String sUrl;

    public static synchronized RtRxOkHttp getInstance() {
        if (sInstance == null) {
            sInstance = new RtRxOkHttp();
        }
        return sInstance;
    }

    /**
     * The API on AppConstant.baseUrl(); rebuilt when that setting changes. Replies declared as
     * String come as the raw text, the others are Gson beans.
     */
    public static synchronized BaseApi getApiService() {
        String url = AppConstant.baseUrl();
        if (!url.endsWith("/")) {
            url += "/";
        }
        if (sApi == null || !url.equals(sUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .proxy(Proxy.NO_PROXY)
                    .addInterceptor(new LoggingInterceptor())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            sApi = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(BaseApi.class);
            sUrl = url;
        }
        return sApi;
    }

    /**
     * Subscribes to the request; the listener (may be null) gets (reply, true, code), or
     * (null, false, code) on failure. What the listener throws is printed, not rethrown.
     */
    public <T> Subscription createRtRx(Activity activity, Observable<T> observable,
                                       final HttpRxListener<T> listener, final int code) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        deliver(listener, null, false, code);
                    }

                    @Override
                    public void onNext(T t) {
                        deliver(listener, t, true, code);
                    }
                });
    }

    private static <T> void deliver(HttpRxListener<T> listener, T data, boolean success, int code) {
        if (listener == null) {
            return;
        }
        try {
            listener.httpResponse(data, success, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
