// Stand-in for PullRefreshLayout (not served by any reachable registry): the support library's
// SwipeRefreshLayout does the pull to refresh.
package com.baoyz.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class PullRefreshLayout extends SwipeRefreshLayout {

    private OnRefreshListener listener;

    public PullRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public PullRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        super.setOnRefreshListener(listener);
    }

    /** Shows the spinner and runs the listener, as a pull down does. */
    public void autoRefresh() {
        setRefreshing(true);
        if (listener != null) listener.onRefresh();
    }

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
        @Override
        void onRefresh();
    }
}
