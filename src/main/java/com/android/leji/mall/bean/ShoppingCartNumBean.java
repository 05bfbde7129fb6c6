/*
 * Holds a single int count, read-only, which is zero when never set.
 */
package com.android.leji.mall.bean;

public class ShoppingCartNumBean {
    private int count;

    public int getCount() {
        return count;
    }
}
