/*
 * Groups the data for editing one goods item: the item itself, its image URLs and a list of bound
 * packages that reuse BindGoodsBean. The nested Goods type carries ids and names for category,
 * city and plant, stock, pricing, two join flags, its spec rows and body lines. Every field is
 * read-only.
 */
package com.android.leji.mall.bean;

import java.util.List;

public class EditGoodsInfoBean {
    /**
     * Single Goods record. It is null until populated, so check it before reading its fields.
     */
    private Goods goods;
    /**
     * The image list sits on the outer bean, while skuList and bodyList sit inside Goods.
     */
    private List<String> imageList;
    /**
     * Bound packages use the BindGoodsBean shape, where id is an int and antValue a double, unlike
     * the string id and int antValue in Goods.
     */
    private List<BindGoodsBean> antPackList;

    public Goods getGoods() {
        return goods;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<BindGoodsBean> getAntPackList() {
        return antPackList;
    }

    /**
     * All ids here are strings, including category, city, plant and recommend-type ids, so
     * comparing them with the int ids of other beans needs a conversion.
     */
    public static class Goods {
        private String id;
        private String name;
        private String desc;
        private String image;
        private String typeId;
        private String gcId;
        private String gcName;
        private String cityId;
        private String cityName;
        private String plantId;
        private String plantName;
        private String recommendTypeId;
        private String sku;
        private String profit;
        private int storage;
        private int storeKeyType;
        // whole yuan: the goods forms parse these back with Integer.parseInt
        private int amount;
        /**
         * costPrice and freigth are doubles, while the three tier prices below are ints. A value
         * such as 12.5 survives here, but a tier price field can hold only whole numbers such as
         * 12.
         */
        private double costPrice;
        private int antValue;
        private double freigth;
        private int masterPrice;
        private int tutorPrice;
        private int childShopPrice;
        /**
         * Stored as a double with no scale applied in this class, so its meaning rests on the data
         * it was filled from.
         */
        private double shareStoreRate;
        /**
         * These primitive flags default to false when never set, so a missing value reads as
         * false.
         */
        private boolean hasJoinRoom;
        private boolean hasJoinAntPack;
        /**
         * Spec rows use SpecBean, the same type that GoodsInfoBean.GoodsInfo uses for its skuList.
         */
        private List<SpecBean> skuList;
        private List<String> bodyList;

        public String getId() {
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

        public String getTypeId() {
            return typeId;
        }

        public String getGcId() {
            return gcId;
        }

        public String getGcName() {
            return gcName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getPlantId() {
            return plantId;
        }

        public String getPlantName() {
            return plantName;
        }

        public String getRecommendTypeId() {
            return recommendTypeId;
        }

        public String getSku() {
            return sku;
        }

        public String getProfit() {
            return profit;
        }

        public int getStorage() {
            return storage;
        }

        public int getStoreKeyType() {
            return storeKeyType;
        }

        public int getAmount() {
            return amount;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public int getAntValue() {
            return antValue;
        }

        public double getFreigth() {
            return freigth;
        }

        public int getMasterPrice() {
            return masterPrice;
        }

        public int getTutorPrice() {
            return tutorPrice;
        }

        public int getChildShopPrice() {
            return childShopPrice;
        }

        public double getShareStoreRate() {
            return shareStoreRate;
        }

        public boolean isHasJoinRoom() {
            return hasJoinRoom;
        }

        public boolean isHasJoinAntPack() {
            return hasJoinAntPack;
        }

        public List<SpecBean> getSkuList() {
            return skuList;
        }

        public List<String> getBodyList() {
            return bodyList;
        }
    }
}
