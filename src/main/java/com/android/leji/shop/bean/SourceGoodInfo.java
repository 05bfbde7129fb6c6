/*
 * Describes one goods item: its text, cover image, gallery and body image lists, several price
 * tiers, counts, SKU list and owning store. Every field is read-only except join, so join is the
 * only value a caller can change.
 */
package com.android.leji.shop.bean;

import com.android.leji.mall.bean.SpecBean;

import java.util.List;

public class SourceGoodInfo {
    private long id;
    private String name;
    private String desc;
    private String image;
    private List<String> imageList;
    private List<String> bodyList;
    private int type;
    private double amount;
    private double masterPrice;
    private double tutorPrice;
    private double childShopPrice;
    /**
     * Here antValue is a double, while the other goods beans hold it as an int.
     */
    private double antValue;
    private int sellerNum;
    private int commentNum;
    private int minBuyNum;
    private List<SpecBean> skuList;
    private StoreBean store;
    /**
     * Setting join changes this shared instance for every holder of the reference.
     */
    private boolean join;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<String> getBodyList() {
        return bodyList;
    }

    public int getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public double getMasterPrice() {
        return masterPrice;
    }

    public double getTutorPrice() {
        return tutorPrice;
    }

    public double getChildShopPrice() {
        return childShopPrice;
    }

    public double getAntValue() {
        return antValue;
    }

    public int getSellerNum() {
        return sellerNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getMinBuyNum() {
        return minBuyNum;
    }

    public List<SpecBean> getSkuList() {
        return skuList;
    }

    public StoreBean getStore() {
        return store;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    /**
     * Store attached to the goods. Its id is a String, unlike the numeric goods id.
     */
    public static class StoreBean {
        private String id;
        private String name;
        private String logo;
        private String imUserId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getImUserId() {
            return imUserId;
        }
    }
}
