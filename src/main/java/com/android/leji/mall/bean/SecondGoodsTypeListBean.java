/*
 * Extends ResponseBean with a goodsClassList of SecondGoodsTypeBean entries; the list is stored
 * and returned by reference and is null until set.
 */
package com.android.leji.mall.bean;

import com.android.leji.retrofit.ResponseBean;

import java.util.List;

public class SecondGoodsTypeListBean extends ResponseBean{
    private List<SecondGoodsTypeBean> goodsClassList;

    public List<SecondGoodsTypeBean> getGoodsClassList() {
        return goodsClassList;
    }

    public void setGoodsClassList(List<SecondGoodsTypeBean> goodsClassList) {
        this.goodsClassList = goodsClassList;
    }
}
