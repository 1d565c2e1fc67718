/*
 * Connects CustomMarketDialog's annotated TextView fields and its exit click handler to the views
 * in the dialog's window, and undoes this in unbind. The one-argument constructor looks views up
 * from the window's decor view, so it must run after setContentView. If a required view is missing
 * from the layout, the lookup throws.
 */
package com.veldelia.hui.shidai.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelia.hui.shidai.R;

public class CustomMarketDialog_ViewBinding implements Unbinder {
  private CustomMarketDialog target;

  private View tvExit;

  @UiThread
  public CustomMarketDialog_ViewBinding(CustomMarketDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomMarketDialog_ViewBinding(final CustomMarketDialog target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_yqm = Utils.findRequiredViewAsType(source, R.id.tv_yqm, "field 'tv_yqm'", TextView.class);
    target.tv_month_money = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tv_month_money'", TextView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The exit view is kept in tvExit so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    tvExit = view;
    // The debouncing listener drops a click that comes too soon after another, so one quick double
    // tap does not run the exit handler twice.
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
    CustomMarketDialog target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_yqm = null;
    target.tv_month_money = null;
    target.tv_all_money = null;
    target.tv_time = null;

    tvExit.setOnClickListener(null);
    tvExit = null;
  }
}
