/*
 * Looks up the views of AppShopListActivity's layout under a root view and stores each in the
 * matching activity field. Clicks on btnZH, btnPrice, btnXL, ivState and floBtn all go to the
 * activity's single onViewClicked(View), which must tell them apart by the view it receives. The
 * constructor fills everything at once on the UI thread, and unbind() undoes it by nulling every
 * field it filled and detaching the five click listeners.
 */
package com.veldelia.hui.shidai.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.veldelia.hui.shidai.R;

public class AppShopListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind(); a null here is how a second unbind()
   * is detected.
   */
  private AppShopListActivity target;

  /**
   * Held only so unbind() can remove the listener set on this view; the same holds for the four
   * ...ClickedView fields below.
   */
  private View btnZHClickedView;

  private View btnPriceClickedView;

  private View btnXLClickedView;

  private View ivStateClickedView;

  private View floBtnClickedView;

  @UiThread
  public AppShopListActivity_ViewBinding(AppShopListActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up in the activity's
    // whole view tree; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppShopListActivity_ViewBinding(final AppShopListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description passed here, when no
    // view with this id exists under source; castView then throws if the view found is not a
    // RadioButton.
    view = Utils.findRequiredView(source, R.id.btnZH, "field 'btnZH' and method 'onViewClicked'");
    target.btnZH = Utils.castView(view, R.id.btnZH, "field 'btnZH'", RadioButton.class);
    btnZHClickedView = view;
    // DebouncingOnClickListener drops further clicks on any view that uses it until the main loop
    // has run once after an accepted click, so a quick double tap reaches onViewClicked only once.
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
    // radioGroup, recyc, pullRefreshLayout and everything bound from rlTypeAll onward are for
    // field access only and get no listener here.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ivState, "field 'ivState' and method 'onViewClicked'");
    target.ivState = Utils.castView(view, R.id.ivState, "field 'ivState'", ImageView.class);
    ivStateClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullRefreshLayout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.floBtn, "field 'floBtn' and method 'onViewClicked'");
    target.floBtn = Utils.castView(view, R.id.floBtn, "field 'floBtn'", ImageView.class);
    floBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTypeAll and viewbg are kept as plain View, so no type check is made for them.
    target.rlTypeAll = Utils.findRequiredView(source, R.id.rlTypeAll, "field 'rlTypeAll'");
    target.viewbg = Utils.findRequiredView(source, R.id.viewbg, "field 'viewbg'");
    target.llRG = Utils.findRequiredViewAsType(source, R.id.llRG, "field 'llRG'", LinearLayout.class);
    target.rbTB = Utils.findRequiredViewAsType(source, R.id.rbTB, "field 'rbTB'", RadioButton.class);
    target.rbQuan = Utils.findRequiredViewAsType(source, R.id.rbQuan, "field 'rbQuan'", RadioButton.class);
    target.rbJD = Utils.findRequiredViewAsType(source, R.id.rbJD, "field 'rbJD'", RadioButton.class);
    target.rbQW = Utils.findRequiredViewAsType(source, R.id.rbQW, "field 'rbQW'", RadioButton.class);
    target.rbPDD = Utils.findRequiredViewAsType(source, R.id.rbPDD, "field 'rbPDD'", RadioButton.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppShopListActivity target = this.target;
    // A second call throws instead of running again, because the field references below would
    // already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnZH = null;
    target.btnPrice = null;
    target.btnXL = null;
    target.radioGroup = null;
    target.ivState = null;
    target.recyc = null;
    target.pullRefreshLayout = null;
    target.floBtn = null;
    target.rlTypeAll = null;
    target.viewbg = null;
    target.llRG = null;
    target.rbTB = null;
    target.rbQuan = null;
    target.rbJD = null;
    target.rbQW = null;
    target.rbPDD = null;
    target.rgroup = null;

    // Listeners are removed as well as references dropped, because each anonymous listener holds
    // the activity as its target.
    btnZHClickedView.setOnClickListener(null);
    btnZHClickedView = null;
    btnPriceClickedView.setOnClickListener(null);
    btnPriceClickedView = null;
    btnXLClickedView.setOnClickListener(null);
    btnXLClickedView = null;
    ivStateClickedView.setOnClickListener(null);
    ivStateClickedView = null;
    floBtnClickedView.setOnClickListener(null);
    floBtnClickedView = null;
  }
}
