/*
 * Read-only store header: name, logo and phone, all held as strings.
 */
package com.android.leji.shop.editshop.bean;

public class StoreInfo {
    private String name;
    private String logo;
    private String phone;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }
}
