/*
 * Defines goods type codes and joins the value names of a spec list into one comma-separated
 * string.
 */
package com.android.leji.mall.util;

import com.android.leji.mall.bean.GoodsSpecBean;

import java.util.List;

public class GoodsInfoUtil {

    /**
     * These values also appear as case labels in ColorUtils.getColor.
     */
    public static final int GOODS_TYPE_HOT = 2;//热卖
    public static final int GOODS_TYPE_RECOMMEND = 3;//推荐
    public static final int GOODS_TYPE_NEW = 4;//新品
    public static final int GOODS_TYPE_HEALTH = 5;//品.健
    public static final int GOODS_TYPE_MOVE = 6;//品.动

    /**
     * Prefixes every name with a comma, then strips only the first comma. For example, "Red" and
     * "XL" build ",Red,XL", which becomes "Red,XL". A null or empty list returns "".
     */
    public static String getSpecDesc(List<GoodsSpecBean> specListBeans) {
        String content = "";
        if (specListBeans != null) {
            for (GoodsSpecBean bean : specListBeans) {
                content += "," + bean.getValueName();
            }
            if (!content.isEmpty()) {
                content = content.replaceFirst(",", "");
            }
        }
        return content;
    }

}
