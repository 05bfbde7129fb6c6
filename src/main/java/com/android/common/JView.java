package com.android.common;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * View工具: visibility shortcuts and the tab indicator width of a TabLayout.
 */
public class JView {
    private JView() {
    }

    public static void gone(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void visible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Narrows the indicator under each tab: every tab gets an equal share of the width less the
     * given left and right margins (in dp), and the indicator follows the tab's width.
     */
    public static void setIndicator(final TabLayout tabs, final int leftDip, final int rightDip) {
        tabs.post(new Runnable() {
            @Override
            public void run() {
                if (tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof ViewGroup)) {
                    return;
                }
                // The TabLayout's only child is the strip that holds one view per tab.
                ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
                int left = Jdp2px.dip2px(tabs.getContext(), leftDip);
                int right = Jdp2px.dip2px(tabs.getContext(), rightDip);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    tab.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.leftMargin = left;
                    params.rightMargin = right;
                    tab.setLayoutParams(params);
                    tab.invalidate();
                }
            }
        });
    }
}
