/*
 * Hosts the app's main tabs: a RadioGroup picks a position, and that position indexes a list of
 * four fragments, which are shown or hidden in one container. Fragments are added to the container
 * on first use and only hidden afterwards, so each one keeps its state between tab switches. Every
 * time the screen resumes it reads the clipboard, and long text triggers a dialog offering to
 * search for it in AppShopListActivity. Back presses need a second press within two seconds to
 * leave the app. A `flag` field and a delayed Handler message together track that two-second
 * window.
 */
package com.veldelia.hui.shidai.activity.system;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.widget.SystemImageDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.base.BaseParameter;
import com.veldelia.hui.shidai.base.MyApp;
import com.veldelia.hui.shidai.bean.BaseBean;
import com.veldelia.hui.shidai.fragment.AppFindFragment;
import com.veldelia.hui.shidai.fragment.AppHomeFragment;
import com.veldelia.hui.shidai.fragment.AppMainFragment;
import com.veldelia.hui.shidai.fragment.AppMerchantFragment;
import com.veldelia.hui.shidai.fragment.AppMineFragment;
import com.veldelia.hui.shidai.fragment.AppRefuelFragment;
import com.veldelia.hui.shidai.https.RtRxOkHttp;
import com.veldelia.hui.shidai.utils.SPUtils;
import com.veldelia.hui.shidai.view.CustomRadioButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@Bind(layoutId = R.layout.activity_main)
public class AppMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, CustomRadioButton.OnRadioButtonClickListener, DialogInterface.OnClickListener {
    @BindView(R.id.sGroup)
    RadioGroup sGroup;
    @BindView(R.id.sVIP)
    CustomRadioButton sVIP;
    /**
     * Index order matches the positions set in onCheckedChanged: 0 home, 1 main, 2 find, 3 mine.
     */
    private List<Fragment> mBaseFragments;
    /**
     * Current tab index into mBaseFragments; getFragment reads it and onKeyUp branches on it.
     */
    private int position;
    /**
     * The fragment currently shown; null until the first switch, so that switch hides nothing.
     */
    private Fragment oldFragment;
    private int checkedRadioButtonId;
    private AppRefuelFragment appRefuelFragment;
    private AppMerchantFragment appMerchantFragment;
    private ClipboardManager manager;
    private String clipText;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        hideTitleBar();
        WindowManager wm = this.getWindowManager();
        // Screen size is stored on MyApp's static fields for other code to read.
        MyApp.width = wm.getDefaultDisplay().getWidth();
        MyApp.height = wm.getDefaultDisplay().getHeight();
        AppMineFragment appMineFragment = new AppMineFragment();
        appMerchantFragment = new AppMerchantFragment();
        appRefuelFragment = new AppRefuelFragment();
        mBaseFragments = new ArrayList<>();
        mBaseFragments.add(new AppHomeFragment());
        mBaseFragments.add(new AppMainFragment());
        mBaseFragments.add(new AppFindFragment());
        mBaseFragments.add(appMineFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        clipboard();
    }

    private void clipboard() {
        manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first clip item is read; hasPrimaryClip and the item count are checked first so
        // getItemAt(0) has an item to return.
        if (manager != null && manager.hasPrimaryClip() && manager.getPrimaryClip().getItemCount() > 0) {
            clipText = String.valueOf(manager.getPrimaryClip().getItemAt(0).getText());
            if (!isEmpty(clipText)) {
                // Only text longer than 19 characters opens the dialog: a 20-character clip shows
                // it, a 19-character clip does not.
                if (clipText.length() > 19) {
                    new SystemImageDialog.Builder(this)
                            .setCancel(false)
                            .setMessage(clipText)
                            .setNegativeButton("取消", this)
                            .setPositiveButton("去搜索", this)
                            .create()
                            .show();
                }
            }
        }
    }

