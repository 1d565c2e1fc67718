/*
 * Connects AppFindFragment's sFindList and sToolbar fields to views in the given root, and clears
 * them again. The constructor looks up each view by id and fails with the quoted field name if the
 * view is missing or of the wrong type. unbind nulls the fields and can run only once; a second
 * call throws IllegalStateException.
 */
package com.veldelia.hui.shidai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.hui.shidai.R;

public class AppFindFragment_ViewBinding implements Unbinder {
  private AppFindFragment target;

  @UiThread
  public AppFindFragment_ViewBinding(AppFindFragment target, View source) {
    this.target = target;

    target.sFindList = Utils.findRequiredViewAsType(source, R.id.sFindList, "field 'sFindList'", ListView.class);
    target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppFindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sFindList = null;
    target.sToolbar = null;
  }
}
