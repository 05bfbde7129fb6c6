/*
 * Extends ResponseBean with one StoreInfoBean, storeInfo, which carries the
 * JSharedPreferenceUtil.Shared annotation.
 */
package com.android.leji.mine.bean;

import com.android.common.JSharedPreferenceUtil;
import com.android.leji.bean.StoreInfoBean;
import com.android.leji.retrofit.ResponseBean;

public class MyStoreBean extends ResponseBean {


    /**
     * The annotation only marks the field; the getter and setter read and write it directly.
     */
    @JSharedPreferenceUtil.Shared
    private StoreInfoBean storeInfo;

    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }
}
