/*
 * Wraps a list of UserAddress, null unless filled from outside.
 */
package com.android.leji.mall.bean;

import java.util.List;

public class UserAddressListBean {
    private List<UserAddress> addressList;

    public List<UserAddress> getAddressList() {
        return addressList;
    }
}
