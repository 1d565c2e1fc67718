/*
 * Exercises the two request layers directly from a bare Activity. The RxJava manager and
 * HttpManager report through an RxJavaCallBack that appends "tag data" or "error msg" to seen,
 * while RtRxOkHttp reports through an HttpRxListener that stores the bean, the success flag and
 * the code in got. got[2] stays null until the listener runs, so tests wait on it. The checks
 * cover the loading dialog, replies from the test backend, offline short-circuiting, and how an
 * HTTP 500 and other failures are reported.
 */
package com.veldelia.hui.shidai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.bridador.base.http.rxjava.HttpManager;
import com.bridador.base.http.rxjava.RxJavaManager;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.veldelia.hui.shidai.base.BaseParameter;
import com.veldelia.hui.shidai.bean.HomeMsg;
import com.veldelia.hui.shidai.https.HttpRxListener;
import com.veldelia.hui.shidai.https.RtRxOkHttp;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private Activity activity;
    /**
     * Stays empty until a callback fires, so its length serves as the wait signal and its text as
     * the reply.
     */
    private final StringBuilder seen = new StringBuilder();
    /**
     * Slots for the bean, the ok flag and the code; the code is the request's own number echoed
     * back, e.g. 7.
     */
    private final Object[] got = new Object[3];
    private final RxJavaCallBack callBack = new RxJavaCallBack() {
        @Override
        public void response(Object data, String tag) {
            seen.append(tag).append(' ').append(data);
        }

        @Override
        public void error(String msg) {
            seen.append("error ").append(msg);
        }
    };

    @Before
    public void open() {
        Env.server();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T> HttpRxListener<T> listener() {
        return (bean, ok, code) -> {
            got[0] = bean;
            got[1] = ok;
            got[2] = code;
        };
    }

    /** Requests reach the backend through RxJavaApi (dialog while running) and BaseApi; replies come back. */
    @Test
    public void requestsReachBackendAndRepliesComeBack() {
        new HttpManager().verify(activity, "13800000109", "1", callBack);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Env.idleUntil(() -> seen.length() > 0));
        // The reply reaches the callback as raw JSON under the tag "verify", and the dialog is
        // closed afterwards.
        assertEquals("verify {\"code\":\"200\",\"msg\":\"发送成功\"}", seen.toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The test server recorded a six-digit code for that mobile.
        assertTrue(Env.server().codeFor("13800000109").matches("\\d{6}"));

        BaseParameter map = BaseParameter.getHashMap();
        map.put("catid", "24");
        // The integer 7 passed here comes back as the listener's code, which lets a caller tell
        // requests apart.
        RtRxOkHttp.getInstance().createRtRx(activity, RtRxOkHttp.getApiService().getArticleLists(map), listener(), 7);
        assertTrue(Env.idleUntil(() -> got[2] != null));
        assertEquals(true, got[1]);
        assertEquals(7, got[2]);
        assertEquals("新手教程: 如何领券", ((HomeMsg) got[0]).getResult().get(0).getTitle());
    }

    /** With the network off every overload hints "网络不可用" and sends nothing. */
    @Test
    public void offlineHintsAndSendsNothing() throws InterruptedException {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RxJavaManager rx = RxJavaManager.getInstance();
        HashMap<String, String> p = new HashMap<>();
        p.put("probe", "offline");
        // Each of the three http overloads must return null without sending anything, and together
        // they raise the "网络不可用" toast.
        assertNull(rx.http(activity, rx.getApi().homeCate(p), "a", "加载中", callBack));
        assertNull(rx.http(activity, rx.getApi().homeCate(p), "b", callBack));
        assertNull(rx.http(activity, rx.getApi().homeCate(p), "c", true, callBack));
        assertTrue(Env.toastIs("网络不可用"));
        // Real time passes so that any request that was started has time to reach the server log
        // before the log is searched.
        Thread.sleep(300);
        assertFalse(Env.server().requests().toString().contains("probe=offline"));
        assertEquals("", seen.toString());
    }

    /** The isShowLoading overload drops an HTTP 500 (closing its dialog) but reports other failures. */
    @Test
    public void isShowLoadingCallDropsHttp500() {
        RxJavaManager rx = RxJavaManager.getInstance();
        // An HTTP 500 through the isShowLoading overload only closes the dialog; seen stays empty,
        // as the exact match below proves.
        rx.http(activity, Observable.error(new HttpException(Response.error(500, ResponseBody.create(null, "")))), "x", true, callBack);
        assertTrue(Env.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // An IOException is passed on as "error" followed by its message.
        rx.http(activity, Observable.error(new IOException("断网")), "x", false, callBack);
        assertTrue(Env.idleUntil(() -> seen.length() > 0));
        assertEquals("error 断网", seen.toString());
    }

    /** A failed BaseApi request reaches the listener as (null, false, code). */
    @Test
    public void failedBaseApiRequestReportsFalse() {
        // This request fails against the test backend, so the listener gets a null bean, false,
        // and the echoed code 5.
        RtRxOkHttp.getInstance().createRtRx(activity, RtRxOkHttp.getApiService().getTBSnNet(BaseParameter.getHashMap()),
                listener(), 5);
        assertTrue(Env.idleUntil(() -> got[2] != null));
        assertNull(got[0]);
        assertEquals(false, got[1]);
        assertEquals(5, got[2]);
    }
}
