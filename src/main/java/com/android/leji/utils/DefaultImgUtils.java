/*
 * Holds shared Glide request options for avatar, goods, body and activity images, plus a lazily
 * created instance that carries one image address string. Each options getter builds its object on
 * the first call and returns that same object afterwards, so every caller shares it.
 */
package com.android.leji.utils;

import com.android.leji.R;
import com.bumptech.glide.request.RequestOptions;

/**
 * 默认加载图片工具类
 */
public class DefaultImgUtils {

    private static DefaultImgUtils mInstance;
    public static RequestOptions mAvatarOptions;
    public static RequestOptions mGoodsOptions;
    public static RequestOptions mBodyOptions;
    public static RequestOptions mActivityOptions;

    /**
     * Image address kept on the instance from getInstance; it is null until setVideoAdImg is
     * called.
     */
    private String videoAdImg;

    public DefaultImgUtils() {
    }

    public static DefaultImgUtils getInstance() {
        // The class lock makes concurrent first calls create only one instance.
        synchronized (DefaultImgUtils.class) {
            if (mInstance == null) {
                mInstance = new DefaultImgUtils();
            }
            return mInstance;
        }
    }

    public static RequestOptions getAvatarOptions() {
        // Avatar loads show ic_head_circle both while loading and on failure.
        if (mAvatarOptions == null) {
            mAvatarOptions = new RequestOptions();
            //占位、错误图
            mAvatarOptions.placeholder(R.drawable.ic_head_circle);
            mAvatarOptions.error(R.drawable.ic_head_circle);
        }
        return mAvatarOptions;
    }

    public static RequestOptions getGoodsOptions() {
        // Goods images use the generic placeholder drawable for both the loading and the error
        // state.
        if (mGoodsOptions == null) {
            mGoodsOptions = new RequestOptions();
            mGoodsOptions.placeholder(R.drawable.placeholder);
            mGoodsOptions.error(R.drawable.placeholder);
        }
        return mGoodsOptions;
    }

    public static RequestOptions getBodyOptions() {
        if (mBodyOptions == null) {
            mBodyOptions = new RequestOptions();
            // Body images are only center-cropped, with no placeholder or error image.
            mBodyOptions.centerCrop();
        }
        return mBodyOptions;
    }

    public static RequestOptions getActivityOptions() {
        if (mActivityOptions == null) {
            // Activity images show bg_coupon_rain both while loading and on failure.
            mActivityOptions = new RequestOptions();
            //占位、错误图
            mActivityOptions.placeholder(R.drawable.bg_coupon_rain);
            mActivityOptions.error(R.drawable.bg_coupon_rain);
        }
        return mActivityOptions;
    }

    public String getVideoAdImg() {
        return videoAdImg;
    }

    public void setVideoAdImg(String videoAdImg) {
        this.videoAdImg = videoAdImg;
    }

}
