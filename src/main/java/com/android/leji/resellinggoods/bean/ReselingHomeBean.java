/*
 * Groups entries into three lists, style_1 to style_3, each holding StyleBean items and each
 * readable only through its own getter.
 */
package com.android.leji.resellinggoods.bean;

import java.util.List;

public class ReselingHomeBean {
    /**
     * These fields have no initializer, so a list that was never assigned is null, not empty.
     */
    private List<StyleBean> style_1;
    private List<StyleBean> style_2;
    private List<StyleBean> style_3;

    public List<StyleBean> getStyle_1() {
        return style_1;
    }

    public List<StyleBean> getStyle_2() {
        return style_2;
    }

    public List<StyleBean> getStyle_3() {
        return style_3;
    }

    /**
     * Static nested, so it can be created without an outer ReselingHomeBean; each entry also
     * carries its own style number.
     */
    public static class StyleBean {
        private String goodsId;
        private String goodsName;
        private String image;
        private int typeId;
        private String name;
        private int style;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImage() {
            return image;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }

        public int getStyle() {
            return style;
        }
    }
}
