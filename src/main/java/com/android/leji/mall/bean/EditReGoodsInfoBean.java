/*
 * Holds the data for editing one goods entry: a GoodsBean with the goods' fields and SKU list,
 * plus a separate list of image strings. Values move only through getters and setters, and no
 * method validates, copies or converts anything, so a value set is exactly the value read back.
 * Getters return the same list references that were stored. Both nested beans are static, so a
 * GoodsBean or SkuListBean can be created without an outer instance. Until set, int and double
 * fields read 0 and reference fields read null.
 */
package com.android.leji.mall.bean;

import java.util.List;

public class EditReGoodsInfoBean {

    /**
     * Null until setGoods is called, and nothing here creates a default GoodsBean, so callers must
     * check it before reading goods fields.
     */
    private GoodsBean goods;
    /**
     * This outer image list is a List<String> and is separate from GoodsBean.imageList, which is
     * typed Object; writing one never changes the other.
     */
    private List<String> imageList;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result also
     * changes this bean's list.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * Flat record of one goods entry. Many fields are typed Object and have no fixed type here, so
     * a reader must test them with instanceof before casting. The int fields read 0 when never
     * set, and a caller cannot tell that apart from a real 0.
     */
    public static class GoodsBean {

        /**
         * Unlike GoodsListBean.GoodsList, where id is a String, id here is an int.
         */
        private int id;
        private String name;
        private String desc;
        /**
         * gcId and gcName are typed, while gcId1, gcId2 and gcId3 are plain Object; casting one of
         * them to a number or String without an instanceof check throws ClassCastException when
         * the held value has another type.
         */
        private int gcId;
        private String gcName;
        private Object gcId1;
        private Object gcId2;
        private Object gcId3;
        /**
         * saleNum, costPrice and amount are ints, while profit below is a double, so only profit
         * can hold a fractional value.
         */
        private int saleNum;
        private int costPrice;
        private int amount;
        /**
         * This run of Object fields, from antValue to shareAward, has no declared type, and each
         * getter returns whatever object was last stored, or null.
         */
        private Object antValue;
        private Object masterPrice;
        private Object tutorPrice;
        private Object childShopPrice;
        private Object hasJoinAntPack;
        private Object antPackIds;
        private Object hasJoinRoom;
        private Object antAmount;
        private Object shareAward;
        /**
         * image and newImage are independent Strings; setting one leaves the other unchanged.
         */
        private String image;
        private String newImage;
        private Object cityId;
        private Object cityName;
        /**
         * Typed Object, unlike the outer imageList, so it cannot be iterated as a list without a
         * cast.
         */
        private Object imageList;
        private Object commentNum;
        private Object commentScore;
        private String body;
        /**
         * freight and freigth are two separate int fields, each with its own getter and setter. A
         * value written through setFreight is not seen by getFreigth, and the reverse, so the
         * writer and the reader must use the same pair.
         */
        private int freight;
        private int freigth;
        /**
         * spec is Object here, while SkuListBean.spec is a List<String>; the two are never linked.
         */
        private Object spec;
        private int storeId;
        private int type;
        private Object note;
        private Object isLottery;
        private Object verifyRemark;
        private int state;
        /**
         * profit is the only double among the goods-level numbers.
         */
        private double profit;
        private int storage;
        /**
         * hasJoin and hasFavorite stay raw ints here, unlike GoodsListBean.GoodsList, which also
         * offers isJoin() to test hasJoin == 1.
         */
        private int hasJoin;
        private int hasFavorite;
        private Object shareStoreRate;
        private Object plantId;
        private Object plantName;
        private Object recommendTypeId;
        private Object sku;
        private Object ownerImUserId;
        private Object hasStoreKey;
        private Object storeKeyType;
        /**
         * isBoundAnt is an int, while boundAntValue and boundId are Object;
         * GoodsListBean.GoodsList instead types boundId as a nullable Long.
         */
        private int isBoundAnt;
        private Object boundAntValue;
        private Object boundId;
        /**
         * bodyList holds Strings and skuList holds SkuListBean entries; both are null until set.
         */
        private List<String> bodyList;
        private List<SkuListBean> skuList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getGcId() {
            return gcId;
        }

