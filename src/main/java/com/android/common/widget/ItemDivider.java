/*
 * getItemOffsets reserves mSpace px below each child. onDraw, in line mode only, fills exactly
 * that reserved strip across the list's padded width, so both methods rely on the same mSpace and
 * bottom edge.
 */
package com.android.common.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间隔 for a vertical list: space px under every item. With mode 0 the gap shows the list's
 * background; with mode 1 it is drawn as a light gray divider line.
 */
public class ItemDivider extends RecyclerView.ItemDecoration {
    /**
     * Any other mode draws nothing, leaving the gap empty.
     */
    private static final int MODE_LINE = 1;

    private final int mSpace;
    private final int mMode;
    private final Paint mPaint = new Paint();

    public ItemDivider(int space, int mode) {
        mSpace = space;
        mMode = mode;
        mPaint.setColor(Color.parseColor("#e5e5e5"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Applied to every item, the last one included, so the list also ends with a gap.
        outRect.bottom = mSpace;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mMode != MODE_LINE) {
            return;
        }
        // The line spans the inner width between the list's horizontal paddings.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Gap top is the child's bottom plus its bottom margin, shifted by translationY so the
            // line follows items while they animate.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mSpace, mPaint);
        }
    }
}
