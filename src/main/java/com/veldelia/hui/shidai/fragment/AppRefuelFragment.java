/*
 * Shows a WebView with JavaScript enabled that loads the "url" argument when one is present, and
 * exposes back navigation to its host. canGoBack and goBack tolerate a missing view, because the
 * WebView field is set in initView and cleared again in onDestroyView.
 */
package com.veldelia.hui.shidai.fragment;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridador.base.base.BaseFragment;
import com.veldelia.hui.shidai.R;

/**
 * Web page (the "url" argument, when given). AppMainActivity steps back inside it while it can.
 */
public class AppRefuelFragment extends BaseFragment {
    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.app_web_activity;
    }

    @Override
    protected void initView() {
        mWebView = (WebView) getView().findViewById(R.id.mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, a link tap would be handed to another app instead of loading
        // inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // Missing arguments or an empty url leave the page blank.
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /** False until the page exists. */
    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }

    public void goBack() {
        if (mWebView != null) {
            mWebView.goBack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this is cleared, canGoBack returns false and goBack does nothing.
        mWebView = null;
    }
}
