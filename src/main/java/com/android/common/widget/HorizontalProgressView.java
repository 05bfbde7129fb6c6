package com.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向步骤进度条 (e.g. of a refund): one numbered node per step on a line, the step name under
 * each node. Steps up to the current one (1-based) are drawn in the highlight colour, and the
 * hint, when given, is written above the current node.
 */
public class HorizontalProgressView extends View {
    private static final int COLOR_DONE = Color.parseColor("#ff5000");
    private static final int COLOR_TODO = Color.parseColor("#cccccc");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_TEXT_TODO = Color.parseColor("#999999");

    private final List<String> mSteps = new ArrayList<>();
    private int mStep;
    private String mHint = "";

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final float mRadius;
    private final float mGap;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mRadius = 9 * mDensity;
        mGap = 6 * mDensity;
        mLinePaint.setStrokeWidth(2 * mDensity);
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param steps the step names, left to right
     * @param step  the current step, 1 for the first; steps up to it count as reached
     * @param hint  text above the current step, or empty for none
     */
    public void setValue(List<String> steps, int step, String hint) {
        mSteps.clear();
        if (steps != null) {
            mSteps.addAll(steps);
        }
        mStep = step;
        mHint = hint == null ? "" : hint;
        requestLayout();
        invalidate();
    }

    private float textHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desired = (int) (getPaddingTop() + getPaddingBottom() + textHeight() * 2 + mGap * 2 + mRadius * 2 + 0.5f);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mSteps.size();
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cell = width / count;
        float textHeight = textHeight();
        float ascent = -mTextPaint.getFontMetrics().ascent;
        float centerY = getPaddingTop() + textHeight + mGap + mRadius;

        // Line between neighbouring nodes, highlighted up to the current step.
        for (int i = 0; i < count - 1; i++) {
            float startX = left + cell * i + cell / 2 + mRadius;
            float endX = left + cell * (i + 1) + cell / 2 - mRadius;
            mLinePaint.setColor(i + 1 < mStep ? COLOR_DONE : COLOR_TODO);
            canvas.drawLine(startX, centerY, endX, centerY, mLinePaint);
        }

        for (int i = 0; i < count; i++) {
            float cx = left + cell * i + cell / 2;
            boolean reached = i < mStep;
            mNodePaint.setColor(reached ? COLOR_DONE : COLOR_TODO);
            canvas.drawCircle(cx, centerY, mRadius, mNodePaint);

            mTextPaint.setColor(Color.WHITE);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(String.valueOf(i + 1), cx, centerY - (fm.ascent + fm.descent) / 2, mTextPaint);

            mTextPaint.setColor(reached ? COLOR_TEXT : COLOR_TEXT_TODO);
            canvas.drawText(mSteps.get(i), cx, centerY + mRadius + mGap + ascent, mTextPaint);

            if (i == mStep - 1 && !TextUtils.isEmpty(mHint)) {
                mTextPaint.setColor(COLOR_DONE);
                // Kept inside the view when the hint is wider than the space beside the node.
                float half = mTextPaint.measureText(mHint) / 2;
                float hintX = Math.max(left + half, Math.min(cx, left + width - half));
                canvas.drawText(mHint, hintX, getPaddingTop() + ascent, mTextPaint);
            }
        }
    }
}
