/*
 * Wraps a list of OrderListBean entries, each describing one banner order by image, position, sort
 * and type names, a class name, begin and end dates as long values, and an int recState.
 */
package com.android.leji.mine.bean;

import java.util.List;

public class BuyRecListBean {
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class OrderListBean {
        private String bannerImage;
        private String bannerPositionName;
        private String bannerSortName;
        private String bannerTypeName;
        private long beginDate;
        private String className;
        private long endDate;
        /**
         * Kept as the raw int; no mapping to a label happens in this class.
         */
        private int recState;

        public String getBannerImage() {
            return bannerImage;
        }

        public String getBannerPositionName() {
            return bannerPositionName;
        }

        public String getBannerSortName() {
            return bannerSortName;
        }

        public String getBannerTypeName() {
            return bannerTypeName;
        }

        public long getBeginDate() {
            return beginDate;
        }

        public String getClassName() {
            return className;
        }

        public long getEndDate() {
            return endDate;
        }

        public int getRecState() {
            return recState;
        }
    }
}
