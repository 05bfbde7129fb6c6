package com.android.leji.mall.util;

import cn.qqtheme.framework.picker.AddressPicker;

/**
 * Address picking for the address screens. They load the province list themselves and use only
 * the Callback: the picker's pick listener plus a report that the address data could not be set
 * up.
 */
public class AddressPickTask {

    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }
}
