/*
 * Shows the user's profile, five account amounts and a menu of services, and sends taps to other
 * screens. Each onResume, which pull-to-refresh also triggers, asks the server whether notices
 * exist. When a token is stored, it also requests user info and account totals; the replies come
 * back through response, matched by tag, or through error, and each of these paths closes the
 * refresh header. The account result is kept in a field so the two withdraw buttons can pass its
 * amounts on. Every tap handler first checks the stored token and sends a logged-out user to the
 * login screen. The order menu item runs an Alibc login and then an order update request, whose
 * success arrives in httpResponse under request code 100.
 */
package com.veldelia.hui.shidai.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.bridador.base.AppConstant;
import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.widget.CircleImageView;
import com.bridador.base.widget.XListView;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.activity.mine.AppBazaarActivity;
import com.veldelia.hui.shidai.activity.mine.AppInviteActivity;
import com.veldelia.hui.shidai.activity.mine.AppMineFindActivity;
import com.veldelia.hui.shidai.activity.mine.AppNotificationActivity;
import com.veldelia.hui.shidai.activity.mine.AppOrderActivity;
import com.veldelia.hui.shidai.activity.mine.AppVipActivity;
import com.veldelia.hui.shidai.activity.mine.AppWithdrawActivity;
import com.veldelia.hui.shidai.activity.system.AppLoginActivity;
import com.veldelia.hui.shidai.activity.system.AppSettingActivity;
import com.veldelia.hui.shidai.activity.system.AppWebActivity;
import com.veldelia.hui.shidai.adapter.ServiceAdapter;
import com.veldelia.hui.shidai.alipay.AliManage;
import com.veldelia.hui.shidai.base.BaseParameter;
import com.veldelia.hui.shidai.bean.BaseBean;
import com.veldelia.hui.shidai.bean.ResAccountBean;
import com.veldelia.hui.shidai.bean.ResHasNoticeBean;
import com.veldelia.hui.shidai.bean.ResUserInfoBean;
import com.veldelia.hui.shidai.https.HttpRxListener;
import com.veldelia.hui.shidai.https.RtRxOkHttp;
import com.veldelia.hui.shidai.utils.SPUtils;
import com.veldelia.hui.shidai.utils.Utility;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/*
 * 功能:我的界面
 */
