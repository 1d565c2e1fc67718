/*
 * Shows one scenic spot's detail page with banner images, a ticket list, a reminder, notes and an
 * HTML introduction, plus buttons for calling, map navigation and ticket verification. The spot
 * comes from a sticky EventBean that info() stores in bean. initData then picks the low-price or
 * normal detail request from the event's flag. Every network reply arrives in response(), which
 * dispatches on its flag string to fill the views and the shared fields lat, lng, ticketList or
 * ticketLists. Reserving a low-price ticket and verifying both check USER_LEVEL, then fetch user
 * info, and only a travel status of "2" lets the reply continue with the action recorded in
 * clickType. Dialogs are built in initView and their buttons wired in initListener, so initView
 * must run first.
 */
package com.veldelia.hui.shidai.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bridador.base.AppConstant;
import com.bridador.base.banner.BannerAdapter;
import com.bridador.base.banner.XBanner;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.dialog.AlertDialog;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.AppUtils;
import com.bridador.base.utils.XUtils;
import com.bridador.base.widget.XListView;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.activity.mine.AppVipActivity;
import com.veldelia.hui.shidai.adapter.ScenicLowTicketAdapter;
import com.veldelia.hui.shidai.adapter.ScenicTicketAdapter;
import com.veldelia.hui.shidai.bean.ResBaseBean;
import com.veldelia.hui.shidai.bean.ResHintMsgBean;
import com.veldelia.hui.shidai.bean.ResLowScenicDetailBean;
import com.veldelia.hui.shidai.bean.ResNormalScenicDetailBean;
import com.veldelia.hui.shidai.bean.ResScenicListBean;
import com.veldelia.hui.shidai.bean.ResUserInfoBean;
import com.veldelia.hui.shidai.utils.Utility;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements four listener interfaces so this activity itself handles clicks, date picks, HTTP
 * replies and per-row reserve taps.
 */
