// Working replacement of the xtablayout library's XTabLayout (com.androidkun.xtablayout) written for this app: a design TabLayout whose tabs and listener take this library's types.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;

public class XTabLayout extends TabLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab of the layout: the design TabLayout's tab. */
    public static class Tab extends TabLayout.Tab {

        @Override
        public Tab setCustomView(View view) {
            super.setCustomView(view);
            return this;
        }
    }

    private TabLayout.OnTabSelectedListener mSelectedListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Only the design TabLayout's own attributes are read from attrs. The xtablayout library's
     * xTab-prefixed attributes in layout XML, such as xTabIndicatorColor, have no effect here,
     * unlike in the library.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    protected boolean releaseFromTabPool(TabLayout.Tab tab) {
        return false;
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    /** Replaces the listener set before (setupWithViewPager's own page syncing stays). */
    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        if (mSelectedListener != null) {
            removeOnTabSelectedListener(mSelectedListener);
            mSelectedListener = null;
        }
        if (listener == null) {
            return;
        }
        mSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected((Tab) tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected((Tab) tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected((Tab) tab);
            }
        };
        addOnTabSelectedListener(mSelectedListener);
    }
}
