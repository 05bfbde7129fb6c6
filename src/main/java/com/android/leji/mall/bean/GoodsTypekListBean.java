/*
 * Extends ResponseBean with a goodsClassList of GoodsTypekBean entries; it has the same shape as
 * GoodsTypeListBean but a different element type.
 */
package com.android.leji.mall.bean;

import com.android.leji.retrofit.ResponseBean;

import java.util.List;

public class GoodsTypekListBean extends ResponseBean{
    private List<GoodsTypekBean> goodsClassList;

    public List<GoodsTypekBean> getGoodsClassList() {
        return goodsClassList;
    }

    public void setGoodsClassList(List<GoodsTypekBean> goodsClassList) {
        this.goodsClassList = goodsClassList;
    }
}
