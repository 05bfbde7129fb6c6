/*
 * Joins the text of each area entry with single spaces, e.g. "A" and "B" give "A B"; an empty list
 * gives an empty string.
 */
package com.android.leji.utils;

import com.android.common.JString;
import com.android.leji.bean.AreaInfoBean;

import java.util.List;

public class AddressUtil {

    public static String getAddress(List<AreaInfoBean> addrList){
        String address = "";
        for (AreaInfoBean areaInfoBean : addrList){
            address += areaInfoBean.getText()+" ";
        }
        if (!JString.isEmpty(address)){
            // Removes the trailing space added after the last entry.
            address = address.substring(0,address.lastIndexOf(" "));
        }
        return address;
    }
}
