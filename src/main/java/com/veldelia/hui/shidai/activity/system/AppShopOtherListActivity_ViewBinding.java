/*
 * Binds AppShopOtherListActivity's mRecycler and mRefresh from the view tree under a root view,
 * throwing if either id is missing or has the wrong type. unbind() nulls both fields, and a second
 * unbind() throws IllegalStateException.
 */
package com.veldelia.hui.shidai.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.hui.shidai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppShopOtherListActivity_ViewBinding implements Unbinder {
  private AppShopOtherListActivity target;

  @UiThread
  public AppShopOtherListActivity_ViewBinding(AppShopOtherListActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppShopOtherListActivity_ViewBinding(AppShopOtherListActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppShopOtherListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
