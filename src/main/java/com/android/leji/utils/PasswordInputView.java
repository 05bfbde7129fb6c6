package com.android.leji.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 支付密码输入框: a six-digit numeric field drawn as a row of six boxes, one dot per digit typed,
 * without the text or a cursor. Callers read it as an EditText (getText, TextWatcher).
 */
public class PasswordInputView extends AppCompatEditText {
    private static final int LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mDensity);
        mBorderPaint.setColor(Color.parseColor("#cccccc"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#333333"));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Digits are only added or removed at the end.
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text itself is not drawn, only the boxes and a dot per digit.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float width = getWidth();
        float height = getHeight();
        float corner = 4 * mDensity;
        mRect.set(half, half, width - half, height - half);
        canvas.drawRoundRect(mRect, corner, corner, mBorderPaint);
        float cell = width / LENGTH;
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, mBorderPaint);
        }
        int count = getText() == null ? 0 : getText().length();
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(cell * i + cell / 2, height / 2, radius, mDotPaint);
        }
    }
}
