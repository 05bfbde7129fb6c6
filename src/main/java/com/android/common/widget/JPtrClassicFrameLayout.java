package com.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新布局 with the classic header that leaves horizontal drags to its content (banners,
 * horizontal lists, pagers): a mostly sideways move does not start a pull.
 */
public class JPtrClassicFrameLayout extends PtrClassicFrameLayout {

    public JPtrClassicFrameLayout(Context context) {
        super(context);
        init();
    }

    public JPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        disableWhenHorizontalMove(true);
    }
}
