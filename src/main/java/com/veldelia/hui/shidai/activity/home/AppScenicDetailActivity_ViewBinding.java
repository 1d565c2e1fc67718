/*
 * Assigns the activity's fourteen view fields from its inflated layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup requires a
 * view with that id and type and otherwise fails with an exception naming the field. unbind()
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.veldelia.hui.shidai.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.banner.XBanner;
import com.bridador.base.widget.XListView;
import com.veldelia.hui.shidai.R;

public class AppScenicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private AppScenicDetailActivity target;

  @UiThread
  public AppScenicDetailActivity_ViewBinding(AppScenicDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppScenicDetailActivity_ViewBinding(AppScenicDetailActivity target, View source) {
    this.target = target;

    // The lookups mirror the activity's @BindView fields one for one, and any single failure stops
    // the binding.
    target.mLeftBack = Utils.findRequiredViewAsType(source, R.id.mLeftBack, "field 'mLeftBack'", FrameLayout.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.mLocation, "field 'mLocation'", FrameLayout.class);
    target.sToolbar = Utils.findRequiredViewAsType(source, R.id.sToolbar, "field 'sToolbar'", Toolbar.class);
    target.mScenicName = Utils.findRequiredViewAsType(source, R.id.mScenicName, "field 'mScenicName'", TextView.class);
    target.sAddress = Utils.findRequiredViewAsType(source, R.id.sAddress, "field 'sAddress'", TextView.class);
    target.sTel = Utils.findRequiredViewAsType(source, R.id.sTel, "field 'sTel'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", XBanner.class);
    target.mTickets = Utils.findRequiredViewAsType(source, R.id.mTickets, "field 'mTickets'", XListView.class);
    target.mReminderLayout = Utils.findRequiredViewAsType(source, R.id.mReminderLayout, "field 'mReminderLayout'", LinearLayout.class);
    target.mReminder = Utils.findRequiredViewAsType(source, R.id.mReminder, "field 'mReminder'", TextView.class);
    target.mNotes = Utils.findRequiredViewAsType(source, R.id.mNotes, "field 'mNotes'", TextView.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.mIntroduction, "field 'mIntroduction'", WebView.class);
    target.mCall = Utils.findRequiredViewAsType(source, R.id.mCall, "field 'mCall'", ImageView.class);
    target.mVerify = Utils.findRequiredViewAsType(source, R.id.mVerify, "field 'mVerify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppScenicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails at the check above instead of clearing
    // twice.
    this.target = null;

    // After this the activity's view fields are null, so no click handler or reply may touch them.
    target.mLeftBack = null;
    target.mLocation = null;
    target.sToolbar = null;
    target.mScenicName = null;
    target.sAddress = null;
    target.sTel = null;
    target.mBanner = null;
    target.mTickets = null;
    target.mReminderLayout = null;
    target.mReminder = null;
    target.mNotes = null;
    target.mIntroduction = null;
    target.mCall = null;
    target.mVerify = null;
  }
}
