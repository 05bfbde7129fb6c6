/*
 * Scales by the context's density, or by scaledDensity for sp, which includes the user's font size
 * setting. Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values.
 */
package com.android.common;

import android.content.Context;

/**
 * dp/sp 与 px 换算, through the context's DisplayMetrics, rounded to the nearest pixel.
 */
public class Jdp2px {
    private Jdp2px() {
    }

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // E.g. 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, cast to 5.
        return (int) (dpValue * density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }
}
