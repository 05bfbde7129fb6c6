/*
 * Describes one listed goods item with an int id, a name, a description, an image, an amount held
 * as text, an int state and a verify remark, all read-only.
 */
package com.android.leji.mall.bean;

public class ReGoodsListBean {
    private int id;
    private String name;
    private String description;
    private String image;
    /**
     * amount is a String here, unlike the double amounts in BindGoodsBean, so it must be parsed
     * before any arithmetic.
     */
    private String amount;
    private int state;
    private String verifyRemark;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getAmount() {
        return amount;
    }

    public int getState() {
        return state;
    }

    public String getVerifyRemark() {
        return verifyRemark;
    }
}
