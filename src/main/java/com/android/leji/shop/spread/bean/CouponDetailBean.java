/*
 * Holds the full detail of one coupon: id, name and title, type and state, store id, price and
 * minimum spend, amount issued, number taken, the per-user maximum, validity strings, a sent flag
 * and the goods the coupon applies to. state and hasSend are the only fields with setters, so they
 * are the only values a screen can change after the bean is filled. Each goods entry is a
 * GoodsInfoBean with an id, name, description, image and price.
 */
package com.android.leji.shop.spread.bean;

import java.util.List;

public class CouponDetailBean {
    private long id;
    private String name;
    private String title;
    private int type;
    private int state;
    private long storeId;
    private double price;
    private double minPay;
    private int amount;
    private int getNum;
    private int getMax;
    private String beginTimeStr;
    private String endTimeStr;
    private boolean hasSend;
    /**
     * getGoodsList returns this list object directly, so every caller works on the same list.
     */
    private List<GoodsInfoBean> goodsList;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getStoreId() {
        return storeId;
    }

    public double getPrice() {
        return price;
    }

    public double getMinPay() {
        return minPay;
    }

    public int getAmount() {
        return amount;
    }

    public int getGetNum() {
        return getNum;
    }

    public int getGetMax() {
        return getMax;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public boolean isHasSend() {
        return hasSend;
    }

    public void setHasSend(boolean hasSend) {
        this.hasSend = hasSend;
    }

    public List<GoodsInfoBean> getGoodsList() {
        return goodsList;
    }

    /**
     * One entry of goodsList; like the rest of the bean, it has getters only.
     */
    public static class GoodsInfoBean {
        private long goodsId;
        private String goodsName;
        private String goodsDesc;
        private String goodsImage;
        private double goodsPrice;

        public long getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }
    }
}
