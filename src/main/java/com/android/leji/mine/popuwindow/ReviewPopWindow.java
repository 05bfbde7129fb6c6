package com.android.leji.mine.popuwindow;

import android.content.Context;
import android.view.ViewGroup;

import com.android.common.widget.BasePopupWindow;

/**
 * 商品状态操作弹窗: the caller sets the content view and shows it below the tapped view;
 * it wraps its content and closes on an outside touch.
 */
public class ReviewPopWindow extends BasePopupWindow {

    public ReviewPopWindow(Context context) {
        super();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
