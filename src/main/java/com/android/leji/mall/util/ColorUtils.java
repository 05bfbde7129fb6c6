/*
 * Maps a numeric goods type code to a color int by parsing a fixed hex string for each listed
 * code. Any code that is not listed, including zero and negative values, falls through to white.
 */
package com.android.leji.mall.util;

import android.graphics.Color;

public class ColorUtils {

    /**
     * Several codes share a result: 1, 5, 6, 7 and 10 all give the same light grey, and 9 and 14
     * give the same pink. Each case is separate, so editing one does not change its siblings. For
     * example, getColor(11) reaches default and returns white.
     */
    public static int getColor(int type) {
        int color;
        switch (type) {
            case 2:// 热卖
                color = Color.parseColor("#dd0000");
                break;
            case 8:
                color = Color.parseColor("#f34747");
                break;
            case 4:// 新品
                color = Color.parseColor("#cb2728");
                break;
            case 3:// 推荐
                color = Color.parseColor("#f12b42");
                break;
            case 5:// 健康
                color = Color.parseColor("#f9f9f9");
                break;
            case 1:
                color = Color.parseColor("#f9f9f9");
                break;
            case 9:
                color = Color.parseColor("#fec5cb");
                break;
            case 14:
                color = Color.parseColor("#fec5cb");
                break;
            case 6:// 动销
                color = Color.parseColor("#f9f9f9");
                break;
            case 7:
                color = Color.parseColor("#f9f9f9");
                break;
            case 10:
                color = Color.parseColor("#f9f9f9");
                break;
            default:
                color = Color.parseColor("#ffffff");
                break;
        }
        return color;
    }
}