@Bind(layoutId = R.layout.app_scenic_detail_activity)
public class AppScenicDetailActivity extends BaseActivity implements View.OnClickListener
        ,OnTimeSelectListener
        , RxJavaCallBack
        , ScenicLowTicketAdapter.ReserveTicketListener {

    @BindView(R.id.mLeftBack)
    FrameLayout mLeftBack;
    @BindView(R.id.mLocation)
    FrameLayout mLocation;

    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.mScenicName)
    TextView mScenicName;

    @BindView(R.id.sAddress)
    TextView sAddress;
    @BindView(R.id.sTel)
    TextView sTel;
    @BindView(R.id.mBanner)
    XBanner mBanner;
    @BindView(R.id.mTickets)
    XListView mTickets;
    @BindView(R.id.mReminderLayout)
    LinearLayout mReminderLayout;
    @BindView(R.id.mReminder)
    TextView mReminder;
    @BindView(R.id.mNotes)
    TextView mNotes;
    @BindView(R.id.mIntroduction)
    WebView mIntroduction;
    @BindView(R.id.mCall)
    ImageView mCall;
    @BindView(R.id.mVerify)
    LinearLayout mVerify;

    /**
     * Taken from the sticky event in initData and used for the request id, for the image passed on
     * when reserving and for the id and name passed on when verifying.
     */
    private ResScenicListBean.ResultBean scenicInfos;
    /**
     * Result of the normal detail reply; only normalScenic sets it, so it stays null when the
     * low-price detail was loaded.
     */
    private ResNormalScenicDetailBean.ResultBean scenicInfo;
    /**
     * Coordinates of whichever detail was loaded, normal or low-price, for the map launchers.
     */
    private double lat, lng;
    /**
     * Ticket rows from the normal detail reply, posted as a whole to the verify screen.
     */
    private List<ResNormalScenicDetailBean.ResultBean.TicketListBean> ticketList;
    /**
     * VIP price entries from the low-price reply; reservePosition indexes into this list when
     * reserving.
     */
    private List<ResLowScenicDetailBean.ResultBean.VipPriceInfoBean> ticketLists;

    private AlertDialog mCallDialog;//拨打电话
    /**
     * Bottom sheet offering three map apps; each choice in onClick dismisses it.
     */
    private AlertDialog mLocationDialog;
    /**
     * Shown instead of any request when USER_LEVEL is 1; the hint reply can replace its message
     * with the travel text.
     */
    private AlertDialog mVIPDialog;

    private TimePickerView timePicker;

    /**
     * Adapter position of the last reserve tap, read back when the user-info reply arrives.
     */
    private int reservePosition;
    /**
     * Set to "0" or "1" from the user's travel status in the user-info reply.
     */
    private String travelStatus = "";
    /**
     * Either "预订" or "验证", set right before each user-info request so the reply knows which screen
     * to open; the reply switches on it, so it must be non-null by then.
     */
    private String clickType;
    private TextView callText;

    /**
     * Shown when the user's travel status is anything but "2"; its confirm button opens the
     * upgrade screen.
     */
    private AlertDialog mTravelCardDialog;
    /**
     * Its title, message and button texts are fixed once here in initView.
     */
    private AlertDialog mVipAlert;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        hideTitleBar();
        hideTitleBarLine();

        supportToolBar(sToolbar);

        //拨打电话底部弹出窗
        mCallDialog = mDialogManager
                .dialogFullScreenBottom(this, R.layout.app_call_bottom_layout);
        // The number is read back from this view when the call button is pressed; its text is set
        // once the detail reply arrives.
        callText = (TextView) mCallDialog.getView(R.id.mPhoneCall);

        mVIPDialog = mDialogManager
                .dialogFullScreen(this, R.layout.app_notice_delete_dialog);

        //电子导游证
        mTravelCardDialog = mDialogManager
                .dialogFullScreen(this, R.layout.dialog_travel_layout);

        //时间选择器，只可选3天后的日期
        Calendar date = Calendar.getInstance();
        // Calendar is lenient, so adding 3 to DATE rolls into the next month or year when needed,
        // e.g. the 30th of January in a non-leap year becomes the 2nd of February.
        date.set(Calendar.DATE, date.get(Calendar.DATE) + 3);
        // The same Calendar object is passed for both date arguments.
        timePicker = AppUtils.getTimePicker(this, date, date, this);

        //地图
        mLocationDialog = mDialogManager
                .dialogFullScreenBottom(this, R.layout.app_map_location_layout);
        //vip对话框
        mVipAlert = mDialogManager.dialogFullScreen(this, R.layout.app_system_dialog);
        TextView sHint = (TextView) mVipAlert.getView(R.id.sHint);
        TextView mMessage = (TextView) mVipAlert.getView(R.id.reminder_message);
        TextView confirm = (TextView) mVipAlert.getView(R.id.confirm_dialog);
        TextView cancel = (TextView) mVipAlert.getView(R.id.cancel_dialog);

        sHint.setText("您暂不可使用此权益");
        mMessage.setText("本权限仅限VIP特权会员使用，开通VIP特权会员即可享受此特权优惠权益");
        confirm.setText("立即开通");
        cancel.setText("残忍拒绝");

        // info() is the sticky subscriber that keeps the scenic event in bean, which initData
        // reads.
        initEventBus(this);
    }

    @Override
    protected void initListener() {
        mLeftBack.setOnClickListener(this);
        mLocation.setOnClickListener(this);
        mCall.setOnClickListener(this);
        mVerify.setOnClickListener(this);

        mLocationDialog.getView(R.id.sGaoDe).setOnClickListener(this);
        mLocationDialog.getView(R.id.sBaiDu).setOnClickListener(this);
        mLocationDialog.getView(R.id.sTX).setOnClickListener(this);
        mLocationDialog.getView(R.id.cancel).setOnClickListener(this);

        mCallDialog.getView(R.id.mPhoneCall).setOnClickListener(this);
        mCallDialog.getView(R.id.mUnCall).setOnClickListener(this);

        mVIPDialog.getView(R.id.mCancel).setOnClickListener(this);
        mVIPDialog.getView(R.id.mConfirm).setOnClickListener(this);

        mVipAlert.getView(R.id.cancel_dialog).setOnClickListener(this);
        mVipAlert.getView(R.id.confirm_dialog).setOnClickListener(this);

        mTravelCardDialog.getView(R.id.mTravelConfirm).setOnClickListener(this);
        mTravelCardDialog.getView(R.id.mTravelCancel).setOnClickListener(this);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void initData() {
        // Sent before the bean check, so it goes out even when the detail cannot load.
        sHttpManager.telHint(this, this);
        // Without the sticky event there is no id to request, so an error hint is shown and
        // nothing else loads.
        if (bean == null || bean.getObject() == null) {
            hint("详情加载错误", 2, true);
            return;
        }

        scenicInfos = (ResScenicListBean.ResultBean) bean.getObject();
        // The verify button is revealed only for types 1 and 2; other types leave it in its layout
        // state.
        if (scenicInfos.getSceinc_type() == 1 || scenicInfos.getSceinc_type() == 2) {
            mVerify.setVisibility(View.VISIBLE);
        }

        // Stored location from s, sent with either detail request.
        String LATITUDE = s.getString("LATITUDE");
        String LONGITUDE = s.getString("LONGITUDE");
        // "low_price" requests by getSid and any other flag by getScenic_id; a null flag would
        // throw here.
        if (bean.getFlag().equals("low_price")) {
            sHttpManager.scenicLowDetail(this, TOKEN,
                    scenicInfos.getSid(), LATITUDE, LONGITUDE, this);
        } else {
            sHttpManager.scenicDetail(this, TOKEN,
                    scenicInfos.getScenic_id(), LATITUDE, LONGITUDE, this);
        }
    }

    /**
     * One handler serves the page buttons and the buttons inside every dialog, told apart only by
     * view id, so the dialog layouts need distinct id names.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftBack:
                onBackPressed();
                break;
            case R.id.mLocation:
                //地图
                mLocationDialog.show();
                break;
            case R.id.sGaoDe:
                goToGaoDeMap();
                mLocationDialog.dismiss();
                break;
            case R.id.sBaiDu:
                goToBaiDuMap();
                mLocationDialog.dismiss();
                break;
            case R.id.sTX:
                goToTXMap();
                mLocationDialog.dismiss();
                break;
            case R.id.cancel:
                mLocationDialog.dismiss();
                break;
            case R.id.mConfirm://vip
                // Posts a sticky event with no object and this flag before opening the VIP screen.
                postSticky(null, "un-close");
                goTo(AppVipActivity.class);
                mVIPDialog.dismiss();
                break;
            case R.id.mCancel:
                mVIPDialog.dismiss();
                break;
            case R.id.mCall:
                //拨打电话
                requestPermission(AppConstant.CALL_PERMISSIONS, 1001);
                break;
            case R.id.mPhoneCall:
                //拨打电话
                Utility.makePhone(this, getText(callText));
                mCallDialog.dismiss();
                break;
            case R.id.mUnCall:
                //取消拨打电话
                mCallDialog.dismiss();
                break;
            case R.id.mVerify:
                clickType = "验证";
                // Level 1 users get the VIP prompt and no request is made.
                if (s.getInt("USER_LEVEL") == 1) {
                    mVIPDialog.show();
                    return;
                }
                // The progress dialog is hidden again in the user-info reply or in error().
                showProgressDialog("验证中..", 0);
                sHttpManager.userInfo(this, TOKEN, "user-info", this);
                break;
            case R.id.confirm_dialog:
                postSticky(null, "un-close");
                goTo(AppVipActivity.class);
                mVipAlert.dismiss();
                break;
            case R.id.cancel_dialog:
                mVipAlert.dismiss();
                break;
            case R.id.mTravelCancel:
                mTravelCardDialog.dismiss();
                break;
            case R.id.mTravelConfirm:
                goTo(AppScenicUpgradeActivity.class);
                mTravelCardDialog.dismiss();
                break;
        }
    }

    /**
     * 打开高德地图
     */
    private void goToGaoDeMap() {
        // When the app is missing, a hint is shown and the sheet closed here; onClick then
        // dismisses it again after the return.
        if (!XUtils.isInstalledMap(getPackageManager(), "com.autonavi.minimap")) {
            XUtils.hintDialog(this, "未安装高德地图", 2);
            mLocationDialog.dismiss();
            return;
        }
        // Coordinates go in as loaded; before any detail reply they are still 0.0.
        String uri = "androidamap://navi?sourceApplication=amap&" +
                "lat=" + lat + "&" +
                "lon=" + lng + "&dev=0&style=2";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * 打开百度地图
     */
    private void goToBaiDuMap() {
        if (!XUtils.isInstalledMap(getPackageManager(), "com.baidu.BaiduMap")) {
            XUtils.hintDialog(this, "未安装百度地图", 2);
            mLocationDialog.dismiss();
            return;
        }

        // Only the Baidu launcher converts the coordinates, through AppRefuelActivity.GCJ2BD,
        // before building its URI.
        LatLng latLng = AppRefuelActivity.GCJ2BD(lat, lng);
        String uri = "baidumap://map/navi?location=" +
                latLng.latitude + "," + latLng.longitude + "&mode=driving";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.baidu.BaiduMap");
        startActivity(intent);
    }

    /**
     * 调起腾讯地图
     */
    private void goToTXMap() {
        if (!XUtils.isInstalledMap(getPackageManager(), "com.tencent.map")) {
            XUtils.hintDialog(this, "未安装腾讯地图", 2);
            mLocationDialog.dismiss();
            return;
        }
        String uri = "qqmap://map/routeplan?type=drive&tocoord=" +
                lat + "," + lng;
        // No package is set, so Android resolves the qqmap scheme to whichever app handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /**
     * Sticky, so it also receives an event posted before this activity registered; the event is
     * kept for initData.
     */
    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The picked date is not stored; the picker only closes.
        timePicker.dismiss();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void response(Object o, String flag) {
        // Each reply arrives here tagged with a flag; unmatched flags fall through and are
        // ignored.
        switch (flag) {
            case "hint":
                ResHintMsgBean hintMsgBean = gson(o, ResHintMsgBean.class);
                // On failure the code string itself is toasted.
                if (!hintMsgBean.getCode().equals("200")) {
                    toast(hintMsgBean.getCode());
                    return;
                }

                if (hintMsgBean.getResult() != null) {
                    ResHintMsgBean.ResultBean hintMsg = hintMsgBean.getResult();
                    // Only a non-empty travel text replaces the VIP dialog's message.
                    if (!isEmpty(hintMsg.getTravel())) {
                        mVIPDialog.setText(R.id.mMessage, hintMsg.getTravel());
                    }
                }
                break;
            case "subscribe":
                setSubscribe(o);
                break;
            case "normal_price":
                normalScenic(o);
                break;
            case "low_price":
                lowScenic(o);
                break;
            case "user-info":
                // Hidden before any check, so the progress dialog closes whether the reply
                // succeeds or fails.
                hideProgressDialog();
                ResUserInfoBean userInfoBean = gson(o, ResUserInfoBean.class);
                ResUserInfoBean.ResultBean user = userInfoBean.getResult();
                if (!userInfoBean.getCode().equals("200")) {
                    toast("验证信息失败");
                    return;
                }

                // Any status other than "2" blocks the action and shows the travel card dialog:
                // "0" labels its button for buying, "1" for renewal, and other values keep the
                // default label.
                if (!user.getTravelstatus().equals("2")) {
                    mTravelCardDialog.setText(R.id.mMessage, "开通电子导游年卡\n赠送全国免费旅游");
                    //智慧导游证状态
                    if (user.getTravelstatus().equals("0")) {
                        travelStatus = "0";
                        //未开通
                        mTravelCardDialog.setText(R.id.mTravelConfirm, "去购买");
                    } else if (user.getTravelstatus().equals("1")) {
                        travelStatus = "1";
                        //已过期
                        mTravelCardDialog.setText(R.id.mTravelConfirm, "去续费");
                    }

                    mTravelCardDialog.show();
                    return;
                }

                // Continues the recorded action: reserve passes the chosen VIP price entry and the
                // list image, verify passes the full ticket list with the spot id and name.
                switch (clickType) {
                    case "预订"://预订
                        // ticketLists is filled only by a low-price reply, and reserve taps come
                        // only from that reply's adapter, so it is set by the time this runs.
                        postSticky(ticketLists.get(reservePosition), scenicInfos.getImg());
                        goTo(AppReserveTicketActivity.class);
                        break;
                    case "验证"://验证
                        postSticky(ticketList, scenicInfos.getScenic_id(), scenicInfos.getName());
                        goTo(AppScenicVerifyActivity.class);
                        break;
                }
                break;
        }
    }

    /**
     * 普通景区门票
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void normalScenic(Object o) {
        // Fills every view from a normal detail reply; on a non-200 code it toasts and leaves the
        // page as it was.
        ResNormalScenicDetailBean normal = gson(o, ResNormalScenicDetailBean.class);
        if (!normal.getCode().equals("200")) {
            toast("获取详情失败");
            return;
        }

        scenicInfo = normal.getResult();
        lat = scenicInfo.getLat();
        lng = scenicInfo.getLng();
        // Text for the call sheet, which the call button reads back.
        callText.setText("呼叫 " + scenicInfo.getTel());

        final String image = scenicInfo.getImgs();
        if (!isEmpty(image)) {
            // Images arrive as one comma-separated string, e.g. "a.jpg,b.jpg" gives two banner
            // pages; an empty string leaves the banner without an adapter.
            String[] imgs = image.split(",");
            BannerAdapter adapter = new BannerAdapter(this, imgs);
            mBanner.setAdapter(adapter);
        }

        ticketList = scenicInfo.getTicketList();
        // An empty or missing list leaves the ticket list without an adapter, and normal ticket
        // rows get no reserve listener.
        if (ticketList != null && ticketList.size() > 0) {
            ScenicTicketAdapter ticketAdapter
                    = new ScenicTicketAdapter(this, ticketList, R.layout.item_scenic_ticket_layout);
            mTickets.setAdapter(ticketAdapter);
        }

        // The reminder block is only ever made visible, never hidden again, in this activity.
        if (!isEmpty(scenicInfo.getRemark())) {
            mReminderLayout.setVisibility(View.VISIBLE);
            mReminder.setText(scenicInfo.getRemark());
        }

        mNotes.setText(Html.fromHtml(scenicInfo.getNotes()));
        // Inserts the width:100%;height:auto style text right after every "<img" before loading
        // the HTML.
        String content = scenicInfo.getIntroduction()
                .replace("<img", "<img style='width:100%;height:auto");

        mIntroduction.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        mIntroduction.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mIntroduction.getSettings().setJavaScriptEnabled(true);

        mScenicName.setText(scenicInfo.getName());
        sTel.setText("电话: " + scenicInfo.getTel());
        sAddress.setText("地址: " + scenicInfo.getAddress());
    }

    /**
     * VIP特价景区门票
     */
    @SuppressLint("SetTextI18n")
    private void lowScenic(Object o) {
        // Same filling as normalScenic, but fields come from getScenicInfo(), images arrive as a
        // list, notes come from getVipInfo(), and ticket rows get the reserve listener.
        ResLowScenicDetailBean low = gson(o, ResLowScenicDetailBean.class);
        if (!low.getCode().equals("200")) {
            toast("获取详情失败");
            return;
        }
        ResLowScenicDetailBean.ResultBean scenic = low.getResult();
        lat = scenic.getScenicInfo().getLat();
        lng = scenic.getScenicInfo().getLng();

        callText.setText("呼叫 " + scenic.getScenicInfo().getTel());
        List<String> imgs = scenic.getScenicInfo().getImgs();

        // Unlike the normal path, the banner adapter is set even when the image list is null or
        // empty.
        BannerAdapter adapter = new BannerAdapter(this, imgs);
        mBanner.setAdapter(adapter);

        ticketLists = scenic.getVipPriceInfo();
        if (ticketLists != null && ticketLists.size() > 0) {
            ScenicLowTicketAdapter ticketAdapter
                    = new ScenicLowTicketAdapter(this, ticketLists, R.layout.item_low_scenic_ticket_layout);
            mTickets.setAdapter(ticketAdapter);
            // Reserve taps on these rows reach onReserveTicket with the row position.
            ticketAdapter.setOnReserveTicketListener(this);
        }

        if (!isEmpty(scenic.getScenicInfo().getRemark())) {
            mReminderLayout.setVisibility(View.VISIBLE);
            mReminder.setText(scenic.getScenicInfo().getRemark());
        }

        mNotes.setText(Html.fromHtml(scenic.getVipInfo().getSv_note()));
        String content = scenic.getScenicInfo().getIntroduction()
                .replace("<img", "<img style='width:100%;height:auto");
        mIntroduction.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        mIntroduction.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mIntroduction.getSettings().setJavaScriptEnabled(true);

        mScenicName.setText(scenic.getScenicInfo().getName());
        sTel.setText("电话: " + scenic.getScenicInfo().getTel());
        sAddress.setText("地址: " + scenic.getScenicInfo().getAddress());
    }

    /**
     * Builds a new one-button dialog for each subscribe reply showing its message; a null bean or
     * an empty message shows nothing.
     */
    private void setSubscribe(Object o) {
        final ResBaseBean resBaseBean = gson(o, ResBaseBean.class);
        if (resBaseBean == null || isEmpty(resBaseBean.getMsg()))
            return;

        final AlertDialog alertDialog = mDialogManager
                .dialogFullScreen(this, R.layout.app_system_dialog);
        TextView mSubscribeMsg = (TextView) alertDialog.getView(R.id.reminder_message);
        mSubscribeMsg.setText(resBaseBean.getMsg());
        // Cancel is hidden, leaving confirm as the dialog's only button to close it.
        alertDialog.getView(R.id.cancel_dialog).setVisibility(View.GONE);
        alertDialog.getView(R.id.confirm_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 确认提示按钮
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void error(String error) {
        // Closes the progress dialog that verify may have opened, then toasts the message.
        hideProgressDialog();
        toast(error);
    }

    /**
     * Records the row and the action first, because the user-info reply reads both to open the
     * reserve screen; level 1 users see the VIP prompt instead, and unlike verify no progress
     * dialog is shown.
     */
    @Override
    public void onReserveTicket(int position) {
        reservePosition = position;
        clickType = "预订";

        if (s.getInt("USER_LEVEL") == 1) {
            mVIPDialog.show();
            return;
        }

        sHttpManager.userInfo(this, TOKEN, "user-info", this);
    }

    /**
     * Shows the call sheet for any granted request code; 1001 is the only code this activity
     * requests.
     */
    @Override
    protected void permissionSuccess(int requestCode) {
        mCallDialog.show();
    }
}
