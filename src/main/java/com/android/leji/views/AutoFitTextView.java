/*
 * Shrinks the text size one pixel at a time until the current text's drawn width fits within 50dp,
 * applying the result when the view's size changes; setting new text alone does not rerun the fit.
 */
package com.android.leji.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.android.common.Jdp2px;

/**
 * AutoFitTextView
 */

public class AutoFitTextView extends AppCompatTextView {
    private Context mContext;
    private int mWidth;
    private Paint mTextPaint;
    private float mTextSize;
    private String mLastContent;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        setFontSize();
    }


    /**
     * Trial sizes go on a copy of the view's paint, so measuring leaves the real paint alone until
     * the final setTextSize. Example: at density 2 the limit is 100px, and text measuring 120px at
     * size 30px steps down until its bounds are at most 100px, roughly size 25px. Empty text
     * measures 0 wide and keeps its size.
     */
    private void setFontSize() {
        String content = getText().toString();
        if (mWidth > 0) {
            int availableTextViewWidth = Jdp2px.dip2px(mContext,50);

            mTextPaint = new Paint();
            mTextPaint.set(this.getPaint());
            Rect bounds = new Rect();
            mTextPaint.getTextBounds(content, 0, content.length(), bounds);
            int textWidth = bounds.width();
            mTextSize = getTextSize();
            while (textWidth > availableTextViewWidth) {
                mTextSize--;
                mTextPaint.setTextSize(mTextSize);
                Rect newBounds = new Rect();
                mTextPaint.getTextBounds(content, 0, content.length(), newBounds);
                textWidth = newBounds.width();
            }
            // Pixel units, because getTextSize returned pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            mLastContent = content;
        }

    }


}
