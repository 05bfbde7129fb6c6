/*
 * Holds the result of the video home request: four lists of video beans and four lists of banner
 * beans, each with a plain getter and setter. It extends ResponseBean, so whatever that type holds
 * travels with the lists. Any list the response does not fill stays null, so callers need to check
 * before use.
 */
package com.android.leji.video.bean;

import com.android.leji.bean.BannerInfoBean;
import com.android.leji.retrofit.ResponseBean;

import java.util.List;

public class VideoIndexBean extends ResponseBean {

    /**
     * The four video lists share one element type. Nothing here tells them apart except their
     * field names.
     */
    private List<VideoInfoBean> anytakeList;
    private List<VideoInfoBean> recList;
    private List<VideoInfoBean> goodList;
    private List<VideoInfoBean> hotList;
    private List<BannerInfoBean> bannerList;

    /**
     * These accessors sit above the field they use; in Java the order of declarations makes no
     * difference.
     */
    public List<BannerInfoBean> getAdBanner() {
        return adBanner;
    }

    public void setAdBanner(List<BannerInfoBean> adBanner) {
        this.adBanner = adBanner;
    }

    /**
     * Banner lists for different slots, all with the same element type.
     */
    private List<BannerInfoBean> adBanner;

    private List<BannerInfoBean> topBanner;
    private List<BannerInfoBean> bottomBanner;

    public List<BannerInfoBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerInfoBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<VideoInfoBean> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<VideoInfoBean> goodList) {
        this.goodList = goodList;
    }

    public List<VideoInfoBean> getHotList() {
        return hotList;
    }

    public void setHotList(List<VideoInfoBean> hotList) {
        this.hotList = hotList;
    }

    public List<VideoInfoBean> getRecList() {
        return recList;
    }

    public void setRecList(List<VideoInfoBean> recList) {
        this.recList = recList;
    }

    public List<BannerInfoBean> getTopBanner() {
        return topBanner;
    }

    public void setTopBanner(List<BannerInfoBean> topBanner) {
        this.topBanner = topBanner;
    }

    public List<VideoInfoBean> getAnytakeList() {
        return anytakeList;
    }

    public void setAnytakeList(List<VideoInfoBean> anytakeList) {
        this.anytakeList = anytakeList;
    }

    public List<BannerInfoBean> getBottomBanner() {
        return bottomBanner;
    }

    public void setBottomBanner(List<BannerInfoBean> bottomBanner) {
        this.bottomBanner = bottomBanner;
    }
}
