/*
 * Shows one business-school notice: it reads an articleId from the launching intent, posts it to
 * the detail endpoint, and fills the title, a yyyy-MM-dd publish date and an HTML body shown in a
 * WebView. The returned bean is kept in a field so the toolbar share button can build per-platform
 * share content from it through OnekeyShare. A completed share then posts the same articleId to a
 * share-report endpoint. Sharing is allowed only for logged-in users, and both network
 * subscriptions end at the activity's DESTROY event.
 */
package com.android.leji.BusinessSchool.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.android.leji.BusinessSchool.bean.SchoolInfoDetailBean;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.mine.ui.LoginForeActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.HtmlFormat;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NoticeInfoActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Set from the intent in getData and read again by submitShare, so the share report names the
     * article that was requested.
     */
    private String articleId;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * Null until the detail request succeeds; showShare reads the title, digest, image and id from
     * it.
     */
    private SchoolInfoDetailBean schoolInfoDetailbean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the bound views are used; mTvRight is read right after this.
        bind(R.layout.activity_noticeinfo);
        initToolBar("公告通知");
        mTvRight.setVisibility(View.VISIBLE);
        // The right-hand toolbar text becomes the share button, with the share icon drawn on its
        // left side and no other drawables.
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_goods_info_share, 0, 0, 0);

        webview.setFocusable(false);
        getData();
    }

    private void getData() {
        articleId = getIntent().getStringExtra("articleId");
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        // The body is built from a one-entry map, and bindUntilEvent(DESTROY) ends the
        // subscription when the activity is destroyed, so a late response cannot write into views
        // torn down in onDestroy.
        RetrofitUtils.getApi().getSchoolInfoDetail(API.GET_INFO_DETIAL, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<SchoolInfoDetailBean>>io())
                .compose(this.<ResponseBean<SchoolInfoDetailBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<SchoolInfoDetailBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<SchoolInfoDetailBean> schoolInfoDetailBean) throws Throwable {
                        // Stored before the views are filled so that showShare can use it.
                        schoolInfoDetailbean = schoolInfoDetailBean.getData();
                        // The content passes through HtmlFormat.getNewContent and is loaded with a
                        // null base URL, so relative links in it have no page origin to resolve
                        // against.
                        webview.loadDataWithBaseURL(null, HtmlFormat.getNewContent(schoolInfoDetailBean.getData().getContent()), "text/html", "utf-8", null);
                        // publishTime is parsed as epoch milliseconds; a non-numeric string makes
                        // Long.valueOf throw NumberFormatException inside this callback.
                        txt_time.setText(Stime(Long.valueOf(schoolInfoDetailBean.getData().getPublishTime())));
                        txt_title.setText(schoolInfoDetailBean.getData().getTitle());
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        // Errors get only CallBack's default handling, so the title, time and body
                        // stay empty.
                        super.onErrorResponse(throwable);
                    }
                });

    }


    /**
     * Formats epoch milliseconds as year-month-day in the device's default time zone;
     * SimpleDateFormat.format accepts the Long directly as a Number.
     */
    private String Stime(Long publishTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        date.setTime(publishTime);
        String time = formatter.format(publishTime);
        return time;
    }


    /**
     * Users who are not logged in are sent to LoginForeActivity instead of sharing; the switch
     * acts only on tv_right, the one view bound to this handler.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        if (!GlobalMember.getInstance().isLogin()) {
            LoginForeActivity.launch(mContext);
        } else {
            switch (view.getId()) {
                case R.id.tv_right:
                    showShare();
                    break;
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // The WebView is blanked, its history cleared and it is detached from its parent
            // before destroy(), which expects a detached view. The field is then nulled so the
            // null check above skips a second pass.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();

            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }

    }

    /**
     * Requires schoolInfoDetailbean to have been set by the detail response. The four values are
     * captured as finals for the customize callback, which runs for whichever platform the user
     * picks.
     */
    private void showShare() {
        if (schoolInfoDetailbean == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        final String shareTitle = schoolInfoDetailbean.getTitle();
        final String subTitle = schoolInfoDetailbean.getDigest();
        final String imageUrl = schoolInfoDetailbean.getImage();
        // The link points at the server's article share page, keyed by the bean's id.
        final String shareUrl = "http://api.shop.example//leji/app/share/shareCmsArticle.html?id=" + schoolInfoDetailbean.getId();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Weibo gets only text, so the title and link are joined into it. QZone also gets
                // a site name and site URL, QQ gets title, digest, link and image, and both WeChat
                // targets are forced to a webpage share with the link as URL. Other platforms keep
                // OnekeyShare's defaults.
                if (platform.getName().equals(SinaWeibo.NAME)) {
                    paramsToShare.setText(shareTitle + shareUrl);
                } else if (platform.getName().equals(QZone.NAME)) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setImageUrl(imageUrl);
                    paramsToShare.setSite(getResources().getString(R.string.app_name));
                    paramsToShare.setSiteUrl(shareUrl);
                } else if (platform.getName().equals(QQ.NAME)) {
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setImageUrl(imageUrl);
                } else if (platform.getName().equals(Wechat.NAME)) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setImageUrl(imageUrl);
                } else if (platform.getName().equals(WechatMoments.NAME)) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(subTitle);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setImageUrl(imageUrl);
                }
            }
        });
        // Each result callback posts its work through runOnUiThread rather than assuming ShareSDK
        // calls it on the UI thread.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                NoticeInfoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JToast.show("分享失败");
                    }
                });
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                NoticeInfoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a completed share is reported to the server; errors and cancels
                        // just show a toast.
                        submitShare();
                        JToast.show("分享成功");
                    }
                });

            }

            @Override
            public void onCancel(Platform platform, int i) {
                NoticeInfoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JToast.show("分享取消");
                    }
                });

            }
        });
        // 启动分享
        oks.show(mContext);

    }

    /**
     * Reports a share of articleId to the share endpoint. The response is ignored, and failures
     * fall to CallBack's default handling.
     */
    private void submitShare() {
        String url = "/leji/api/cms/shareArticle/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        RetrofitUtils.getApi().articleShare(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@io.reactivex.annotations.NonNull ResponseBean<String> stringResponseBean) throws Throwable {

                    }
                });
    }
}
