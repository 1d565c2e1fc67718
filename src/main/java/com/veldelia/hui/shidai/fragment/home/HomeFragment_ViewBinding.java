/*
 * Binds HomeFragment's annotated view fields to the views in its inflated layout, and clears them
 * again. The constructor looks up each id in source and assigns it to the matching field. A
 * missing view, or one of the wrong type, fails with the quoted field name. unbind sets every
 * field back to null and may run once per binding; a second call throws.
 */
package com.veldelia.hui.shidai.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridador.base.banner.XBanner;
import com.bridador.base.widget.XGridView;
import com.veldelia.hui.shidai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment only between construction and unbind. A null target is the marker that the
 * bindings were already cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", XBanner.class);
    target.sGridView = Utils.findRequiredViewAsType(source, R.id.sGridView, "field 'sGridView'", XGridView.class);
    target.sList = Utils.findRequiredViewAsType(source, R.id.sList, "field 'sList'", XGridView.class);
    target.sRefresh = Utils.findRequiredViewAsType(source, R.id.sRefreshLayout, "field 'sRefresh'", SmartRefreshLayout.class);
    target.sLogo = Utils.findRequiredViewAsType(source, R.id.sLogo, "field 'sLogo'", ImageView.class);
    target.mHomeBack = Utils.findRequiredViewAsType(source, R.id.mHomeBack, "field 'mHomeBack'", LinearLayout.class);
    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.mImage1, "field 'mImage1'", ImageView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.mImage2, "field 'mImage2'", ImageView.class);
    target.mImage3 = Utils.findRequiredViewAsType(source, R.id.mImage3, "field 'mImage3'", ImageView.class);
    target.mImage4 = Utils.findRequiredViewAsType(source, R.id.mImage4, "field 'mImage4'", ImageView.class);
    target.mImage5 = Utils.findRequiredViewAsType(source, R.id.mImage5, "field 'mImage5'", ImageView.class);
    target.mImage6 = Utils.findRequiredViewAsType(source, R.id.mImage6, "field 'mImage6'", ImageView.class);
    target.mImage7 = Utils.findRequiredViewAsType(source, R.id.mImage7, "field 'mImage7'", ImageView.class);
    target.mImage8 = Utils.findRequiredViewAsType(source, R.id.mImage8, "field 'mImage8'", ImageView.class);
    target.mImage9 = Utils.findRequiredViewAsType(source, R.id.mImage9, "field 'mImage9'", ImageView.class);
    target.mImage10 = Utils.findRequiredViewAsType(source, R.id.mImage10, "field 'mImage10'", ImageView.class);
    target.mImage11 = Utils.findRequiredViewAsType(source, R.id.mImage11, "field 'mImage11'", ImageView.class);
    target.mImage12 = Utils.findRequiredViewAsType(source, R.id.mImage12, "field 'mImage12'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails at once instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches any of these views finds null, so callbacks arriving
    // later cannot rely on them.
    target.mBanner = null;
    target.sGridView = null;
    target.sList = null;
    target.sRefresh = null;
    target.sLogo = null;
    target.mHomeBack = null;
    target.mImage1 = null;
    target.mImage2 = null;
    target.mImage3 = null;
    target.mImage4 = null;
    target.mImage5 = null;
    target.mImage6 = null;
    target.mImage7 = null;
    target.mImage8 = null;
    target.mImage9 = null;
    target.mImage10 = null;
    target.mImage11 = null;
    target.mImage12 = null;
  }
}