    @Override
    protected void initListener() {
        sVIP.setOnRadioButtonClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * True when a back press should only warn; set false after the warning and set back to true
     * when mHandler's delayed message arrives.
     */
    private boolean flag = true;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            flag = true;
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void initData() {
        sGroup.setOnCheckedChangeListener(this);
        // The listener is set first so that this check fires onCheckedChanged, which shows the
        // home fragment on startup.
        sGroup.check(R.id.sHome);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sFind:
                setPosition(2);
                ImmersionBar.with(this).statusBarColor(R.color.trans).statusBarDarkFont(true).init();
                break;
            case R.id.sHome:
                setPosition(0);
                ImmersionBar.with(this).statusBarColor(R.color.trans).statusBarDarkFont(false).init();
                break;
            case R.id.sMine:
                // The order update is sent only when an access token is stored; the tab switches
                // either way.
                if (!isEmpty(SPUtils.getAccessToken())) {
                    BaseParameter map = BaseParameter.getHashMap();
                    Observable<BaseBean> updateTbOrder = RtRxOkHttp.getApiService().updateTbOrder(map);
                    map.put("token", SPUtils.getToken());
                    map.put("sessionkey", SPUtils.getAccessToken());
                    RtRxOkHttp.getInstance().createRtRx(this, updateTbOrder, null, 100);
                }
                setPosition(3);
                ImmersionBar.with(this).statusBarColor(R.color.trans).statusBarDarkFont(false).init();
                break;
            case R.id.sVIP:
                setPosition(1);
                ImmersionBar.with(this).statusBarColor(R.color.trans).statusBarDarkFont(true).init();
                break;
        }
        // An id not handled above leaves position unchanged, so the next switch receives the same
        // fragment and does nothing.
        Fragment fragment = getFragment();
        switchFragment(oldFragment, fragment);

    }

    /**
     * For request 10001 the check on sFind already fires onCheckedChanged, which switches tabs, so
     * the switch below receives the fragment already shown and does nothing.
     */
    @Override
    protected void permissionSuccess(int requestCode) {
        if (requestCode == 10001) {
            sGroup.check(R.id.sFind);
            setPosition(2);
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
        Fragment fragment = getFragment();
        switchFragment(oldFragment, fragment);
    }

    /**
     * 记录位置
     */
    private void setPosition(int position) {
        this.position = position;
    }

    /**
     * 获取当前fragment
     */
    private Fragment getFragment() {
        return mBaseFragments.get(position);
    }

    /**
     * 切换fragment
     *
     * @param fromFragment 当前显示fragment
     * @param nextFragment 将要显示fragment
     */
    private void switchFragment(Fragment fromFragment, Fragment nextFragment) {
        //判断当前显示fragment与要显示fragment是否相同
        if (fromFragment != nextFragment) {
            //把当前显示的fragment设置为下一个fragment
            oldFragment = nextFragment;
            //获取fragment事务
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            //判断是否添加
            if (!nextFragment.isAdded()) {
                //隐藏当前fragment
                if (fromFragment != null) {
                    transaction.hide(fromFragment);
                }
                //添加下一个fragment
                transaction.add(R.id.sFrameLayout, nextFragment).commit();
            } else {
                //隐藏当前fragment
                if (fromFragment != null) {
                    transaction.hide(fromFragment);
                }
                //显示下一个fragment
                transaction.show(nextFragment).commit();
            }
        }
    }


    /**
     * On position 2, any key release first goes to appRefuelFragment's own back history. Otherwise
     * a first back press shows a toast and arms a 2000 ms reset. A second back press inside that
     * window reaches super and the app can exit.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (position == 2) {
            if (appRefuelFragment.canGoBack()) {
                appRefuelFragment.goBack();
                return true;
            } else {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    if (flag) {
                        toast("再点击一次, 退出当前应用");
                        flag = false;
                        mHandler.sendEmptyMessageDelayed(1, 2000);
                        return true;
                    }
                }
            }
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (flag) {
                    toast("再点击一次, 退出当前应用");
                    flag = false;
                    mHandler.sendEmptyMessageDelayed(1, 2000);
                    return true;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public void onRadioButtonClick() {
        // Records which button was checked at the time of the custom click.
        checkedRadioButtonId = sGroup.getCheckedRadioButtonId();
    }

    @OnClick(R.id.sFind)
    public void onViewClicked(View view) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button searches; the clip text goes to the search screen as "keyword"
        // with goods_type "1" and search "1".
        if (which == DialogInterface.BUTTON_POSITIVE) {
            startActivity(new Intent(this, AppShopListActivity.class).putExtra("keyword", clipText).putExtra("goods_type", "1").putExtra("search", "1"));
        }
        // This clipboard handling runs after either button, not only after a search.
        if (manager != null) {
            manager.setPrimaryClip(manager.getPrimaryClip());
            manager.setText(null);
        }
        dialog.dismiss();
    }
}
