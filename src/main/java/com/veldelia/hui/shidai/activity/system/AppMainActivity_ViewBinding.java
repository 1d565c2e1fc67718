/*
 * Connects AppMainActivity's RadioGroup and custom radio button fields to the layout and wires the
 * sFind view to onViewClicked through a debouncing click listener. The view is kept in a field so
 * unbind can detach the listener. The single-argument constructor binds against the decor view, so
 * the layout must already be set.
 */
package com.veldelia.hui.shidai.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelia.hui.shidai.R;
import com.veldelia.hui.shidai.view.CustomRadioButton;

public class AppMainActivity_ViewBinding implements Unbinder {
  private AppMainActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View sFindView;

  @UiThread
  public AppMainActivity_ViewBinding(AppMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppMainActivity_ViewBinding(final AppMainActivity target, View source) {
    this.target = target;

    View view;
    target.sGroup = Utils.findRequiredViewAsType(source, R.id.sGroup, "field 'sGroup'", RadioGroup.class);
    target.sVIP = Utils.findRequiredViewAsType(source, R.id.sVIP, "field 'sVIP'", CustomRadioButton.class);
    // Required lookup: a layout without sFind fails at bind time.
    view = Utils.findRequiredView(source, R.id.sFind, "method 'onViewClicked'");
    sFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMainActivity target = this.target;
    // Throws on a second unbind, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sGroup = null;
    target.sVIP = null;

    sFindView.setOnClickListener(null);
    sFindView = null;
  }
}
