// Plain stand-in for the ShareSDK share service (cn.sharesdk): nothing is shared or authorised; hands out the platforms by name.
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private ShareSDK() {
    }

    /** The platform of that name, or null for an unknown name. */
    public static Platform getPlatform(String name) {
        Platform[] platforms = {new Wechat(), new WechatMoments(), new QQ(), new QZone(), new SinaWeibo()};
        for (Platform platform : platforms) {
            if (platform.getName().equals(name)) {
                return platform;
            }
        }
        return null;
    }
}
