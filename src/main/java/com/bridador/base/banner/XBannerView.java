/*
 * A ViewPager that only adds one stored banner-click listener. BannerAdapter pages read it through
 * getOnBannerClickListener when tapped, so it may be null. Each set call replaces the listener
 * rather than adding one.
 */
package com.bridador.base.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The banner's pager; it holds the click listener that its pages call.
 */
public class XBannerView extends ViewPager {
    private OnBannerClickListener mListener;

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    public XBannerView(Context context) {
        super(context);
    }

    public XBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mListener = listener;
    }

    public OnBannerClickListener getOnBannerClickListener() {
        return mListener;
    }
}
