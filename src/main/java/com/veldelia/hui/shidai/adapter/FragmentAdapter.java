/*
 * Pages a fixed list of fragments in a ViewPager, with optional tab titles. A fragment is shown
 * when its page is instantiated and hidden when its page is destroyed, so it stays added to the
 * manager between swipes. getItem also stamps each fragment with its position as an argument
 * before handing it over.
 */
package com.veldelia.hui.shidai.adapter;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bridador.base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    FragmentManager manager;
    /**
     * Replaced by the list passed to either constructor, so the empty initial list is never the
     * one used.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * Null when the two-argument constructor is used, and getPageTitle then falls back to the
     * superclass default.
     */
    List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.manager = fm;
        this.fragmentList = fragmentList;
    }

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentList, List<String> titles) {
        super(fm);
        this.manager = fm;
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Skips null observers so the superclass never receives one.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frg = fragmentList.get(position);
        Bundle bundle = new Bundle();
        // The position is stored as a string under "id"; for example, position 2 gives "2".
        bundle.putString("id", position + "");
        frg.setArguments(bundle);
        return fragmentList.get(position);
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (manager != null) {
            // Shows the fragment in its own transaction, which reverses the hide applied by an
            // earlier destroyItem for the same page.
            manager.beginTransaction().show(fragment).commit();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragmentToDelete = fragmentList.get(position);
        // Hides the fragment instead of removing it, so it remains added and instantiateItem can
        // show it again.
        manager.beginTransaction().hide(fragmentToDelete).commit();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles == null)
            return super.getPageTitle(position);
        else
            return titles.get(position);
    }
}
