// Plain stand-in for the ShareSDK share service (cn.sharesdk): nothing is shared or authorised; show() lets the app fill in the share for the platform, then reports onCancel.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {

    private static final int ACTION_SHARE = 9;

    private final Platform.ShareParams mParams = new Platform.ShareParams();
    private String mPlatform;
    private ShareContentCustomizeCallback mCustomizeCallback;
    private PlatformActionListener mCallback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        mParams.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        mParams.setTitleUrl(titleUrl);
    }

    public void setSiteUrl(String siteUrl) {
        mParams.setSiteUrl(siteUrl);
    }

    /** Shares straight to this platform instead of offering a choice. */
    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        mCustomizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    /** No platform can be reached here: the share is prepared for the chosen platform (or WeChat) and reported cancelled. */
    public void show(Context context) {
        Platform platform = ShareSDK.getPlatform(mPlatform == null ? Wechat.NAME : mPlatform);
        if (platform == null) {
            platform = new Wechat();
        }
        if (mCustomizeCallback != null) {
            mCustomizeCallback.onShare(platform, mParams);
        }
        if (mCallback != null) {
            mCallback.onCancel(platform, ACTION_SHARE);
        }
    }
}
