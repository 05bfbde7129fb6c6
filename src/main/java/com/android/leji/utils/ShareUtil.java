/*
 * Opens the ShareSDK one-key share panel for a title, subtitle, link and image, fills the share
 * fields differently for each target platform, and shows a toast for the outcome. showShare joins
 * relative link and image paths onto a fixed server prefix, while showShare2 takes complete
 * addresses; apart from that the two build the same panel. Each call creates a fresh OnekeyShare,
 * sets its customize callback and result callback, and only then shows it.
 */
package com.android.leji.utils;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.common.JLog;
import com.android.common.JToast;
import com.android.leji.R;

import java.util.HashMap;

public class ShareUtil {

    /**
     * volatile lets the double-checked getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ShareUtil mInstance;

    private ShareUtil() {
    }

    public static ShareUtil getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (mInstance == null) {
            synchronized (ShareUtil.class) {
                if (mInstance == null) {
                    mInstance = new ShareUtil();
                }
            }
        }
        return mInstance;
    }

    public void showShare(Activity activity, String shareTitle, String subTitle, String url, String imgUrl) {
        // A new panel object for each call, so settings from one share never carry over to the
        // next.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Both paths are appended to the prefix exactly as given, e.g. url "goods/1" becomes the
        // prefix followed by "goods/1".
        String shareUrl = "http://api.shop.example/" + url;
        String shareImgUrl = "http://api.shop.example/" + imgUrl;
        // 打印分享地址
        JLog.e("shareUrl -->" + shareUrl + "\nshareImgUrl -->" + shareImgUrl);
        //按平台自定义分享内容
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (platform.getName().equals(SinaWeibo.NAME)) {
                    // This platform receives a single text, with the link appended directly after
                    // the title and no separator.
                    paramsToShare.setText(shareTitle + shareUrl);
                } else if (platform.getName().equals(QZone.NAME)) {
                    paramsToShare.setTitle(shareTitle); //分享标题
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setText(subTitle);  //分享文本
                    // The site name comes from the app_name string resource.
                    paramsToShare.setSite(activity.getResources().getString(R.string.app_name));
                    paramsToShare.setImageUrl(shareImgUrl);
                    paramsToShare.setSiteUrl(shareUrl);
                } else if (platform.getName().equals(QQ.NAME)) {
                    // The QQ.NAME branch sets no text, only the image, title and title link.
                    paramsToShare.setImageUrl(shareImgUrl);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setTitleUrl(shareUrl);
                } else if (platform.getName().equals(Wechat.NAME)) {
                    // Both chat platforms share a web-page card built from the title, text, image
                    // and the setUrl address.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setImageUrl(shareImgUrl);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setUrl(shareUrl);
                } else if (platform.getName().equals(WechatMoments.NAME)) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setImageUrl(shareImgUrl);
                }
            }
        });
        //监听回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, final Throwable throwable) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error message is logged before the failure toast.
                        JLog.e("失败okh-->" + throwable.getMessage());
                        JToast.show("分享失败");
                    }
                });
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JToast.show("分享成功");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JToast.show("分享取消");
                    }
                });
            }
        });
        // 启动分享GUI
        oks.show(activity);
    }

    /**
     * Builds the same panel as showShare, but shareUrl and shareImgUrl are used exactly as passed,
     * so they must be complete addresses.
     */
    public void showShare2(Activity activity, String shareTitle, String subTitle, String shareUrl, String shareImgUrl) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 打印分享地址
        JLog.e("shareUrl -->" + shareUrl + "\nshareImgUrl -->" + shareImgUrl);
        //按平台自定义分享内容
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (platform.getName().equals(SinaWeibo.NAME)) {
                    // As in showShare, the link is appended straight after the title for this
                    // platform.
                    paramsToShare.setText(shareTitle + shareUrl);
                } else if (platform.getName().equals(QZone.NAME)) {
                    paramsToShare.setTitle(shareTitle); //分享标题
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setText(subTitle);  //分享文本
                    paramsToShare.setSite(activity.getResources().getString(R.string.app_name));
                    paramsToShare.setImageUrl(shareImgUrl);
                    paramsToShare.setSiteUrl(shareUrl);
                } else if (platform.getName().equals(QQ.NAME)) {
                    paramsToShare.setImageUrl(shareImgUrl);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setTitleUrl(shareUrl);
                } else if (platform.getName().equals(Wechat.NAME)) {
                    // Web-page card for both chat platforms, built from the addresses as passed.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setImageUrl(shareImgUrl);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setUrl(shareUrl);
                } else if (platform.getName().equals(WechatMoments.NAME)) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setImageUrl(shareImgUrl);
                }
            }
        });
        //监听回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, final Throwable throwable) {
                // Toasts are posted to the main thread, as in showShare.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JLog.e("失败okh-->" + throwable.getMessage());
                        JToast.show("分享失败");
                    }
                });
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JToast.show("分享成功");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JToast.show("分享取消");
                    }
                });
            }
        });
        // 启动分享GUI
        oks.show(activity);
    }

}
