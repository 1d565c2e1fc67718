/*
 * Connects AppLoginActivity's annotated view fields to the inflated layout and clears them again
 * on unbind. The single-argument constructor binds against the window's decor view, so the content
 * view must already be set. Each lookup is required and typed, so a missing id or a wrong view
 * class fails when binding, not later when the field is used.
 */
package com.veldelia.hui.shidai.activity.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelia.hui.shidai.R;

public class AppLoginActivity_ViewBinding implements Unbinder {
  private AppLoginActivity target;

  @UiThread
  public AppLoginActivity_ViewBinding(AppLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLoginActivity_ViewBinding(AppLoginActivity target, View source) {
    this.target = target;

    target.sMobile = Utils.findRequiredViewAsType(source, R.id.sMobile, "field 'sMobile'", EditText.class);
    target.sVerify = Utils.findRequiredViewAsType(source, R.id.sVerify, "field 'sVerify'", EditText.class);
    target.sLogin = Utils.findRequiredViewAsType(source, R.id.sLogin, "field 'sLogin'", TextView.class);
    target.mSendVerify = Utils.findRequiredViewAsType(source, R.id.mSendVerify, "field 'mSendVerify'", Button.class);
    target.sPrivacy = Utils.findRequiredViewAsType(source, R.id.sPrivacy, "field 'sPrivacy'", TextView.class);
    target.sPrivacy1 = Utils.findRequiredViewAsType(source, R.id.sPrivacy1, "field 'sPrivacy1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLoginActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sMobile = null;
    target.sVerify = null;
    target.sLogin = null;
    target.mSendVerify = null;
    target.sPrivacy = null;
    target.sPrivacy1 = null;
  }
}
