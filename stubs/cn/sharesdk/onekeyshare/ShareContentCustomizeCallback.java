// Plain stand-in for the ShareSDK share service (cn.sharesdk): nothing is shared or authorised; lets the app fill in what a platform would share.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
