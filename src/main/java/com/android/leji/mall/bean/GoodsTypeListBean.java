/*
 * Extends ResponseBean with a goodsClassList of GoodsTypeBean entries; the list is stored by
 * reference and is null until set.
 */
package com.android.leji.mall.bean;

import com.android.leji.retrofit.ResponseBean;

import java.util.List;

public class GoodsTypeListBean extends ResponseBean{
    private List<GoodsTypeBean> goodsClassList;

    public List<GoodsTypeBean> getGoodsClassList() {
        return goodsClassList;
    }

    public void setGoodsClassList(List<GoodsTypeBean> goodsClassList) {
        this.goodsClassList = goodsClassList;
    }
}
