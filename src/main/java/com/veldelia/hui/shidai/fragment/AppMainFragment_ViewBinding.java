/*
 * Attaches AppMainFragment's toolbar, tab layout, pager, search bar and XTabView fields to views
 * in the given root, and releases them in unbind. Each lookup uses the view id and fails with the
 * quoted field name if the view is missing or not of the expected type. unbind clears the stored
 * target first and then the five fields. Calling unbind again throws IllegalStateException,
 * because target is already null.
 */
package com.veldelia.hui.shidai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.tablayout.XTabView;
import com.veldelia.hui.shidai.R;

public class AppMainFragment_ViewBinding implements Unbinder {
  private AppMainFragment target;

  @UiThread
  public AppMainFragment_ViewBinding(AppMainFragment target, View source) {
    this.target = target;

    target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
    target.sTabLayout = Utils.findRequiredViewAsType(source, R.id.sTabLayout, "field 'sTabLayout'", TabLayout.class);
    target.sMainPager = Utils.findRequiredViewAsType(source, R.id.sMainPager, "field 'sMainPager'", ViewPager.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", LinearLayout.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.mTabView, "field 'mTabView'", XTabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sToolbar = null;
    target.sTabLayout = null;
    target.sMainPager = null;
    target.mSearch = null;
    target.mTabView = null;
  }
}
