/*
 * Backs a ViewPager whose page count and tab titles come from a list of category results. Each
 * page is a plain TextView created on demand and added to the pager container, and that view also
 * serves as the page key.
 */
package com.veldelia.hui.shidai.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldelia.hui.shidai.bean.HomeTypeBean;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {
    private List<HomeTypeBean.ResultBean> mDataList;

    public ExamplePagerAdapter(List<HomeTypeBean.ResultBean> datas) {
        this.mDataList = datas;
    }

    @Override public int getCount() {
        // A null list is treated as empty, giving zero pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        container.addView(textView);
        return textView;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, since that view is the object the
        // pager tracks for this page.
        container.removeView((View) object);
    }

    @Override public int getItemPosition(Object object) {
        String text = ((TextView) object).getText().toString();
        int index = mDataList.indexOf(text);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the category name at that index, so the list must hold at least position +
        // 1 items.
        return mDataList.get(position).getCategory_name();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
