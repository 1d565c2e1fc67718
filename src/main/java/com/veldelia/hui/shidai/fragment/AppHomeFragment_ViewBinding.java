/*
 * Attaches AppHomeFragment's six view fields and its search click handler to views in the given
 * root, and detaches them in unbind. Each lookup fails with the quoted field or method name if the
 * id is missing or the view has the wrong type. The lineLaySearch view gets a
 * DebouncingOnClickListener that forwards to onViewClicked. That view is kept in view2131296684 so
 * unbind can remove the listener. unbind runs once: it clears target before the fields, so a
 * second call throws IllegalStateException.
 */
package com.veldelia.hui.shidai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.view.TabLy.TabLayout;

public class AppHomeFragment_ViewBinding implements Unbinder {
  private AppHomeFragment target;

  /**
   * Held only so unbind can still reach the clicked view after the constructor's local variable is
   * gone.
   */
  private View view2131296684;

  @UiThread
  public AppHomeFragment_ViewBinding(final AppHomeFragment target, View source) {
    this.target = target;

    View view;
    target.cateTab = Utils.findRequiredViewAsType(source, R.id.cateTab, "field 'cateTab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.home_top = Utils.findRequiredView(source, R.id.home_top, "field 'home_top'");
    target.notice_view = Utils.findRequiredViewAsType(source, R.id.vb_view, "field 'notice_view'", ViewFlipper.class);
    target.not = Utils.findRequiredViewAsType(source, R.id.not, "field 'not'", RelativeLayout.class);
    target.lineLayTitle = Utils.findRequiredViewAsType(source, R.id.lineLayTitle, "field 'lineLayTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lineLaySearch, "method 'onViewClicked'");
    view2131296684 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding a click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cateTab = null;
    target.vp = null;
    target.home_top = null;
    target.notice_view = null;
    target.not = null;
    target.lineLayTitle = null;

    // Removing the listener drops its reference to target, which would otherwise stay reachable
    // from the view.
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
  }
}
