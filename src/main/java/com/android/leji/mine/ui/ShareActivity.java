/*
 * Shows the signed-in user's avatar, invitation text and share code, and sends an invitation link
 * through the ShareSDK one-key share dialog. onCreate builds mShareText from the user held by
 * GlobalMember. Each platform button passes a local platform constant to share(int), except the
 * face entry, which opens FaceActivity instead. share builds a fresh OnekeyShare per click, pins
 * it to a single platform, then fills per-platform parameters in a customize callback. Results
 * reported by the SDK listener are posted back to the UI thread as toasts.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_text)
    TextView mTvText;

    /**
     * Invitation text built once in onCreate from the user's name, then reused as the body in
     * share's callback, so share depends on onCreate having run first.
     */
    private String mShareText;
    /**
     * Local selectors for share's switch, not SDK identifiers; share maps them to ShareSDK
     * platform names, and FACE there only shows a toast and returns.
     */
    private static final int WECHAT = 1;
    private static final int QQ_2 = 2;
    private static final int FRIENDS = 3;
    private static final int WEBO = 4;
    private static final int FACE = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_share);
        initToolBar("分享赚乐豆");
        // Assumes a logged-in user: the result of getUserBean is dereferenced with no null check,
        // here and again in share.
        UserBean currentUser = GlobalMember.getInstance().getUserBean();
        // The avatar is loaded with the default avatar options applied first, then the circle crop
        // is layered on top of them by the second apply.
        Glide.with(mContext).load(currentUser.getAvatar()).apply(DefaultImgUtils.getAvatarOptions()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvHeader);
        mShareText = "嗨！我是" + currentUser.getName() + "，我在乐迹app又赚到了5元红包，看个视频就有钱拿哦，赶快加入和我一起赚红包吧!";
        mTvText.setText(mShareText);
        mTvCode.setText(currentUser.getShareCode());

    }

    /**
     * One handler for all five entries; the face entry opens FaceActivity directly instead of
     * going through share.
     */
    @OnClick({R.id.ll_weChat, R.id.ll_qq, R.id.ll_WechatMoments, R.id.ll_webo, R.id.ll_face})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weChat:
                share(WECHAT);
                break;
            case R.id.ll_qq:
                share(QQ_2);
                break;
            case R.id.ll_WechatMoments:
                share(FRIENDS);
                break;
            case R.id.ll_webo:
                share(WEBO);
                break;
            case R.id.ll_face:
                FaceActivity.launch(mContext);
                break;
        }
    }


    /**
     * Builds and shows a new share dialog for the platform chosen by flag. The title is the app
     * name, and the link is the share-register page with the current user's share code appended as
     * a query parameter.
     */
    private void share(int flag) {
        final String shareTitle = getString(R.string.app_name);
        final String shareUrl = "http://api.sharesite.example//app/share/shareRegister.html?shareCode=" + GlobalMember.getInstance().getUserBean().getShareCode();

        OnekeyShare oks = new OnekeyShare();
        //分享的标题
        oks.setTitle(shareTitle);
        //分享的标题网址
        oks.setTitleUrl(shareUrl);
        //分享的网址
        oks.setSiteUrl(shareUrl);

        // setPlatform targets one platform directly. FACE shows a not-supported toast and returns
        // before any callback is set or show is called, so nothing is sent. An unmatched flag
        // leaves no platform set.
        switch (flag) {
            case WECHAT:
                oks.setPlatform(Wechat.NAME);
                break;
            case QQ_2:
                oks.setPlatform(QQ.NAME);
                break;
            case FRIENDS:
                oks.setPlatform(WechatMoments.NAME);
                break;
            case WEBO:
                oks.setPlatform(SinaWeibo.NAME);
                break;
            case FACE:
                JToast.show("暂不支持");
                return;

        }
        //对不同平台设置不同分享内容
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Fields are filled per platform by name. Weibo gets title and link joined into
                // one text body with no separator. The QQ and WeChat branches send title, text,
                // link and a hosted logo image.
                if (platform.getName().equals(SinaWeibo.NAME)) {
                    paramsToShare.setText(shareTitle + shareUrl);
                } else if (platform.getName().equals(QZone.NAME)) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setSite(getResources().getString(R.string.app_name));
                    paramsToShare.setText(ShareActivity.this.mShareText);
                } else if (platform.getName().equals(QQ.NAME)) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setText(ShareActivity.this.mShareText);
                    paramsToShare.setImageUrl("http://api.sharesite.example//assets/img/logo.png");
                } else if (platform.getName().equals(Wechat.NAME)) {
                    // Web-page share type, so WeChat receives url, title, text and image as a link
                    // share.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(ShareActivity.this.mShareText);
                    paramsToShare.setUrl(shareUrl);

                    paramsToShare.setImageUrl("http://api.sharesite.example//assets/img/logo.png");
                } else if (platform.getName().equals(WechatMoments.NAME)) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    // Unlike the WeChat branch, which uses the app name as its title, Moments uses
                    // the invitation text as both title and body.
                    paramsToShare.setTitle(ShareActivity.this.mShareText);
                    paramsToShare.setText(ShareActivity.this.mShareText);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setImageUrl("http://api.sharesite.example//assets/img/logo.png");
                }
            }
        });

        // Each outcome shows its toast through runOnUiThread, so the toast is shown on the UI
        // thread whichever thread the SDK reports from.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JToast.show("分享失败");
                    }
                });
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JToast.show("分享成功");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JToast.show("分享取消");
                    }
                });
            }
        });


        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * Starts the screen with no extras; everything it shows comes from GlobalMember.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ShareActivity.class);
        context.startActivity(intent);
    }
}