        public void setGcId(int gcId) {
            this.gcId = gcId;
        }

        public String getGcName() {
            return gcName;
        }

        public void setGcName(String gcName) {
            this.gcName = gcName;
        }

        public Object getGcId1() {
            return gcId1;
        }

        public void setGcId1(Object gcId1) {
            this.gcId1 = gcId1;
        }

        public Object getGcId2() {
            return gcId2;
        }

        public void setGcId2(Object gcId2) {
            this.gcId2 = gcId2;
        }

        public Object getGcId3() {
            return gcId3;
        }

        public void setGcId3(Object gcId3) {
            this.gcId3 = gcId3;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public int getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(int costPrice) {
            this.costPrice = costPrice;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public Object getAntValue() {
            return antValue;
        }

        public void setAntValue(Object antValue) {
            this.antValue = antValue;
        }

        public Object getMasterPrice() {
            return masterPrice;
        }

        public void setMasterPrice(Object masterPrice) {
            this.masterPrice = masterPrice;
        }

        public Object getTutorPrice() {
            return tutorPrice;
        }

        public void setTutorPrice(Object tutorPrice) {
            this.tutorPrice = tutorPrice;
        }

        public Object getChildShopPrice() {
            return childShopPrice;
        }

        public void setChildShopPrice(Object childShopPrice) {
            this.childShopPrice = childShopPrice;
        }

        public Object getHasJoinAntPack() {
            return hasJoinAntPack;
        }

        public void setHasJoinAntPack(Object hasJoinAntPack) {
            this.hasJoinAntPack = hasJoinAntPack;
        }

        public Object getAntPackIds() {
            return antPackIds;
        }

        public void setAntPackIds(Object antPackIds) {
            this.antPackIds = antPackIds;
        }

        public Object getHasJoinRoom() {
            return hasJoinRoom;
        }

        public void setHasJoinRoom(Object hasJoinRoom) {
            this.hasJoinRoom = hasJoinRoom;
        }

        public Object getAntAmount() {
            return antAmount;
        }

        public void setAntAmount(Object antAmount) {
            this.antAmount = antAmount;
        }

        public Object getShareAward() {
            return shareAward;
        }

        public void setShareAward(Object shareAward) {
            this.shareAward = shareAward;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNewImage() {
            return newImage;
        }

        public void setNewImage(String newImage) {
            this.newImage = newImage;
        }

        public Object getCityId() {
            return cityId;
        }

        public void setCityId(Object cityId) {
            this.cityId = cityId;
        }

        public Object getCityName() {
            return cityName;
        }

        public void setCityName(Object cityName) {
            this.cityName = cityName;
        }

        public Object getImageList() {
            return imageList;
        }

        public void setImageList(Object imageList) {
            this.imageList = imageList;
        }

        public Object getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(Object commentNum) {
            this.commentNum = commentNum;
        }

        public Object getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(Object commentScore) {
            this.commentScore = commentScore;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public int getFreight() {
            return freight;
        }

        public void setFreight(int freight) {
            this.freight = freight;
        }

        /**
         * Reads freigth, not freight; see the field note for why the two pairs must not be mixed.
         */
        public int getFreigth() {
            return freigth;
        }

        public void setFreigth(int freigth) {
            this.freigth = freigth;
        }

        public Object getSpec() {
            return spec;
        }

        public void setSpec(Object spec) {
            this.spec = spec;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public Object getIsLottery() {
            return isLottery;
        }

        public void setIsLottery(Object isLottery) {
            this.isLottery = isLottery;
        }

        public Object getVerifyRemark() {
            return verifyRemark;
        }

        public void setVerifyRemark(Object verifyRemark) {
            this.verifyRemark = verifyRemark;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public int getStorage() {
            return storage;
        }

        public void setStorage(int storage) {
            this.storage = storage;
        }

        public int getHasJoin() {
            return hasJoin;
        }

        public void setHasJoin(int hasJoin) {
            this.hasJoin = hasJoin;
        }

        public int getHasFavorite() {
            return hasFavorite;
        }

        public void setHasFavorite(int hasFavorite) {
            this.hasFavorite = hasFavorite;
        }

        public Object getShareStoreRate() {
            return shareStoreRate;
        }

        public void setShareStoreRate(Object shareStoreRate) {
            this.shareStoreRate = shareStoreRate;
        }

        public Object getPlantId() {
            return plantId;
        }

        public void setPlantId(Object plantId) {
            this.plantId = plantId;
        }

        public Object getPlantName() {
            return plantName;
        }

        public void setPlantName(Object plantName) {
            this.plantName = plantName;
        }

        public Object getRecommendTypeId() {
            return recommendTypeId;
        }

        public void setRecommendTypeId(Object recommendTypeId) {
            this.recommendTypeId = recommendTypeId;
        }

        public Object getSku() {
            return sku;
        }

        public void setSku(Object sku) {
            this.sku = sku;
        }

        public Object getOwnerImUserId() {
            return ownerImUserId;
        }

        public void setOwnerImUserId(Object ownerImUserId) {
            this.ownerImUserId = ownerImUserId;
        }

        public Object getHasStoreKey() {
            return hasStoreKey;
        }

        public void setHasStoreKey(Object hasStoreKey) {
            this.hasStoreKey = hasStoreKey;
        }

        public Object getStoreKeyType() {
            return storeKeyType;
        }

        public void setStoreKeyType(Object storeKeyType) {
            this.storeKeyType = storeKeyType;
        }

        public int getIsBoundAnt() {
            return isBoundAnt;
        }

        public void setIsBoundAnt(int isBoundAnt) {
            this.isBoundAnt = isBoundAnt;
        }

        public Object getBoundAntValue() {
            return boundAntValue;
        }

        public void setBoundAntValue(Object boundAntValue) {
            this.boundAntValue = boundAntValue;
        }

        public Object getBoundId() {
            return boundId;
        }

        public void setBoundId(Object boundId) {
            this.boundId = boundId;
        }

        /**
         * Returns the stored list reference, so changes made through it show up in this bean.
         */
        public List<String> getBodyList() {
            return bodyList;
        }

        public void setBodyList(List<String> bodyList) {
            this.bodyList = bodyList;
        }

        /**
         * May return null when no SKU list was set, so iterating the result needs a null check
         * first.
         */
        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        /**
         * One entry of GoodsBean.skuList, with its own id, price fields and a spec list of
         * Strings.
         */
        public static class SkuListBean {

            private int id;
            private String newSpec;
            private int amount;
            private Object antAmount;
            /**
             * storage and stock are separate int fields; neither setter updates the other.
             */
            private int storage;
            private int stock;
            /**
             * shareAward is a String here but Object in GoodsBean, so the same name carries
             * different types at the two levels.
             */
            private String shareAward;
            /**
             * minBuyNum is Object, so a reader must check its runtime type before using it as a
             * number.
             */
            private Object minBuyNum;
            private List<String> spec;
            /**
             * trofitbl is an int, and shareProfit is a double that keeps fractional values.
             */
            private int trofitbl;
            private double shareProfit;

            public double getShareProfit() {
                return shareProfit;
            }

            public void setShareProfit(double shareProfit) {
                this.shareProfit = shareProfit;
            }

            public int getTrofitbl() {
                return trofitbl;
            }

            public void setTrofitbl(int trofitbl) {
                this.trofitbl = trofitbl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNewSpec() {
                return newSpec;
            }

            public void setNewSpec(String newSpec) {
                this.newSpec = newSpec;
            }

            public Object getMinBuyNum() {
                return minBuyNum;
            }

            public void setMinBuyNum(Object minBuyNum) {
                this.minBuyNum = minBuyNum;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public Object getAntAmount() {
                return antAmount;
            }

            public void setAntAmount(Object antAmount) {
                this.antAmount = antAmount;
            }

            public String getShareAward() {
                return shareAward;
            }

            public void setShareAward(String shareAward) {
                this.shareAward = shareAward;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getStorage() {
                return storage;
            }

            public void setStorage(int storage) {
                this.storage = storage;
            }

            /**
             * Returns the stored list itself, or null if setSpec was never called.
             */
            public List<String> getSpec() {
                return spec;
            }

            public void setSpec(List<String> spec) {
                this.spec = spec;
            }
        }
    }
}
