/*
 * Draws a line chart of daily income records over evenly spaced vertical grid lines and lets the
 * user pick one grid line by touch. setValues stores the records, their maximum and the line
 * count, then measures the date label to set the vertical margins. onSizeChanged supplies the
 * width that the horizontal spacing depends on, and both it and setValues recompute that spacing,
 * so either call order ends with the right value. Touches move the highlighted index, redraw and
 * report the new index to the listener, and onDraw reads all of this shared state to paint the
 * grid, data path, highlight and the first and last dates.
 */
package com.android.leji.shop.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.common.Jdp2px;
import com.android.leji.shop.bean.StoreBillDayIncomeBean;

import java.util.ArrayList;
import java.util.List;

public class ChartLineView extends View {

    /**
     * mPaint draws the translucent grid lines, mPathPaint the 2dp data stroke, and mLightPaint
     * both the highlighted grid line and the 10sp date labels.
     */
    private Paint mPaint,mPathPaint,mLightPaint;

    // 线条统计数值
    private int mLineCount = 7;

    private int mWidth;

    private int mHeight;

    private float mItemSpace;

    /**
     * Smallest horizontal distance seen during the current nearest-line scan; the first line of
     * every scan resets it.
     */
    private float mMinSpace;

    /**
     * Index of the grid line nearest the latest touch, found fresh on each DOWN or MOVE scan.
     */
    private int mMinLine;

    /**
     * Currently highlighted grid line; starting at mLineCount - 1 (6 with the default seven lines)
     * puts the first highlight on the rightmost line.
     */
    private int mLastMinLine = mLineCount - 1;

    private Context mContext;

    private List<StoreBillDayIncomeBean.RecordBean> mValues = new ArrayList<>();

    private double mMaxValue;

    private int mTextHeight;

    /**
     * Top and bottom inset of the data path, set to 2 * mTextMargin + mTextHeight so the lowest
     * point stays above the date labels; it is 0 until setValues runs.
     */
    private int mLineMargin;

    private int mTextMargin;

    /**
     * Width of the first record's date label, also used to right-align the last label.
     */
    private int mTextWidth;

    private ChartLineLightListener mListener;

    public ChartLineView(Context context) {
        this(context, null);
    }

