package com.android.common.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹窗基类: a PopupWindow that takes focus (so an EditText in it gets the keyboard) and closes
 * on a touch outside it or on back. Callers set content, size and animation themselves.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow() {
        super();
        init();
    }

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        init();
    }

    private void init() {
        setFocusable(true);
        setOutsideTouchable(true);
        // Outside touches only reach the window when it has a background.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
