// Working replacement of the tagcloud library's TagCloudLayout (com.fyales.tagcloud.library) written for this app: shows an adapter's views as tags in wrapping rows, rebuilt when its data changes.
package com.fyales.tagcloud.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

public class TagCloudLayout extends ViewGroup {

    private final int mSpacing;
    private int mUsedWidth;
    private Adapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public TagCloudLayout(Context context) {
        this(context, null);
    }

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spacing here is a fixed 8dp, used both between tags and between rows, and attrs is not
        // read for it; the library's layout takes its tag and line spacing from XML attributes.
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        fill();
    }

    private void fill() {
        removeAllViews();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                addView(mAdapter.getView(i, null, this));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLine = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        measureChildren(MeasureSpec.makeMeasureSpec(maxLine == Integer.MAX_VALUE ? 0 : maxLine,
                maxLine == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST), heightMeasureSpec);
        int height = flow(maxLine, false);
        setMeasuredDimension(resolveSize(mUsedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Walks the tags row by row with spacing between them, placing them when asked; returns the rows' height. */
    private int flow(int maxLine, boolean place) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        mUsedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxLine) {
                y += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            if (place) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            mUsedWidth = Math.max(mUsedWidth, x + w);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight;
    }
}
