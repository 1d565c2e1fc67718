/*
 * Looks up AppShopListsActivity's views under a root view, fills its fields, and routes clicks on
 * btnZH, btnPrice and btnXL to onViewClicked(View), which tells them apart by id. ivState is bound
 * here without a click listener; the activity attaches its own in initListener. unbind() nulls the
 * fields and removes the three listeners, and a second call throws.
 */
package com.veldelia.hui.shidai.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelia.hui.shidai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppShopListsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind().
   */
  private AppShopListsActivity target;

  /**
   * Kept only so unbind() can remove this view's listener; the next two fields serve the same
   * purpose.
   */
  private View btnZHClickedView;

  private View btnPriceClickedView;

  private View btnXLClickedView;

  @UiThread
  public AppShopListsActivity_ViewBinding(AppShopListsActivity target) {
    // Searches the activity's whole decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppShopListsActivity_ViewBinding(final AppShopListsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description when the id is missing under source;
    // castView throws when the view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.btnZH, "field 'btnZH' and method 'onViewClicked'");
    target.btnZH = Utils.castView(view, R.id.btnZH, "field 'btnZH'", RadioButton.class);
    btnZHClickedView = view;
    // Debounced: further clicks are dropped until the main loop has run once after an accepted
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrice, "field 'btnPrice' and method 'onViewClicked'");
    target.btnPrice = Utils.castView(view, R.id.btnPrice, "field 'btnPrice'", RadioButton.class);
    btnPriceClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnXL, "field 'btnXL' and method 'onViewClicked'");
    target.btnXL = Utils.castView(view, R.id.btnXL, "field 'btnXL'", RadioButton.class);
    btnXLClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.mProductList = Utils.findRequiredViewAsType(source, R.id.mProductList, "field 'mProductList'", RecyclerView.class);
    // The field sRefreshLayout is bound to the id mRefresh, and the description names the field.
    target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'sRefreshLayout'", SmartRefreshLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppShopListsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnZH = null;
    target.btnPrice = null;
    target.btnXL = null;
    target.ivState = null;
    target.mProductList = null;
    target.sRefreshLayout = null;
    target.radioGroup = null;

    // The listeners hold the activity, so removing them stops these views from referencing it.
    btnZHClickedView.setOnClickListener(null);
    btnZHClickedView = null;
    btnPriceClickedView.setOnClickListener(null);
    btnPriceClickedView = null;
    btnXLClickedView.setOnClickListener(null);
    btnXLClickedView = null;
  }
}
