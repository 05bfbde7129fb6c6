/*
 * Holds one video: id, title, image, short and long intro, href and watch count, plus a shopVideo
 * flag and shop name, phone, description, logo, address and city. Nothing here sets the fields, so
 * each getter returns what the object was filled with.
 */
package com.android.leji.video.bean;

public class VideoInfoBean {
    private String videoId;
    private String videoTitle;
    private String videoImg;
    private String videoIntro;
    private String videoIntroDetail;
    private String videoHref;
    /**
     * When never set, Java's field defaults apply: watchCount is 0, shopVideo is false, and the
     * strings are null.
     */
    private int watchCount;
    private boolean shopVideo;
    private String shopName;
    private String shopMobile;
    private String shopDesc;
    private String shopLogo;
    private String shopAddr;
    private String shopCityName;

    public String getVideoId() {
        return videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoIntro() {
        return videoIntro;
    }

    public String getVideoIntroDetail() {
        return videoIntroDetail;
    }

    public String getVideoHref() {
        return videoHref;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public boolean isShopVideo() {
        return shopVideo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopMobile() {
        return shopMobile;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopAddr() {
        return shopAddr;
    }

    public String getShopCityName() {
        return shopCityName;
    }
}
