/*
 * Wraps a list of strings under data, exposed read-only.
 */
package com.android.leji.shop.bean;

import java.util.List;

public class ShareShopSearchBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
