// Working replacement of the xtablayout library's XTabLayout (com.androidkun.xtablayout) written for this app: hands on to a design TabLayout it holds.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class XTabLayout extends FrameLayout {

    public static final int MODE_SCROLLABLE = TabLayout.MODE_SCROLLABLE;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab of the layout, standing for the design TabLayout's tab. */
    public static class Tab {

        private final TabLayout.Tab mTab;

        Tab(TabLayout.Tab tab) {
            mTab = tab;
        }

        public int getPosition() {
            return mTab.getPosition();
        }

        public Tab setCustomView(View view) {
            mTab.setCustomView(view);
            return this;
        }

        public View getCustomView() {
            return mTab.getCustomView();
        }
    }

    private final TabLayout mTabLayout;
    private TabLayout.OnTabSelectedListener mSelectedListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mTabLayout.setupWithViewPager(viewPager);
    }

    public Tab getTabAt(int index) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        return tab == null ? null : new Tab(tab);
    }

    public void setTabMode(int mode) {
        mTabLayout.setTabMode(mode);
    }

    /** Replaces the listener set before (setupWithViewPager's own page syncing stays). */
    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        if (mSelectedListener != null) {
            mTabLayout.removeOnTabSelectedListener(mSelectedListener);
            mSelectedListener = null;
        }
        if (listener == null) {
            return;
        }
        mSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(new Tab(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(new Tab(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(new Tab(tab));
            }
        };
        mTabLayout.addOnTabSelectedListener(mSelectedListener);
    }
}