@RequiresApi(api = 23)
public class AppMineFragment extends BaseFragment implements HttpRxListener, View.OnClickListener, RxJavaCallBack, OnRefreshListener, Api.OnAppItemClickListener {
    @BindView(R.id.sLoginLayout)
    View sLoginLayout;
    @BindView(R.id.sMineInfoLayout)
    View sMineInfoLayout;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.yse)
    TextView jse;
    @BindView(R.id.sAvatar)
    CircleImageView sAvatar;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.sAccount1)
    TextView sAccount1;
    @BindView(R.id.sAccount2)
    TextView sAccount2;
    @BindView(R.id.sAccount3)
    TextView sAccount3;
    @BindView(R.id.sAccount4)
    TextView sAccount4;
    @BindView(R.id.sAccount5)
    TextView sAccount5;
    @BindView(R.id.sRefreshLayout)
    SmartRefreshLayout sRefreshLayout;
    @BindView(R.id.mNoticeHint)
    ImageView mNoticeHint;
    @BindView(R.id.mNotice)
    RelativeLayout mNotice;
    @BindView(R.id.mServices)
    XListView mServices;
    @BindView(R.id.mDredge)
    ImageView mDredge;

    /**
     * Stays null until the first successful "account" reply, so onViewClicked must test it before
     * reading any amount.
     */
    private ResAccountBean.ResultBean account;
    /**
     * Row labels in display order; onAppItemClick turns a tapped position back into a label, so
     * list order and adapter order must match.
     */
    private List<String> mServiceStr;

    @Override
    protected void initView() {
        supportToolBar(mToolbar);
        // These labels are matched as literal strings in onAppItemClick, so renaming one here
        // needs the same change there or its row stops doing anything.
        mServiceStr = new ArrayList<>();
        mServiceStr.add("我的淘宝订单");
        mServiceStr.add("我的市场");
        mServiceStr.add("我的邀请码");
        mServiceStr.add("我的申请");
        mServiceStr.add("一键客服");
        mServiceStr.add("设置");
        // The adapter reports row taps to this fragment through onAppItemClick, which is
        // registered just below.
        ServiceAdapter adapter = new ServiceAdapter(getActivity(), mServiceStr, R.layout.home_menu_type4);
        mServices.setAdapter(adapter);
        adapter.setOnAppItemClickListener(this);
    }

    @Override
    protected void initListener() {
        // These four views all route to onClick; the two withdraw buttons are wired separately
        // through the @OnClick binding.
        sAvatar.setOnClickListener(this);
        sLoginLayout.setOnClickListener(this);
        mDredge.setOnClickListener(this);
        mNotice.setOnClickListener(this);
        // 下拉刷新
        sRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs whether or not anyone is logged in, with whatever token SPUtils returns; its reply
        // arrives in response under tag "has_notice".
        sHttpManager.hasNotice(getActivity(), SPUtils.getToken(), "has_notice", this);
        // 判断登录
        if (TextUtils.isEmpty(s.getString("TOKEN"))) {
            sMineInfoLayout.setVisibility(View.GONE);
            sLoginLayout.setVisibility(View.VISIBLE);
            mDredge.setVisibility(View.GONE);

            sAccount1.setText("0");
            sAccount2.setText("0");
            sAccount3.setText("0");
            sAccount4.setText("0");
            sAccount5.setText("0");

        } else {
            sMineInfoLayout.setVisibility(View.VISIBLE);
            sLoginLayout.setVisibility(View.GONE);
            mDredge.setVisibility(View.VISIBLE);
            // These two replies reach response under the tags "user-info" and "account", in
            // whichever order they arrive.
            sHttpManager.userInfo(getActivity(), SPUtils.getToken(), "user-info", this);
            sHttpManager.getAccount(getActivity(), SPUtils.getToken(), this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.we_fragment;
    }

    @Override
    protected void permissionSuccess(int requestCode) {
        // The onAppItemClick service row passes 1001 with the call permission request, so the call
        // starts only after that grant succeeds.
        if (requestCode == 1001) {
            Utility.makePhone(getActivity(), "4000000000");
        }
    }


//----------------------------------事件------------------------------------------------------------------------
    @SuppressLint("SetTextI18n")
    @Override
    public void httpResponse(Object result, boolean success, int requestCode) {
        // Only request code 100, the order update sent from goOrder, opens a screen here. Every
        // reply dismisses the dialog and closes the refresh header, whether it succeeded or
        // failed.
        hideProgressDialog();

        if (success) {
            if (requestCode == 100) {
                startActivity(new Intent(getContext(), AppOrderActivity.class));
            }
        }

        sRefreshLayout.closeHeaderOrFooter();
    }

    private void goOrder() {
        // There are three outcomes: with no app token the user goes to login; with an existing
        // Alibc authorisation and a stored access token the orders screen opens at once; otherwise
        // an Alibc login runs first.
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            postSticky(null, "", "un_new_main");
            goToFromBottom(AppLoginActivity.class);
            return;
        }
        // 判断accessToken是否存在，
        if (s.getBoolean("IS_ALI_LOGIN") && !TextUtils.isEmpty(SPUtils.getAccessToken())) {
            startActivity(new Intent(getContext(), AppOrderActivity.class));
            return;
        }

        AliManage.aliLogin(new AlibcLoginCallback() {

            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                // 已经阿里授权成功
                s.putBoolean("IS_ALI_LOGIN", true);
                // The session token is saved before the request, because the request map reads it
                // back through SPUtils.getAccessToken.
                SPUtils.saveAccessToken(AlibcLogin.getInstance().getSession().topAccessToken);
                // The dialog stays up until httpResponse hides it when the code-100 reply arrives.
                showProgressDialog("加载中..", 0);

                BaseParameter map = BaseParameter.getHashMap();
                Observable<BaseBean> observable = RtRxOkHttp.getApiService().updateTbOrder(map);
                map.put("token", SPUtils.getToken());
                map.put("sessionkey", SPUtils.getAccessToken());
                // Request code 100 is what httpResponse checks to open AppOrderActivity after this
                // update succeeds.
                RtRxOkHttp.getInstance().createRtRx(getActivity(), observable, AppMineFragment.this, 100);
            }

            @Override
            public void onFailure(int code, String msg) {
                hideProgressDialog();
                toast("淘宝授权失败");
            }
        });

    }

    @Override
    public void onClick(View view) {
        // The login gate comes before the switch, so with no token every one of these views leads
        // to the login screen.
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            postSticky(null, "", "un_new_main");
            goToFromBottom(AppLoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.mDredge:
                    goTo(AppVipActivity.class);
                    break;

                case R.id.mNotice:
                    goTo(AppNotificationActivity.class);
                    break;

                case R.id.sAvatar:
                    goTo(AppSettingActivity.class);
                    break;

                case R.id.sLoginLayout:
                    postSticky(null, "", "un_new_main");
                    goToFromBottom(AppLoginActivity.class);
                    break;

                default:
            }
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void response(Object data, String tag) {
        // Each tag names the request that produced data; an unknown tag only closes the refresh
        // header.
        switch (tag) {
            case "account":
                ResAccountBean bean1 = gson(data, ResAccountBean.class);
                // A non-"200" code leaves the account field and the shown amounts as they were and
                // shows the server message.
                if (!bean1.getCode().equals("200")) {
                    sRefreshLayout.closeHeaderOrFooter();
                    toast(bean1.getMsg());
                    return;
                }
                account = bean1.getResult();
                sAccount1.setText(account.getBalance());
                sAccount2.setText(account.getUpmoney());
                sAccount3.setText(account.getTotalbalance());
                sAccount4.setText(account.getDbalance());
                sAccount5.setText(account.getTotalupmoney());
                break;

            case "user-info":
                ResUserInfoBean bean = gson(data, ResUserInfoBean.class);
                ResUserInfoBean.ResultBean result = bean.getResult();
                if (!bean.getCode().equals("200")) {
                    toast("信息获取失败");
                    break;
                }

                // Falls back to the phone number when the nickname is empty.
                phone.setText(TextUtils.isEmpty(result.getNick_name()) ? result.getPhone() : result.getNick_name());
                jse.setText(result.getGrade_name());
                // The level is saved to storage and then read back for the icon choice below.
                s.putInt("USER_LEVEL", result.getLevel());
                // This sets a default icon that the switch may replace. For example, level 2 first
                // gets the dredge icon here and is then switched to the renew icon; a level such
                // as 3, which has no case, keeps the dredge icon.
                mDredge.setBackgroundResource(s.getInt("USER_LEVEL") == 1 ? R.drawable.icon_mine_undredge : R.drawable.icon_mine_dredge);
                switch (s.getInt("USER_LEVEL")) {
                    case 1:
                        mDredge.setBackgroundResource(R.drawable.icon_mine_undredge);
                        break;

                    case 2:
                        mDredge.setBackgroundResource(R.drawable.icon_mine_renew);
                        break;

                    case 6:
                    case 8:
                    case 11:
                        mDredge.setBackgroundResource(R.drawable.icon_mine_dredge);
                        break;
                }
                // With no avatar URL, the default avatar drawable is loaded instead, so a previous
                // user's picture does not remain.
                if (!isEmpty(result.getAvatar())) {
                    glide(result.getAvatar(), sAvatar);
                } else {
                    Glide.with(getActivity()).load(R.drawable.icon_default_avatar).into(sAvatar);
                }

                break;

            case "has_notice":
                showLog(data.toString());
                ResHasNoticeBean bean2 = gson(data, ResHasNoticeBean.class);
                if (!bean2.getCode().equals("200")) {
                    toast(bean2.getMsg());
                    break;
                }
                // The result is a count held as a string; parseInt throws NumberFormatException if
                // it is not an integer. Any value above 0 shows the red hint.
                int notice = Integer.parseInt(bean2.getResult());
                mNoticeHint.setVisibility(notice > 0 ? View.VISIBLE : View.GONE);
                break;

            default:
        }
        // Reached by every branch but the "account" failure, which closes the header itself.
        sRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void error(String message) {
        // Failure path for the RxJavaCallBack requests, so a stalled pull-to-refresh also ends
        // here.
        sRefreshLayout.closeHeaderOrFooter();
        toast(message);
    }

    @OnClick({R.id.sWithdraw1, R.id.sWithdraw2})
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            postSticky(null, "", "un_new_main");
            goToFromBottom(AppLoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.sWithdraw1:
                    // Each button is blocked until an account reply has filled the field and the
                    // matching amount is non-empty.
                    if (null == account || isEmpty(account.getBalance())) {
                        toast("数据有误, 请稍后重试");
                        return;
                    }
                    // The withdraw type and amount are posted as a sticky event before the
                    // activity starts, and AppWithdrawActivity is given no Intent extras. Type "1"
                    // carries balance.
                    postSticky(null, "1", account.getBalance());
                    goTo(AppWithdrawActivity.class);
                    break;

                case R.id.sWithdraw2:
                    if (null == account || isEmpty(account.getUpmoney())) {
                        toast("数据有误, 请稍后重试");
                        return;
                    }
                    // Type "2" sends upmoney, the amount the check above tests.
                    postSticky(null, "2", account.getUpmoney());
                    goTo(AppWithdrawActivity.class);
                    break;

                default:
            }
        }

    }

    @Override
    public void onAppItemClick(int position) {
        if (TextUtils.isEmpty(SPUtils.getToken())) {
            postSticky(null, "", "un_new_main");
            goToFromBottom(AppLoginActivity.class);
        } else {
            // The position indexes mServiceStr, so the switch acts on the label shown in that row.
            switch (mServiceStr.get(position)) {
                case "我的市场":
                    goTo(AppBazaarActivity.class);
                    break;

                case "一键客服":
                    // The call itself happens in permissionSuccess once code 1001 is granted.
                    requestPermission(AppConstant.CALL_REQUEST_PERMISSIONS, 1001);
                    break;

                case "设置":
                    goTo(AppSettingActivity.class);
                    break;

                case "帮助中心":
                    AppWebActivity.openMain(getActivity(), "常见问题", "https://app.example/html/help.html");
                    break;

                case "新手教程":
                    goTo(AppMineFindActivity.class);
                    break;

                case "我的邀请码":
                    goTo(AppInviteActivity.class);
                    break;

                case "我的申请":
                    // The uid comes from the stored "id" value, and is an empty string if none was
                    // saved.
                    AppWebActivity.openMain(getActivity(), "我的申请", "https://app.example/app/mobile/apply_partner?uid=" + SPUtils.getString("id",""));
                    break;

                case "我的淘宝订单":
                    goOrder();
                    break;

                default:
            }
        }

    }

    /** 刷新数据 */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Calling onResume sends the same requests as a return to this screen; the header is
        // closed later by response, httpResponse or error.
        onResume();
    }
}
