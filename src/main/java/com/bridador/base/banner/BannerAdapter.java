/*
 * Supplies the pages of a banner pager. Each position becomes a centre-cropped ImageView that
 * Glide loads from the matching URL. Clicks go through the container: a page reports taps only
 * when it was created inside an XBannerView. It reads that pager's listener at tap time, so a
 * listener set after the pages exist still gets the clicks.
 */
package com.bridador.base.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One image page per URL; a tap reports the page's position to the banner's click listener.
 */
public class BannerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> urls;

    public BannerAdapter(Context context, List<String> urls) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 and no page is built.
        this.urls = urls == null ? new ArrayList<String>() : urls;
    }

    public BannerAdapter(Context context, String[] urls) {
        this(context, urls == null ? null : Arrays.asList(urls));
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The ImageView itself is the key that instantiateItem returns, so a view matches only
        // itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The application context ties the Glide request to the application rather than to the
        // screen.
        Glide.with(context.getApplicationContext()).load(urls.get(position)).into(image);
        final XBannerView pager = container instanceof XBannerView ? (XBannerView) container : null;
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null && pager.getOnBannerClickListener() != null) {
                    pager.getOnBannerClickListener().onBannerClick(position);
                }
            }
        });
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the ImageView added in instantiateItem, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }
}
