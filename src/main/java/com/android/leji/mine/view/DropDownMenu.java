/*
 * Once setDropDownMenu runs, the layout holds a tab bar, a divider and a frame that stacks the
 * original content, a dimming mask and the popup container in that order, so a popup draws over
 * the mask and the mask over the content. The popup container's children sit at the same indices
 * as mTabs, and mCurrentTab links the two lists. switchMenu shows one tab and its popup, closeMenu
 * hides them and resets the index to -1, and setTabText and closeMenu do nothing while no menu is
 * open.
 */
package com.android.leji.mine.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉筛选菜单: a row of tabs; a tap on a tab opens its menu view below the row, over the content
 * and a dimming mask. A tap on the open tab or on the mask closes it. Views the layout puts inside
 * this one are kept as the content under the menus.
 */
public class DropDownMenu extends LinearLayout {
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#ff5000");
    /**
     * ARGB value whose alpha byte 0x88 lets the content show through the mask.
     */
    private static final int COLOR_MASK = 0x88888888;

    /**
     * Same order as the popup container's children; switchMenu pairs them by index.
     */
    private final List<TextView> mTabs = new ArrayList<>();
    private FrameLayout mPopupContainer;
    private View mMaskView;
    /**
     * Index of the open tab, or -1 when no menu is open.
     */
    private int mCurrentTab = -1;

    public DropDownMenu(Context context) {
        super(context);
        // Vertical so that the tab bar, the divider and the frame stack from top to bottom.
        setOrientation(VERTICAL);
    }

    public DropDownMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Builds the tabs and their menus; tabTexts and popupViews go in pairs.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews) {
        // A size mismatch is rejected before any existing view is removed.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        // The views from the layout become the content under the menus.
        List<View> content = new ArrayList<>();
        // The current children are collected before removeAllViews so the layout's own views
        // survive as the content under the menus.
        for (int i = 0; i < getChildCount(); i++) {
            content.add(getChildAt(i));
        }
        removeAllViews();
        // Clearing the tab list and the open index keeps them in step with the views built below.
        mTabs.clear();
        mCurrentTab = -1;

        LinearLayout tabBar = new LinearLayout(getContext());
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        int padding = dp(12);
        for (int i = 0; i < tabTexts.size(); i++) {
            // Copied into a final local so each tab's listener passes its own index to switchMenu.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(COLOR_TEXT);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(index);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar's width.
            tabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mTabs.add(tab);
        }
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        // The divider's height of 1 is in raw pixels, not dp.
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        FrameLayout container = new FrameLayout(getContext());
        // Height 0 with weight 1 lets the frame fill the height left below the tab bar and the
        // divider.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout contentView = new LinearLayout(getContext());
        contentView.setOrientation(VERTICAL);
        for (View view : content) {
            contentView.addView(view);
        }
        // Added first, so the content is at the bottom of the frame's stack.
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mMaskView = new View(getContext());
        mMaskView.setBackgroundColor(COLOR_MASK);
        // Hidden until a menu opens; a tap on it closes the open menu.
        mMaskView.setVisibility(GONE);
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // Fills the whole frame above the content, so a tap outside the popup lands on the mask.
        container.addView(mMaskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mPopupContainer = new FrameLayout(getContext());
        mPopupContainer.setBackgroundColor(Color.WHITE);
        mPopupContainer.setVisibility(GONE);
        // Every popup starts hidden, and switchMenu makes only the one at the chosen index
        // visible.
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            mPopupContainer.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Wrap-content height keeps the popup at the top of the frame, with the mask visible below
        // it.
        container.addView(mPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void switchMenu(int index) {
        // A second tap on the tab that is already open closes its menu.
        if (mCurrentTab == index) {
            closeMenu();
            return;
        }
        // Example: with three tabs and index 1, tab 1 gets COLOR_SELECTED and only popup 1 is
        // visible, while tabs 0 and 2 go back to COLOR_TEXT and their popups are hidden.
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setTextColor(i == index ? COLOR_SELECTED : COLOR_TEXT);
            // Needs a popup at every tab index, which setDropDownMenu ensures by checking that
            // both lists have the same size.
            mPopupContainer.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        mPopupContainer.setVisibility(VISIBLE);
        mMaskView.setVisibility(VISIBLE);
        mCurrentTab = index;
    }

    /** Sets the title of the open tab, e.g. to the item just picked in its menu. */
    public void setTabText(String text) {
        // Has no effect while no menu is open.
        if (mCurrentTab != -1) {
            mTabs.get(mCurrentTab).setText(text);
        }
    }

    public void closeMenu() {
        // Returns early when nothing is open, so repeated calls are harmless.
        if (mCurrentTab == -1) {
            return;
        }
        mTabs.get(mCurrentTab).setTextColor(COLOR_TEXT);
        mPopupContainer.setVisibility(GONE);
        mMaskView.setVisibility(GONE);
        mCurrentTab = -1;
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 12 dp at
        // density 2.625 gives 31.5, plus 0.5 is 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
