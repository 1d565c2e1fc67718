/*
 * Base for screens. onCreate loads the stored token and builds a vertical root: a white 48 dp
 * title bar, a divider, then the subclass's @Bind layout filling the rest. It then binds
 * ButterKnife and calls initView, initListener and initData in that order. Subclasses share the
 * preferences, request and dialog fields, plus helpers for navigation, toasts, JSON, images and
 * progress dialogs. One EventBus subscriber is remembered and unregistered in onDestroy.
 * Permission requests end in permissionSuccess(code) once everything is granted.
 */
package com.bridador.base.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bridador.base.R;
import com.bridador.base.bean.EventBean;
import com.bridador.base.dialog.DialogManager;
import com.bridador.base.http.rxjava.HttpManager;
import com.bridador.base.http.rxjava.RxJavaManager;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.utils.SPreferences;
import com.bridador.base.utils.XUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows the @Bind layout under a title bar (back + title) built in code, binds the views, then
 * runs initView, initListener and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * This is set in onCreate, so it is still null in field initialisers and in anything that runs
     * before onCreate.
     */
    protected SPreferences s;
    protected HttpManager sHttpManager = new HttpManager();
    protected DialogManager mDialogManager = new DialogManager();
    /** The sticky event of screens that subscribe to it. */
    protected EventBean bean;
    /** The stored login token, read on create and on every resume. */
    protected String TOKEN = "";

    private FrameLayout mTitleBar;
    private View mTitleLine;
    private TextView mTitleText;
    private Unbinder mUnbinder;
    /**
     * Only the last subscriber passed to initEventBus is kept, so only that one is unregistered in
     * onDestroy.
     */
    private Object mSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        s = SPreferences.get(this);
        // The token is read before the view is built, so it is already set when initView and
        // initData run.
        TOKEN = s.getString("TOKEN");
        // The view tree must be in place before ButterKnife.bind, which looks up the annotated
        // views inside it.
        setContentView(buildContent());
        mUnbinder = ButterKnife.bind(this);
        // The three hooks run after binding, so the bound view fields are already filled when they
        // run.
        initView();
        initListener();
        initData();
    }

    private View buildContent() {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new FrameLayout(this);
        mTitleBar.setBackgroundColor(Color.WHITE);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(0xFF333333);
        back.setGravity(Gravity.CENTER_VERTICAL);
        // The padding is 15 dp on each side; for example, 45 px at density 3.0.
        back.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.addView(back, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));
        mTitleText = new TextView(this);
        mTitleText.setTextColor(0xFF333333);
        mTitleText.setTextSize(17);
        mTitleText.setSingleLine(true);
        mTitleBar.addView(mTitleText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The title bar has a fixed height of 48 dp, converted to pixels with the screen density.
        root.addView(mTitleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        mTitleLine = new View(this);
        mTitleLine.setBackgroundColor(0xFFE5E5E5);
        // The height is 1 px rather than 1 dp, so the divider stays one pixel thick at any
        // density.
        root.addView(mTitleLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        // When getAnnotation finds no @Bind, no content is added and the screen shows only the
        // title bar and the divider.
        Bind bind = getClass().getAnnotation(Bind.class);
        if (bind != null) {
            // The root is passed so the layout's parameters resolve, but the view is not attached
            // yet, so it can be added below with a weight.
            View content = getLayoutInflater().inflate(bind.layoutId(), root, false);
            // A height of 0 with weight 1 makes the content take all the space left under the bar
            // and the divider.
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        return root;
    }

    protected abstract void initView();

    protected void initListener() {
    }

    protected abstract void initData();

    @Override
    protected void onResume() {
        super.onResume();
        // The token is read again on resume, so a token stored while this screen was in the
        // background is picked up.
        TOKEN = s.getString("TOKEN");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first because the subscriber may already have been unregistered elsewhere.
        if (mSubscriber != null && EventBus.getDefault().isRegistered(mSubscriber)) {
            EventBus.getDefault().unregister(mSubscriber);
        }
        if (mUnbinder != null) {
            // Releases the bound view references so they are not used after the screen is
            // destroyed.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void hideTitleBar() {
        // Both the bar and the divider become GONE, so the content moves up to the top of the
        // screen.
        mTitleBar.setVisibility(View.GONE);
        mTitleLine.setVisibility(View.GONE);
    }

    public void hideTitleBarLine() {
        mTitleLine.setVisibility(View.GONE);
    }

    public void setTitleText(String title) {
        mTitleText.setText(title);
    }

    /**
     * The action bar title is turned off so that only the toolbar's own views show.
     */
    public void supportToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    public void initEventBus(Object subscriber) {
        // EventBus throws when a subscriber is registered twice, so a second call with the same
        // subscriber only records it.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
        mSubscriber = subscriber;
    }

    public void postSticky(Object object) {
        // Empty strings, not null, stand for a missing tag or flag.
        postSticky(object, "", "");
    }

    public void postSticky(Object object, String tag) {
        postSticky(object, tag, "");
    }

    public void postSticky(Object object, String tag, String flag) {
        // The event is kept as the latest sticky EventBean, so sticky subscribers that register
        // later still receive it.
        EventBus.getDefault().postSticky(new EventBean(object, tag, flag));
    }

    public void goTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void goToFromBottom(Class<?> cls) {
        startActivity(new Intent(this, cls));
        // This must follow startActivity to apply to that transition: the new screen enters with
        // from_bottom_common while this one fades out.
        overridePendingTransition(R.anim.from_bottom_common, android.R.anim.fade_out);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the hint (type 1 success, 2 warning) and closes the screen when finish is true.
     */
    public void hint(String msg, int type, boolean finish) {
        XUtils.hintDialog(this, msg, type);
        if (finish) {
            finish();
        }
    }

    public void showLog(String msg) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.d(getClass().getSimpleName(), String.valueOf(msg));
    }

    public <T> T gson(Object data, Class<T> cls) {
        // A value that already has the target type is returned as it is. Anything else becomes
        // text and is parsed as JSON; for example, the reply {"code":"1","msg":"ok"} with BaseBean
        // gives code "1".
        if (cls.isInstance(data)) {
            return cls.cast(data);
        }
        // A null data becomes the text null, which Gson parses to null.
        return new Gson().fromJson(String.valueOf(data), cls);
    }

    public void glide(String url, ImageView view) {
        Glide.with(getApplicationContext()).load(url).into(view);
    }

    public boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public String getText(TextView view) {
        // The text is trimmed, so a field holding only spaces reads as empty.
        return view.getText().toString().trim();
    }

    public void showProgressDialog(String msg, int type) {
        // Goes through RxJavaManager's single instance, the same one that hideProgressDialog uses.
        RxJavaManager.getInstance().showProgressDialog(this, msg, type);
    }

    public void hideProgressDialog() {
        RxJavaManager.getInstance().hideProgressDialog();
    }

    /**
     * Asks for the permissions not yet granted; permissionSuccess(code) runs once all are granted.
     */
    public void requestPermission(String[] permissions, int code) {
        // Collects only the permissions not yet granted, so the system prompt lists just those.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // If all are already granted, or the array is empty, permissionSuccess runs at once
        // without a prompt.
        if (denied.isEmpty()) {
            permissionSuccess(code);
        } else {
            // The answer arrives later in onRequestPermissionsResult with the same code.
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // codes with upper bits set belong to a fragment, which the super call has served
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        // Any denial, or an empty result, shows the denial toast instead of calling
        // permissionSuccess.
        if (allGranted(grantResults)) {
            permissionSuccess(requestCode);
        } else {
            toast("权限被拒绝, 请在设置中开启");
        }
    }

    /**
     * This is package-private and static so that BaseFragment can use the same rule.
     */
    static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // An empty result array counts as not granted; Android returns one when a request is
        // interrupted.
        return grantResults.length > 0;
    }

    /**
     * An empty hook; subclasses override it and branch on the request code.
     */
    protected void permissionSuccess(int code) {
    }
}
