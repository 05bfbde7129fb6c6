/*
 * Models a three-level category tree. A named root holds ChildListBeanX nodes, and each of those
 * holds leaf ChildListBean entries. Every list may be null until populated.
 */
package com.android.leji.mall.bean;

import java.util.List;

public class GoodsTypekBean {
    private String name;
    private List<ChildListBeanX> childList;

    public String getName() {
        return name;
    }

    public List<ChildListBeanX> getChildList() {
        return childList;
    }

    public static class ChildListBeanX {
        /**
         * Ids at both lower levels are long, unlike the string ids in GoodsTypeBean.
         */
        private long id;
        private String name;
        private List<ChildListBean> childList;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }
    }

    public static class ChildListBean {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
