/*
 * A custom view that draws evenly spaced vertical grid lines, a red polyline for mValues and a
 * blue one for mValues_tr scaled against their given maxima, a white line on the selected
 * position, and day labels at both ends. setValues copies both lists, takes the line count from
 * them, recomputes spacing and label size, and redraws. onSizeChanged also recomputes spacing,
 * because it depends on the width. Touches select the grid line nearest the finger, redraw it, and
 * report its index to the listener. Line i sits at 15dp + i * mItemSpace, so the first and last
 * lines are 15dp inside the edges.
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
import com.android.leji.R;
import com.android.leji.shop.bean.OrderBaseBean;

import java.util.ArrayList;
import java.util.List;

public class ChartLineOrderView extends View {
    private int mWidth, mHeight;
    private int mTextMargin;
    /**
     * Starts at 7; setValues sets it from values and then from values_tr, and both lists are
     * created here and never reassigned, so it ends as values_tr.size().
     */
    private int mLineCount = 7, mTextHeight, mTextWidth, mLineMargin;
    private Paint mPaint, mPathPaint, mLightPaint, mPathPaint_tr;
    private Context mContext;
    private List<OrderBaseBean> mValues = new ArrayList<>();
    private List<OrderBaseBean> mValues_tr = new ArrayList<>();
    private double mMaxValue,mMaxValue_tr;
    /**
     * The selected line starts as the last of the default 7 lines; mMinLine is the nearest line
     * found by the latest touch search.
     */
    private int mLastMinLine = mLineCount - 1, mMinLine;
    /**
     * mItemSpace is the gap between grid lines; mMinSpace holds the smallest finger-to-line
     * distance during one search.
     */
    private float mItemSpace, mMinSpace;
    private ChartLineLightListener mListener;

    public ChartLineOrderView(Context context) {
        this(context,null);
    }
    public ChartLineOrderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    public ChartLineOrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }
    private void init() {
        mTextMargin = Jdp2px.dip2px(mContext,10);
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#4Cffffff"));
        mPaint.setAntiAlias(true);//设置抗锯齿
        mPaint.setDither(true);//设置防抖动

        mPathPaint_tr = new Paint();
        mPathPaint_tr.setColor(getResources().getColor(R.color.bg_blue));
        mPathPaint_tr.setStrokeWidth(Jdp2px.dip2px(mContext,2));
        mPathPaint_tr.setStyle(Paint.Style.STROKE);
        mPathPaint_tr.setAntiAlias(true);//设置抗锯齿
        mPathPaint_tr.setDither(true);//设置防抖动

        mPathPaint = new Paint();
        mPathPaint.setColor(getResources().getColor(R.color.red));
        mPathPaint.setStrokeWidth(Jdp2px.dip2px(mContext,2));
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setAntiAlias(true);//设置抗锯齿
        mPathPaint.setDither(true);//设置防抖动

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
        // Example: width 330px with 30dp equal to 30px gives 300 / 6 = 50px per gap; the max with
        // 1 avoids dividing by zero when there is a single line.
        mItemSpace = (mWidth - Jdp2px.dip2px(mContext,30)) / (float) Math.max(mLineCount - 1, 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float px = event.getX();
        event.getY();
        // Stops the parent from taking the gesture, so horizontal drags keep moving the selection.
        getParent().requestDisallowInterceptTouchEvent(true);
        float lineX;
        float spaceX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 找出离触摸点最近的竖线
                for (int i = 0; i < mLineCount; i++) {
                    lineX = Jdp2px.dip2px(mContext,15) + i * mItemSpace;
                    spaceX = Math.abs(lineX - px);
                    if (i == 0 || spaceX < mMinSpace) {
                        mMinSpace = spaceX;
                        mMinLine = i;
                    }
                }
                // Redraws and notifies only when the selection actually changes, so small moves
                // within the same line do nothing.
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
                    lineX = Jdp2px.dip2px(mContext,15) + i * mItemSpace;
                    spaceX = Math.abs(lineX - px);
                    if (i == 0 || spaceX < mMinSpace) {
                        mMinSpace = spaceX;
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
        }
        // Returns true for every event, so the view keeps receiving the MOVE events that follow
        // DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float startX,endX,startY,endY;
        for (int i = 0; i < mLineCount; i++){
            startX = Jdp2px.dip2px(mContext,15) + i * mItemSpace;
            endX = startX;
            startY = mHeight;
            endY = 0;
            canvas.drawLine(startX,startY,endX,endY,mPaint);
        }

        // A zero maximum cannot scale the points, so a flat line is drawn at the baseline, mHeight
        // - mLineMargin, instead.
        if (mMaxValue == 0){
            startX = Jdp2px.dip2px(mContext,15);
            startY = mHeight - mLineMargin;
            endX = mWidth - Jdp2px.dip2px(mContext,15);
            endY = mHeight - mLineMargin;
            canvas.drawLine(startX,startY,endX,endY,mPathPaint);
        } else {
            if (mValues != null){
                Path path = new Path();
                for (int i = 0; i < mLineCount && i < mValues.size(); i++){
                    startX = Jdp2px.dip2px(mContext,15) + i * mItemSpace;
                    // Maps value to y. Example: height 200 and margin 40 leave 120; num 30 of max
                    // 60 gives 120 * 0.5 + 40 = 100, max gives 40, and 0 gives 160, the baseline.
                    startY = (float) ((mHeight - mLineMargin * 2) * (1 - mValues.get(i).getNum() / mMaxValue)) + mLineMargin;
                    if (i == 0) {
                        path.moveTo(startX, startY);
                    } else {
                        path.lineTo(startX, startY);
                    }
                }
                canvas.drawPath(path, mPathPaint);
            }
        }
        if (mMaxValue_tr == 0) {
            startX = Jdp2px.dip2px(mContext,15);
            startY = mHeight - mLineMargin;
            endX = mWidth - Jdp2px.dip2px(mContext,15);
            endY = mHeight - mLineMargin;
            canvas.drawLine(startX,startY,endX,endY,mPathPaint_tr);
        } else {
            if (mValues_tr != null){
                Path path = new Path();
                // Indexes up to mLineCount, which setValues sets to this list's size; with the
                // default count the zero maximum takes the flat-line branch instead.
                for (int i = 0; i < mLineCount; i++){
                    startX = Jdp2px.dip2px(mContext,15) + i * mItemSpace;
                    startY = (float) ((mHeight - mLineMargin * 2) * (1 - mValues_tr.get(i).getNum() / mMaxValue_tr)) + mLineMargin;
                    if (i == 0) {
                        path.moveTo(startX, startY);
                    } else {
                        path.lineTo(startX, startY);
                    }
                }
                canvas.drawPath(path, mPathPaint_tr);
            }
        }


        // 选中线
        startX = Jdp2px.dip2px(mContext,15) + mLastMinLine * mItemSpace;
        // The selected line spans the full height and uses the white label paint, so it stands out
        // from the translucent grid.
        startY = mHeight;
        endX = startX;
        endY = 0;
        canvas.drawLine(startX,startY,endX,endY,mLightPaint);

        // 画文字
        if (mValues != null && mValues.size() > 0){
            String text = mValues.get(0).getDay();
            startX = Jdp2px.dip2px(mContext,15);
            Paint.FontMetrics fm = mLightPaint.getFontMetrics();
            // Centres the label on mHeight - (mTextMargin + mTextHeight/2); the font-metrics term
            // moves that centre down to the text baseline.
            startY = mHeight - (mTextMargin + mTextHeight/2) + ((fm.bottom - fm.top)/2 - fm.bottom);
            canvas.drawText(text,startX,startY,mLightPaint);

            text = mValues.get(mValues.size() -1).getDay();
            // The right label is placed using the width measured from the first day's text, not
            // the last.
            startX = mWidth - mTextMargin - mTextWidth;
            canvas.drawText(text,startX,startY,mLightPaint);
        }
    }

    /**
     * Supplies both series and their maxima; all later drawing and touch handling read the state
     * set here.
     */
    public void setValues(List<OrderBaseBean> values, List<OrderBaseBean> values_tr, double maxValue,double maxValue_tr) {
        if (mValues != null){
            mValues.clear();
            mValues.addAll(values);
            mMaxValue = maxValue;
            mLineCount = values.size();
        }
        if (mValues_tr != null){
            mValues_tr.clear();
            mValues_tr.addAll(values_tr);
            mMaxValue_tr = maxValue_tr;
            mLineCount = values_tr.size();
        }
        mItemSpace = (mWidth - Jdp2px.dip2px(mContext,30)) / (float) Math.max(mLineCount - 1, 1);
        if (mValues != null && mValues.size() > 0){
            String text = mValues.get(0).getDay();
            Rect bound = new Rect();
            // Label size is measured from the first day's text and then used to place both labels.
            mLightPaint.getTextBounds(text,0,text.length(),bound);
            mTextHeight = bound.height();
            mTextWidth = bound.width();
        }
        // The plot keeps twice the text margin plus the label height clear at the top and bottom;
        // before any values arrive, mTextHeight is 0.
        mLineMargin = mTextMargin * 2 + mTextHeight;
        invalidate();
    }


    public void setLightListener(ChartLineLightListener listener){
        this.mListener = listener;
    }

    /**
     * Receives the index of the newly selected grid line, called only when the selection changes.
     */
    public interface ChartLineLightListener{
        void listner(int position);
    }
}
