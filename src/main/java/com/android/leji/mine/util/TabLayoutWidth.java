/*
 * Does its work in a Runnable posted to the TabLayout, so it runs after the view has been laid out
 * and real widths can be read. For each child of the tab strip, findTextView looks for the title,
 * and measureTitle uses the title's laid-out width or, if that is still 0, an unconstrained
 * measure. The tab then loses its padding and layout weight before it gets the fixed width and
 * margins, so nothing in the strip can stretch it again.
 */
package com.android.leji.mine.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.Jdp2px;

/**
 * Makes each tab of a TabLayout (and so its indicator) as wide as its title, with the given
 * margin in dp on both sides.
 */
public class TabLayoutWidth {
    /**
     * Only static helpers here, so the class is never instantiated.
     */
    private TabLayoutWidth() {
    }

    public static void reflex(final TabLayout tabLayout, final int marginDp) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Returns without changing anything when the layout has no child or its first
                // child is not a container.
                if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) {
                    return;
                }
                // The TabLayout's only child is the strip that holds one view per tab.
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                // The dp margin is converted to pixels once and used for every tab.
                int margin = Jdp2px.dip2px(tabLayout.getContext(), marginDp);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    TextView title = findTextView(tabView);
                    // A tab view with no TextView anywhere inside it keeps its current width.
                    int width = title == null ? tabView.getWidth() : measureTitle(title);
                    tabView.setPadding(0, 0, 0, 0);
                    // The cast requires the strip's children to carry LinearLayout.LayoutParams.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    // Weight 0 stops the strip from sharing extra space among the tabs, which
                    // would override the width set above.
                    params.weight = 0;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }

    private static int measureTitle(TextView title) {
        int width = title.getWidth();
        if (width == 0) {
            // measure(0, 0) passes an UNSPECIFIED spec of size 0, so the title reports the width
            // its text wants when unconstrained.
            title.measure(0, 0);
            width = title.getMeasuredWidth();
        }
        return width;
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order, and
     * returns the first TextView it meets.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
