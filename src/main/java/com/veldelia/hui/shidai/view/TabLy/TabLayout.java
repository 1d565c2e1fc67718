/*
 * Adds nothing to the design library's TabLayout: each of its three constructors only forwards its
 * arguments, so it behaves exactly like the parent class.
 */
package com.veldelia.hui.shidai.view.TabLy;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home category tabs: the design library's TabLayout.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
