/*
 * Widens the gaps between a design-library TabLayout's tabs by setting the left and right margin
 * of each tab view, with dp converted to pixels once. The tab views are reached as children of the
 * TabLayout's first child, and a hierarchy listener on that strip gives tabs added later the same
 * margins.
 */
package com.veldelia.hui.shidai.utils;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class MyUtils {

    /**
     * Spaces the tabs: every tab view in the tab strip (the TabLayout's first child) gets dp of
     * left and right margin, also the tabs added later.
     */
    public static void reflex(TabLayout tabLayout, int dp) {
        View child = tabLayout.getChildAt(0);
        // Without such a child strip, nothing is changed.
        if (!(child instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) child;
        // At density 3.0, a dp of 10 gives 30 px; the cast drops any fraction.
        final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                tabLayout.getResources().getDisplayMetrics());
        for (int i = 0; i < strip.getChildCount(); i++) {
            space(strip.getChildAt(i), margin);
        }
        // This replaces any hierarchy listener already set on the strip.
        strip.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View tab) {
                space(tab, margin);
            }

            @Override
            public void onChildViewRemoved(View parent, View tab) {
            }
        });
    }

    private static void space(View tab, int margin) {
        ViewGroup.LayoutParams lp = tab.getLayoutParams();
        // Tabs whose layout params hold no margins are left as they are; setLayoutParams is needed
        // for the changed margins to take effect.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = margin;
            ((ViewGroup.MarginLayoutParams) lp).rightMargin = margin;
            tab.setLayoutParams(lp);
        }
    }
}
