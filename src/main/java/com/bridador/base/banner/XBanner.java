/*
 * Stacks an XBannerView pager and a bottom-centred row of indicator dots in a FrameLayout.
 * setAdapter installs the adapter and rebuilds the dots, one per page. The pager's page-change
 * listener then repaints the dots, so the selected one is opaque white and the others
 * half-transparent. Click listeners pass straight to the pager, where the pages read them.
 * onMeasure gives the view a height derived from its width when the parent sets no exact height.
 */
package com.bridador.base.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Image banner: a pager of BannerAdapter pages with a row of dots. Without a fixed height it
 * takes 2/5 of its width.
 */
public class XBanner extends FrameLayout {
    private final XBannerView mPager;
    private final LinearLayout mDots;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new XBannerView(context);
        // The pager is added first, so the dot row added after it draws on top.
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        addView(mDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    public void setAdapter(BannerAdapter adapter) {
        mPager.setAdapter(adapter);
        mDots.removeAllViews();
        // This is 6 dp in pixels. For example, at density 2.0 each dot is 12 px square, with 6 px
        // margins at the sides and 12 px above and below.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        // A null adapter or one with a single page gets no dots, so markDot then finds no children
        // and changes nothing.
        for (int i = 0; adapter != null && adapter.getCount() > 1 && i < adapter.getCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            mDots.addView(dot, params);
        }
        // Marks the first dot for the newly set adapter, because no page-change event has run yet.
        markDot(0);
    }

    public void setOnBannerClickListener(XBannerView.OnBannerClickListener listener) {
        mPager.setOnBannerClickListener(listener);
    }

    public XBannerView getBannerView() {
        return mPager;
    }

    private void markDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The selected dot gets full-alpha white and the rest get alpha 0x80, about half. A
            // new drawable is made for each dot on every change.
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            mDots.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an EXACTLY height from the parent is kept; AT_MOST and UNSPECIFIED heights are
        // replaced.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, a 1080 px wide banner becomes 1080 * 2 / 5 = 432 px high. The integer
            // division rounds down.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 2 / 5, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
