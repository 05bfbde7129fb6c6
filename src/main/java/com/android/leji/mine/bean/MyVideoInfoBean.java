/*
 * Describes a video and the items linked to it: a VideoBean with title, intro, image, link and two
 * type levels, each kept as a code plus a name, and a list of LinkListBean entries with name,
 * logo, prices and values.
 */
package com.android.leji.mine.bean;

import java.util.List;

public class MyVideoInfoBean {
    private VideoBean video;
    private List<LinkListBean> linkList;

    /**
     * Null when no video object was set; getLinkList likewise returns null, not an empty list,
     * when unset.
     */
    public VideoBean getVideo() {
        return video;
    }

    public List<LinkListBean> getLinkList() {
        return linkList;
    }

    /**
     * Each type level has a code and a separate name, videoType with videoTypeName and videoType2
     * with videoType2Name; nothing here checks that a code and its name match.
     */
    public static class VideoBean {
        private String videoTitle;
        private String videoTypeName;
        private String videoType2Name;
        private String videoIntro;
        private String videoIntroDetail;
        private String videoImg;
        private String videoHref;
        private String videoType;
        private String videoType2;

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getVideoTypeName() {
            return videoTypeName;
        }

        public String getVideoType2Name() {
            return videoType2Name;
        }

        public String getVideoIntro() {
            return videoIntro;
        }

        public String getVideoIntroDetail() {
            return videoIntroDetail;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVideoHref() {
            return videoHref;
        }

        public String getVideoType() {
            return videoType;
        }

        public String getVideoType2() {
            return videoType2;
        }
    }

    public static class LinkListBean {
        private String target;
        private int videoId;
        private String name;
        /**
         * price is a String while amount, costPrice, antValue and shareAeard are doubles, so
         * comparing price with them needs parsing first.
         */
        private String price;
        private int type;
        private String logo;
        private double amount;
        private double costPrice;
        private double antValue;
        private double shareAeard;

        public String getTarget() {
            return target;
        }

        public int getVideoId() {
            return videoId;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public String getLogo() {
            return logo;
        }

        public double getAmount() {
            return amount;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public double getAntValue() {
            return antValue;
        }

        public double getShareAeard() {
            return shareAeard;
        }
    }
}
