/*
 * Mutable holder for the values of a goods edit form, mostly strings plus two ints and one
 * boolean, each with a plain getter and setter. Every field carries the @Shared marker from
 * JSharedPreferenceUtil, so a field added later needs the same annotation to be handled like the
 * rest. No method checks or converts anything: whatever is set is returned unchanged, and unset
 * fields stay null, 0 or false.
 */
package com.android.leji.bean;

import com.android.common.JSharedPreferenceUtil.Shared;

public class EdtGoodCacheBean {
    @Shared
    private String desc;
    /**
     * Prices, freight, amount and storage are all plain text, so an empty or non-numeric entry is
     * kept exactly as set, and any parsing is left to the caller.
     */
    @Shared
    private String tutorPrice;
    @Shared
    private String antValue;
    @Shared
    private String freigth;
    @Shared
    private String masterPrice;
    @Shared
    private String amount;
    @Shared
    private String storage;
    @Shared
    private String plantName;
    @Shared
    private String typeId;
    @Shared
    private String plantId;
    @Shared
    private String childShopPrice;
    @Shared
    private String typeName;
    @Shared
    private String gcId;
    @Shared
    private String gcName;
    /**
     * Reads 0 until a setter runs, so 0 cannot be told apart from a value that was never set.
     */
    @Shared
    private int storeType;
    @Shared
    private String recommendTypeId;
    /**
     * Like storeType, this reads 0 until it is set.
     */
    @Shared
    private int cityId;
    /**
     * Reads false until it is set; the getter follows the is-prefix form, giving the name
     * isHasJoinRoom.
     */
    @Shared
    private boolean hasJoinRoom;
    @Shared
    private String name;

    public boolean isHasJoinRoom() {
        return hasJoinRoom;
    }

    public void setHasJoinRoom(boolean hasJoinRoom) {
        this.hasJoinRoom = hasJoinRoom;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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

    public String getGcName() {
        return gcName;
    }

    public void setGcName(String gcName) {
        this.gcName = gcName;
    }

    public String getGcId() {
        return gcId;
    }

    public void setGcId(String gcId) {
        this.gcId = gcId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getFreigth() {
        return freigth;
    }

    public void setFreigth(String freigth) {
        this.freigth = freigth;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAntValue() {
        return antValue;
    }

    public void setAntValue(String antValue) {
        this.antValue = antValue;
    }

    public String getMasterPrice() {
        return masterPrice;
    }

    public void setMasterPrice(String masterPrice) {
        this.masterPrice = masterPrice;
    }

    public String getTutorPrice() {
        return tutorPrice;
    }

    public void setTutorPrice(String tutorPrice) {
        this.tutorPrice = tutorPrice;
    }

    public String getChildShopPrice() {
        return childShopPrice;
    }

    public void setChildShopPrice(String childShopPrice) {
        this.childShopPrice = childShopPrice;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getRecommendTypeId() {
        return recommendTypeId;
    }

    public void setRecommendTypeId(String recommendTypeId) {
        this.recommendTypeId = recommendTypeId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
