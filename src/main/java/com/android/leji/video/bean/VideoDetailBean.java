/*
 * Holds a video's detail: the video, its store, a collected flag, recommended goods, and a link
 * list. isCollection and setIsCollect read and write the flag as an int.
 */
package com.android.leji.video.bean;

import com.android.leji.mall.bean.GoodsInfoBean;
import java.util.List;

public class VideoDetailBean {
    private VideoInfoBean video;
    private GoodsInfoBean.StoreInfo store;
    private int isCollect;
    private List<VideoGoodsBean> recommendGoodsList;
    private List<LinkListBean> linkList;

    /**
     * Only 1 counts as collected; 0, 2 or any other value gives false.
     */
    public boolean isCollection() {
        return isCollect == 1;
    }

    public VideoInfoBean getVideo() {
        return video;
    }

    public GoodsInfoBean.StoreInfo getStore() {
        return store;
    }

    /**
     * Passing 1 makes isCollection return true, and any other value makes it return false.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<VideoGoodsBean> getRecommendGoodsList() {
        return recommendGoodsList;
    }

    public List<LinkListBean> getLinkList() {
        return linkList;
    }

    /**
     * Each link entry keeps its price and end time as display strings, and its type and getNum as
     * ints.
     */
    public static class LinkListBean {
        private int type;
        private String target;
        private String name;
        private String logo;
        private String price;
        private String remark;
        private String endTimeStr;
        private int getNum;

        public int getType() {
            return type;
        }

        public String getTarget() {
            return target;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public int getGetNum() {
            return getNum;
        }
    }
}
