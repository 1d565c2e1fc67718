/*
 * Lays out a horizontal row of XTabText tabs that share the width equally, and keeps exactly one
 * selected. A tap on a tab selects it and passes its index to the listener. setCurrentTab changes
 * the selection without calling the listener.
 */
package com.bridador.base.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of XTabText tabs sharing the width; a tap selects the tab and tells the listener.
 */
public class XTabView extends LinearLayout {
    private OnTabSelectedListener mListener;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public XTabView(Context context) {
        this(context, null);
    }

    public XTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public XTabText addTab(String text) {
        final XTabText tab = new XTabText(getContext());
        tab.setText(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at tap time, so it stays correct if tabs are added later.
                int position = indexOfChild(tab);
                setCurrentTab(position);
                if (mListener != null) {
                    mListener.onTabSelected(position);
                }
            }
        });
        // A width of 0 with weight 1 splits the row evenly; with three tabs each gets a third.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // Only the first tab added starts out selected.
        if (getChildCount() == 1) {
            tab.setSelected(true);
        }
        return tab;
    }

    /**
     * A position outside 0..count-1 leaves every tab unselected.
     */
    public void setCurrentTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }
}
