/*
 * The Fragment counterpart of BaseActivity, with the same helpers, but the layout comes from
 * getLayoutId(). Preferences are fetched in onAttach. onCreateView inflates and binds the view and
 * reads the token. The three init hooks run in onViewCreated, once the view exists. Bindings are
 * released in onDestroyView, while the EventBus subscriber is kept until onDestroy. toast, glide
 * and showProgressDialog do nothing while no activity is attached.
 */
package com.bridador.base.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bridador.base.R;
import com.bridador.base.bean.EventBean;
import com.bridador.base.dialog.DialogManager;
import com.bridador.base.http.rxjava.HttpManager;
import com.bridador.base.http.rxjava.RxJavaManager;
import com.bridador.base.utils.SPreferences;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds the views, then runs initView, initListener and initData.
 */
public abstract class BaseFragment extends Fragment {
    protected SPreferences s;
    protected HttpManager sHttpManager = new HttpManager();
    protected DialogManager mDialogManager = new DialogManager();
    /** The stored login token, read when the view is created and on every resume. */
    protected String token = "";

    private Unbinder mUnbinder;
    private Object mSubscriber;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initListener() {
    }

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here so it exists before onCreateView reads the token.
        s = SPreferences.get(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against the inflated view, because the fragment is not a view itself.
        mUnbinder = ButterKnife.bind(this, view);
        token = s.getString("TOKEN");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is read again on every resume, so a token stored elsewhere in the meantime is
        // picked up.
        token = s.getString("TOKEN");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings follow the view's lifetime: the fragment can outlive its view and build a new
        // one, which onCreateView binds again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscriber stays registered across view rebuilds and is removed only when the
        // fragment itself is destroyed.
        if (mSubscriber != null && EventBus.getDefault().isRegistered(mSubscriber)) {
            EventBus.getDefault().unregister(mSubscriber);
        }
    }

    public void initEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
        mSubscriber = subscriber;
    }

    public void supportToolBar(Toolbar toolbar) {
        // Does nothing if the host is not an AppCompatActivity, which includes the case where
        // there is no host.
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    public void postSticky(Object object) {
        postSticky(object, "", "");
    }

    public void postSticky(Object object, String tag) {
        postSticky(object, tag, "");
    }

    public void postSticky(Object object, String tag, String flag) {
        EventBus.getDefault().postSticky(new EventBean(object, tag, flag));
    }

    public void goTo(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void goToFromBottom(Class<?> cls) {
        // The transition is set on the host activity right after the new screen is started.
        goTo(cls);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.from_bottom_common, android.R.anim.fade_out);
        }
    }

    public void toast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLog(String msg) {
        Log.d(getClass().getSimpleName(), String.valueOf(msg));
    }

    public <T> T gson(Object data, Class<T> cls) {
        if (cls.isInstance(data)) {
            return cls.cast(data);
        }
        return new Gson().fromJson(String.valueOf(data), cls);
    }

    public void glide(String url, ImageView view) {
        if (getActivity() != null) {
            // The application context ties the Glide request to the application rather than to the
            // host screen.
            Glide.with(getActivity().getApplicationContext()).load(url).into(view);
        }
    }

    public boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public void showProgressDialog(String msg, int type) {
        if (getActivity() != null) {
            RxJavaManager.getInstance().showProgressDialog(getActivity(), msg, type);
        }
    }

    public void hideProgressDialog() {
        // Not guarded by getActivity, so it can still run after the fragment is detached.
        RxJavaManager.getInstance().hideProgressDialog();
    }

    /**
     * Asks for the permissions not yet granted; permissionSuccess(code) runs once all are granted.
     * The code must fit in 16 bits.
     */
    public void requestPermission(String[] permissions, int code) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionSuccess(code);
        } else {
            // The request goes through the fragment, so the host activity puts the fragment's
            // index in the upper bits of the code. BaseActivity.onRequestPermissionsResult skips
            // such codes, and the result is delivered here with the original code.
            requestPermissions(denied.toArray(new String[0]), code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses BaseActivity's rule, so an empty result counts as denied.
        if (BaseActivity.allGranted(grantResults)) {
            permissionSuccess(requestCode);
        } else {
            toast("权限被拒绝, 请在设置中开启");
        }
    }

    /**
     * An empty hook; subclasses override it and branch on the request code.
     */
    protected void permissionSuccess(int code) {
    }
}