    public ChartLineView(Context context,
                         @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartLineView(Context context,
                         @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mTextMargin = Jdp2px.dip2px(mContext,10);

        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#4Cffffff"));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);

        mPathPaint = new Paint();
        mPathPaint.setColor(Color.WHITE);
        mPathPaint.setStrokeWidth(Jdp2px.dip2px(mContext,2));
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setAntiAlias(true);
        mPathPaint.setDither(true);

        mLightPaint = new Paint();
        mLightPaint.setColor(Color.WHITE);
        mLightPaint.setAntiAlias(true);
        mLightPaint.setDither(true);
        mLightPaint.setTextSize(Jdp2px.sp2px(mContext,10));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Lines run from 15dp to mWidth - 15dp; e.g. with density 1 and width 330, seven lines
        // give (330 - 30) / 6 = 50 px between them, at x = 15, 65, ..., 315. Math.max keeps a
        // count of 0 or 1 from dividing by zero or by a negative number.
        mItemSpace = (mWidth - Jdp2px.dip2px(mContext,30)) / (float) Math.max(mLineCount - 1, 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float xPoint = event.getX();
        float yPoint = event.getY();
        // Stops the parent from taking over the gesture, so horizontal drags inside a scrolling
        // container keep moving the highlight.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 找出离触摸点最近的竖线
                for (int i = 0; i < mLineCount; i++) {
                    float x = Jdp2px.dip2px(mContext,15) + i * mItemSpace;
                    float space = Math.abs(x - xPoint);
                    // i == 0 seeds the minimum with the first line's distance, so the value left
                    // over from the previous scan is ignored; on equal distances the lower index
                    // wins because the test is strict.
                    if (i == 0 || space < mMinSpace) {
                        mMinSpace = space;
                        mMinLine = i;
                    }
                }
                // Redraws and notifies only when the nearest line changes, so a drag within one
                // column fires the listener once.
                if (mLastMinLine != mMinLine) {
                    mLastMinLine = mMinLine;
                    invalidate();
                    if (mListener != null) {
                        mListener.listner(mLastMinLine);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < mLineCount; i++) {
                    float x = Jdp2px.dip2px(mContext,15) + i * mItemSpace;
                    float space = Math.abs(x - xPoint);
                    if (i == 0 || space < mMinSpace) {
                        mMinSpace = space;
                        mMinLine = i;
                    }
                }
                if (mLastMinLine != mMinLine) {
                    mLastMinLine = mMinLine;
                    invalidate();
                    if (mListener != null) {
                        mListener.listner(mLastMinLine);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning true for every action keeps this view receiving the MOVE events of the
        // gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mLineCount; i++) {
            float x = Jdp2px.dip2px(mContext,15) + i * mItemSpace;
            float startY = mHeight;
            float stopY = 0;
            canvas.drawLine(x, startY, x, stopY, mPaint);
        }
        // A zero maximum, which also holds before setValues is called, draws a flat line along the
        // bottom margin instead of dividing by zero.
        if (mMaxValue == 0.00){
            canvas.drawLine(Jdp2px.dip2px(mContext,15),mHeight - mLineMargin,mWidth- Jdp2px.dip2px(mContext,15),mHeight - mLineMargin,mPathPaint);
        }else if (mValues != null){
            //绘制数据线条
            Path mPath = new Path();
            for (int i = 0; i < mLineCount; i++) {
                float x = Jdp2px.dip2px(mContext,15) + i * mItemSpace;
                // Maps price 0 to mHeight - mLineMargin and a price equal to mMaxValue to
                // mLineMargin; e.g. height 200, margin 30 and half the maximum give 140 * 0.5 + 30
                // = 100. It reads mValues.get(i) for every i below mLineCount, which setValues
                // sets to the list size.
                float y = (float) ((mHeight - mLineMargin*2)*((1 - (mValues.get(i).getPrice()/mMaxValue)))) + mLineMargin;
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            canvas.drawPath(mPath, mPathPaint);
        }
        // The highlight is drawn after the grid and data path, so it sits on top of them.
        float x = Jdp2px.dip2px(mContext,15) + mLastMinLine * mItemSpace;
        float startY = mHeight;
        float stopY = 0;
        canvas.drawLine(x, startY, x, stopY, mLightPaint);
        if (mValues != null && mValues.size()>0){
            String startTime = mValues.get(0).getDay();
            float startX = Jdp2px.dip2px(mContext,15);
            Paint.FontMetrics fontMetrics = mLightPaint.getFontMetrics();
            float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
            // offY turns a vertical center into a baseline: half the font height minus its descent
            // below the baseline; newY thus centers the label mTextMargin plus half its height
            // above the bottom edge.
            float offY = fontTotalHeight / 2 - fontMetrics.bottom;
            float newY = mHeight - (mTextMargin + mTextHeight/2) + offY;
            canvas.drawText(startTime, startX, newY, mLightPaint);

            String endTime = mValues.get(mValues.size()-1).getDay();
            // Right-aligns the last label mTextMargin from the right edge using the first label's
            // measured width, which fits when both dates render at the same width.
            float endX = mWidth - mTextMargin - mTextWidth;
            canvas.drawText(endTime, endX, newY, mLightPaint);
        }
    }

    public void setValues(List<StoreBillDayIncomeBean.RecordBean> values,double maxValue){
        // mValues is set at declaration and never reassigned, so this branch runs on every call;
        // values must be non-null because addAll and size() are called on it.
        if (mValues != null){
            mValues.clear();
            mValues.addAll(values);
            mMaxValue = maxValue;
            mLineCount = values.size();
        }
        // Recomputed because the count may have changed; if the view has no size yet mWidth is 0,
        // and onSizeChanged recomputes the spacing later.
        mItemSpace = (mWidth - Jdp2px.dip2px(mContext,30)) / (float) Math.max(mLineCount - 1, 1);
        if (mValues != null && mValues.size()>0){
            String startTime = mValues.get(0).getDay();
            Rect rect = new Rect();
            // Only the first date is measured; on an empty list mTextHeight and mTextWidth keep
            // their earlier values, which are 0 the first time.
            mLightPaint.getTextBounds(startTime,0,startTime.length(),rect);
            mTextHeight = rect.height();
            mTextWidth = rect.width();
        }
        // e.g. mTextMargin 10 and a text height of 12 give 32 px of inset above and below the
        // path.
        mLineMargin = mTextMargin*2+mTextHeight;
        invalidate();
    }

    public void setLightListener(ChartLineLightListener listener){
        mListener = listener;
    }

    /**
     * Receives the index of the newly highlighted grid line, from 0 to the line count minus one.
     */
    public interface ChartLineLightListener{
        void listner(int position);
    }
}
