// Working replacement of the wheelview library's WheelView (com.wx.wheelview) written for this app: a short list scrolled so one item sits in the middle row; that item is the current choice.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {

    public enum Skin {
        Holo, None
    }

    /**
     * Only the background colour is used here; the real style also carries text colours and sizes.
     */
    public static class WheelViewStyle {
        public int backgroundColor = Color.TRANSPARENT;
    }

    /** Rows shown: the chosen one in the middle and one on each side. */
    private static final int VISIBLE_ROWS = 3;
    private static final int BLANK_ROWS = VISIBLE_ROWS / 2;

    private final int mRowHeight;
    private final Paint mLinePaint = new Paint();
    private ArrayWheelAdapter<T> mAdapter;
    private Skin mSkin = Skin.None;
    private int mCurrent;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mLinePaint.setColor(0xFF83CDE6);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    select(middleItem());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mAdapter != null && getChildCount() > 0) {
                    mark(middleItem());
                }
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position - BLANK_ROWS);
            }
        });
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.setWheelState(mRowHeight, BLANK_ROWS, mCurrent);
        setAdapter(adapter);
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        setBackgroundColor(style.backgroundColor);
    }

    /** Shows the items with the first one chosen. */
    public void setWheelData(List<T> data) {
        mAdapter.setData(data);
        select(0);
    }

    public int getCurrentPosition() {
        return mCurrent;
    }

    /** The item whose row covers the middle of the wheel now. */
    private int middleItem() {
        View first = getChildAt(0);
        int top = getFirstVisiblePosition();
        if (first != null && first.getBottom() < mRowHeight / 2) {
            top++;
        }
        return top;
    }

    private void select(int index) {
        mark(index);
        setSelectionFromTop(mCurrent, 0);
    }

    private void mark(int index) {
        mCurrent = Math.max(0, Math.min(index, mAdapter.getDataSize() - 1));
        mAdapter.setWheelState(mRowHeight, BLANK_ROWS, mCurrent);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                boolean chosen = getFirstVisiblePosition() + i - BLANK_ROWS == mCurrent;
                ((TextView) child).setTextColor(chosen ? Color.BLACK : Color.GRAY);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always three 40dp rows, whatever the layout asks; the real wheel sizes
        // itself from its wheel-size setting.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mRowHeight * VISIBLE_ROWS, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSkin == Skin.Holo) {
            canvas.drawLine(0, mRowHeight * BLANK_ROWS, getWidth(), mRowHeight * BLANK_ROWS, mLinePaint);
            canvas.drawLine(0, mRowHeight * (BLANK_ROWS + 1), getWidth(), mRowHeight * (BLANK_ROWS + 1), mLinePaint);
        }
    }
}
