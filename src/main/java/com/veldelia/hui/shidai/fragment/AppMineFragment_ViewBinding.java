/*
 * Connects AppMineFragment's annotated view fields to views looked up by id in an inflated root,
 * and hooks the two withdraw buttons to onViewClicked through debounced listeners. The constructor
 * must run after the fragment's layout exists, because any missing id throws at once. unbind
 * undoes everything: it nulls the fields, detaches the two listeners, and throws if it is called a
 * second time.
 */
package com.veldelia.hui.shidai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridador.base.widget.CircleImageView;
import com.bridador.base.widget.XListView;
import com.veldelia.hui.shidai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppMineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value later means the bindings were already cleared.
     */
    private AppMineFragment target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View sWithdraw1View;
    private View sWithdraw2View;

    @UiThread
    public AppMineFragment_ViewBinding(final AppMineFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source, with a message naming the
        // field.
        target.sLoginLayout = Utils.findRequiredView(source, R.id.sLoginLayout, "field 'sLoginLayout'");
        target.sMineInfoLayout = Utils.findRequiredView(source, R.id.sMineInfoLayout, "field 'sMineInfoLayout'");
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        // The field jse is bound to the view with id R.id.yse.
        target.jse = Utils.findRequiredViewAsType(source, R.id.yse, "field 'jse'", TextView.class);
        target.sAvatar = Utils.findRequiredViewAsType(source, R.id.sAvatar, "field 'sAvatar'", CircleImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.sAccount1 = Utils.findRequiredViewAsType(source, R.id.sAccount1, "field 'sAccount1'", TextView.class);
        target.sAccount2 = Utils.findRequiredViewAsType(source, R.id.sAccount2, "field 'sAccount2'", TextView.class);
        target.sAccount3 = Utils.findRequiredViewAsType(source, R.id.sAccount3, "field 'sAccount3'", TextView.class);
        target.sAccount4 = Utils.findRequiredViewAsType(source, R.id.sAccount4, "field 'sAccount4'", TextView.class);
        target.sAccount5 = Utils.findRequiredViewAsType(source, R.id.sAccount5, "field 'sAccount5'", TextView.class);
        target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sRefreshLayout, "field 'sRefreshLayout'", SmartRefreshLayout.class);
        target.mNoticeHint = Utils.findRequiredViewAsType(source, R.id.mNoticeHint, "field 'mNoticeHint'", ImageView.class);
        target.mNotice = Utils.findRequiredViewAsType(source, R.id.mNotice, "field 'mNotice'", RelativeLayout.class);
        target.mServices = Utils.findRequiredViewAsType(source, R.id.mServices, "field 'mServices'", XListView.class);
        target.mDredge = Utils.findRequiredViewAsType(source, R.id.mDredge, "field 'mDredge'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sWithdraw1, "method 'onViewClicked'");
        sWithdraw1View = view;
        // A ButterKnife debouncing listener ignores further clicks until its reset runs, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sWithdraw2, "method 'onViewClicked'");
        sWithdraw2View = view;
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
        AppMineFragment target = this.target;
        // Guards against a second unbind, which would otherwise null fields that belong to a newer
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sLoginLayout = null;
        target.sMineInfoLayout = null;
        target.phone = null;
        target.jse = null;
        target.sAvatar = null;
        target.mToolbar = null;
        target.sAccount1 = null;
        target.sAccount2 = null;
        target.sAccount3 = null;
        target.sAccount4 = null;
        target.sAccount5 = null;
        target.sRefreshLayout = null;
        target.mNoticeHint = null;
        target.mNotice = null;
        target.mServices = null;
        target.mDredge = null;

        // Listeners are cleared before the references are dropped, so a later tap cannot reach the
        // detached fragment.
        sWithdraw1View.setOnClickListener(null);
        sWithdraw1View = null;
        sWithdraw2View.setOnClickListener(null);
        sWithdraw2View = null;
    }
}
