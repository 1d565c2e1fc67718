/*
 * Robolectric tests for the scenic-spot screens, run against the fake server that Env starts and
 * the user it logs in. detail() walks the real path: it logs in, waits for the two-spot list, taps
 * a spot, then builds the detail activity from the intent the list started. Each test then checks
 * what that detail screen shows, or what its taps start, through Robolectric shadows of intents,
 * dialogs, toasts and the package manager. Per-user level and travelstatus come from
 * Env.server().setUser, and the data handed to the next screen is read back as the sticky
 * EventBean on EventBus.
 */
package com.veldelia.hui.shidai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.bridador.base.banner.XBanner;
import com.bridador.base.bean.EventBean;
import com.bridador.base.widget.XListView;
import com.veldelia.hui.shidai.activity.home.*;
import com.veldelia.hui.shidai.bean.ResLowScenicDetailBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScenicTest {

    /** Logs in, opens the spot list, taps the spot at this position and opens the detail it starts. */
    private static AppScenicDetailActivity detail(String mobile, int position) {
        // Logging in comes first because the list and the detail are built afterwards and read the
        // state it leaves.
        Env.login(mobile);
        AppScenicActivity list = Robolectric.buildActivity(AppScenicActivity.class).setup().get();
        ListView spots = list.findViewById(R.id.mScenicList);
        // idleUntil reports whether its condition came true, so asserting it fails the test if the
        // fake server never delivers both spots; position 0 is the normal spot, and position 1 is
        // the special-price one.
        assertTrue(Env.idleUntil(() -> spots.getAdapter().getCount() == 2));
        // The view is null and the id equals the position, as the list's click handler only needs
        // the index here.
        spots.performItemClick(null, position, position);
        // getNextStartedActivity consumes the recorded intent, so later checks on the list
        // activity see only newer starts.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AppScenicDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail is built from the intent the list produced, exactly as the system would
        // launch it.
        AppScenicDetailActivity a = Robolectric.buildActivity(AppScenicDetailActivity.class, next).setup().get();
        // A non-null tickets adapter marks that the detail reply has been applied; the tests read
        // views only after that.
        assertTrue(Env.idleUntil(() -> ((XListView) a.findViewById(R.id.mTickets)).getAdapter() != null));
        return a;
    }

    /**
     * peekNextStartedActivity only looks, so the wait does not use up the intent; the get call
     * after it consumes the intent and returns its class name.
     */
    private static String next(Activity a) {
        assertTrue(Env.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null));
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The row comes from the adapter's getView rather than from a laid-out child, so tapping its
     * reserve button works even before the list has been laid out.
     */
    private static void reserve(Activity a) {
        XListView l = a.findViewById(R.id.mTickets);
        Env.tap(l.getAdapter().getView(0, null, l).findViewById(R.id.mLowTicketReserve));
    }

    /**
     * Joins the trimmed texts in the order of ids with " | ". The separator depends on the
     * builder's length, so an empty first text leaves no separator before the second; for example,
     * ids name and notes give "云海古镇 | VIP特价, 每人每天限一张".
     */
    private static String text(Activity a, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            b.append(b.length() == 0 ? "" : " | ").append(((TextView) a.findViewById(id)).getText().toString().trim());
        }
        return b.toString();
    }

    /**
     * Reads a view from the latest dialog and gives null when that dialog lacks the view, so the
     * idleUntil checks can compare it by calling equals on a literal.
     */
    private static String dialogText(int id) {
        TextView t = ShadowDialog.getLatestDialog().findViewById(id);
        return t == null ? null : t.getText().toString();
    }

    /** The list shows the spots; a normal spot's detail shows what its scenicinfo reply holds. */
    @Test
    public void listOpensNormalDetail() {
        AppScenicDetailActivity a = detail("13800000401", 0);
        // The expected parts follow the order of the ids passed to text().
        assertEquals("青山湖景区 | 电话: 0571-00000001 | 地址: 青山湖路1号 | 请携带身份证 | 开放时间 8:00-17:00",
                text(a, R.id.mScenicName, R.id.sTel, R.id.sAddress, R.id.mReminder, R.id.mNotes));
        assertEquals(2, ((XBanner) a.findViewById(R.id.mBanner)).getBannerView().getAdapter().getCount());
        assertEquals(2, ((XListView) a.findViewById(R.id.mTickets)).getAdapter().getCount());
        // The introduction goes into the WebView through loadDataWithBaseURL, so its HTML is read
        // from the shadow.
        assertTrue(shadowOf((android.webkit.WebView) a.findViewById(R.id.mIntroduction)).getLastLoadDataWithBaseURL().data.contains("湖光山色"));
    }

    /** The special-price spot loads its discount detail: the VIP tickets and the VIP note. */
    @Test
    public void lowPriceDetailShowsVipTickets() {
        AppScenicDetailActivity a = detail("13800000402", 1);
        assertEquals("云海古镇 | VIP特价, 每人每天限一张", text(a, R.id.mScenicName, R.id.mNotes));
        // The first ticket row is built with a null parent, just to read its VIP price.
        TextView row = ((XListView) a.findViewById(R.id.mTickets)).getAdapter().getView(0, null, null).findViewById(R.id.mLowTicketVipPrice);
        assertEquals("VIP价 ¥59", row.getText().toString());
    }

    /** The map sheet hints a missing map app; an installed one gets its navigation (Baidu's in BD-09). */
    @Test
    public void mapSheetHintsOrNavigates() {
        AppScenicDetailActivity a = detail("13800000403", 0);
        int[] ids = {R.id.sGaoDe, R.id.sBaiDu, R.id.sTX};
        String[] hints = {"未安装高德地图", "未安装百度地图", "未安装腾讯地图"};
        // With no map app installed, each of the three buttons reopens the sheet from mLocation;
        // the tap then gives that app's hint, closes the sheet and starts nothing.
        for (int i = 0; i < 3; i++) {
            Env.tap(a.findViewById(R.id.mLocation));
            Dialog sheet = ShadowDialog.getLatestDialog();
            Env.tap(sheet.findViewById(ids[i]));
            assertEquals(hints[i], ShadowToast.getTextOfLatestToast());
            assertTrue(!sheet.isShowing() && shadowOf(a).getNextStartedActivity() == null);
        }
        // Registering the package in the shadow PackageManager is what makes the detail treat the
        // app as installed.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(a.getPackageManager()).installPackage(baidu);
        Env.tap(a.findViewById(R.id.mLocation));
        Env.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sBaiDu));
        Intent nav = shadowOf(a).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", nav.getPackage());
        // The coordinates go through a BD-09 conversion and are printed as full doubles, so the
        // pattern fixes the leading digits and accepts any trailing ones.
        assertTrue(nav.getDataString().matches("baidumap://map/navi\\?location=30\\.2800096571847\\d*,120\\.1616429142279\\d*&mode=driving"));
    }

    /** On a low-price spot each installed map app gets that spot's coordinates (Baidu's in BD-09). */
    @Test
    public void lowPriceMapsGetSpotCoordinates() {
        AppScenicDetailActivity a = detail("13800000404", 1);
        // The expected Baidu coordinates are computed with the app's own converter, so the
        // comparison does not depend on how many digits a double prints.
        com.amap.api.maps.model.LatLng bd = AppRefuelActivity.GCJ2BD(30.1, 120.0);
        String[][] apps = {{"com.autonavi.minimap", "androidamap://navi?sourceApplication=amap&lat=30.1&lon=120.0&dev=0&style=2"},
                {"com.baidu.BaiduMap", "baidumap://map/navi?location=" + bd.latitude + "," + bd.longitude + "&mode=driving"},
                {"com.tencent.map", "qqmap://map/routeplan?type=drive&tocoord=30.1,120.0"}};
        int[] ids = {R.id.sGaoDe, R.id.sBaiDu, R.id.sTX};
        // The packages are installed cumulatively, so by the third pass all three apps are
        // present; each button must still start only its own app's URI.
        for (int i = 0; i < 3; i++) {
            PackageInfo app = new PackageInfo();
            app.packageName = apps[i][0];
            shadowOf(a.getPackageManager()).installPackage(app);
            Env.tap(a.findViewById(R.id.mLocation));
            Env.tap(ShadowDialog.getLatestDialog().findViewById(ids[i]));
            assertEquals(apps[i][1], shadowOf(a).getNextStartedActivity().getDataString());
        }
    }

    /** Once the call permission is granted the call sheet opens; its button dials the spot's number. */
    @Test
    public void callSheetDials() {
        AppScenicDetailActivity a = detail("13800000404", 0);
        // The permission is granted first, so the tap opens the call sheet instead of a permission
        // request.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Env.tap(a.findViewById(R.id.mCall));
        assertEquals("呼叫 0571-00000001", dialogText(R.id.mPhoneCall));
        Env.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mPhoneCall));
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dash is stripped from the number shown: "0571-00000001" is dialed as
        // "tel:057100000001".
        assertEquals("tel:057100000001", call.getDataString());
    }

    /** Level 1 gets the VIP dialog (with the travel hint); then travelstatus picks card dialog or verify screen. */
    @Test
    public void verifyByLevelAndTravelStatus() {
        // This user was not given setUser, and the fake server serves it at level 1, which the VIP
        // dialog confirms.
        AppScenicDetailActivity a = detail("13800000405", 0);
        Env.tap(a.findViewById(R.id.mVerify));
        assertTrue(Env.idleUntil(() -> "开通VIP特权会员, 即可享受景区门票特权".equals(dialogText(R.id.mMessage))));

        // setUser takes the mobile number, the level and the travelstatus, and it is set before
        // detail() builds the screen for that user.
        Env.server().setUser("13800000406", 2, "1");
        a = detail("13800000406", 0);
        Env.tap(a.findViewById(R.id.mVerify));
        assertTrue(Env.idleUntil(() -> "去续费".equals(dialogText(R.id.mTravelConfirm))));
        // The screen is not rebuilt here, so the changed dialog shows that travelstatus is queried
        // again on each tap: "1" gives renew, "0" gives buy, and "2" opens the verify screen.
        Env.server().setUser("13800000406", 2, "0");
        Env.tap(a.findViewById(R.id.mVerify));
        assertTrue(Env.idleUntil(() -> "去购买".equals(dialogText(R.id.mTravelConfirm))));

        Env.server().setUser("13800000406", 2, "2");
        Env.tap(a.findViewById(R.id.mVerify));
        assertEquals(AppScenicVerifyActivity.class.getName(), next(a));
        // The verify screen gets its data as a sticky event: the tag holds the spot's id, the flag
        // its name, and the object its two tickets.
        EventBean sent = EventBus.getDefault().getStickyEvent(EventBean.class);
        assertEquals("301", sent.getTag());
        assertEquals("青山湖景区", sent.getFlag());
        assertEquals(2, ((List<?>) sent.getObject()).size());

        a = detail("13800000406", 1); // a low-price spot of type 2 verifies under its own id and name
        Env.tap(a.findViewById(R.id.mVerify));
        assertEquals(AppScenicVerifyActivity.class.getName(), next(a));
        sent = EventBus.getDefault().getStickyEvent(EventBean.class);
        assertEquals("302 云海古镇", sent.getTag() + " " + sent.getFlag());
    }

    /** Reserving a VIP ticket: level 1 -> VIP dialog; travelstatus "2" -> reserve screen with the ticket and image. */
    @Test
    public void reserveByLevel() {
        // A level-1 user reserving gets the VIP dialog, recognised by its mConfirm button, and no
        // reserve screen.
        reserve(detail("13800000407", 1));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.mConfirm) != null);

        Env.server().setUser("13800000408", 2, "2");
        AppScenicDetailActivity a = detail("13800000408", 1);
        reserve(a);
        assertEquals(AppReserveTicketActivity.class.getName(), next(a));
        EventBean sent = EventBus.getDefault().getStickyEvent(EventBean.class);
        // For reserving, the sticky event carries the spot image URL as its tag and the chosen VIP
        // ticket bean as its object.
        assertEquals("https://img.example/s2a.jpg", sent.getTag());
        assertEquals("VIP特价成人票", ((ResLowScenicDetailBean.ResultBean.VipPriceInfoBean) sent.getObject()).getName());
    }

    /** Without the spot handed over, the detail hints "详情加载错误" and closes. */
    @Test
    public void missingSpotHintsAndCloses() {
        // The server runs without a login, and clearing the sticky events leaves no spot for the
        // detail, which is built with no intent at all.
        Env.server();
        EventBus.getDefault().removeAllStickyEvents();
        AppScenicDetailActivity a = Robolectric.buildActivity(AppScenicDetailActivity.class).setup().get();
        assertEquals("详情加载错误", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
