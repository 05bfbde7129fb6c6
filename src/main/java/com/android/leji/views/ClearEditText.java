/*
 * Computes whether the right-hand compound drawable shows from two listeners the view registers on
 * itself: focus changes store mHasFocus and recompute it, and text changes recompute it only while
 * focused. A touch that ends inside the icon's strip clears the text, and that clear flows back
 * through onTextChanged to hide the icon. Each constructor ends in init(), after super, so the
 * layout's drawables are already in place.
 */
package com.android.leji.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带清除按钮的输入框: while it has focus and text, a clear icon shows at its right end, and a tap
 * on the icon empties it. The icon is the layout's drawableRight, or the system clear icon.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable mClearDrawable;
    private boolean mHasFocus;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 of the left, top, right, bottom array is the right drawable.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (mClearDrawable != null) {
            // setCompoundDrawables draws with the bounds already set, so the icon must get them
            // here; a 40 px text size gives a 48 by 48 icon.
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        setClearIconVisible(false);
        // A view holds one focus listener, so a later setOnFocusChangeListener call replaces this
        // one and the icon stops following focus.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int x = (int) event.getX();
            // The strip runs from where the right drawable and its padding begin to the inner edge
            // of the right padding: width 600, paddingRight 20, totalPaddingRight 88 gives x
            // between 512 and 580.
            boolean onIcon = x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight();
            if (onIcon) {
                // Clearing fires onTextChanged with length 0, which hides the icon; returning true
                // keeps the up event from reaching the text editing code.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mHasFocus = hasFocus;
        setClearIconVisible(hasFocus && length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three drawables are passed back unchanged, so only the right slot toggles.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        // Text set while unfocused leaves the icon hidden until focus arrives.
        if (mHasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
