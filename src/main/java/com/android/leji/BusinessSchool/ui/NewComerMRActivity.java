/*
 * Shows one article in a WebView and lets a logged-in user share it to social platforms. getData
 * reads "articleId" from the Intent, fetches the detail, renders its HTML and fills in the title
 * and date, and keeps the bean for later use. The share button opens a one-key share sheet built
 * from that bean, with different fields set for each platform. A completed share shows a toast and
 * reports the share to the server. onDestroy takes the WebView apart before the activity is
 * destroyed.
 */
package com.android.leji.BusinessSchool.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class NewComerMRActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Taken from the Intent in getData and reused by submitShare, so both requests refer to the
     * same article.
     */
    private String articleId;
    /**
     * Filled only when the detail request succeeds; showShare reads its title, digest, image and
     * id.
     */
    private SchoolInfoDetailBean schoolInfoDetailbean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bind(R.layout.activity_newcomer_mr);
        initToolBar("新人必读");
        initView();


    }

    private void initView() {
        // The right toolbar button shows a share icon as its left drawable and acts as the share
        // trigger.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_goods_info_share, 0, 0, 0);
        webview.setFocusable(false);
        getData();
    }

    private void getData() {
        articleId = getIntent().getStringExtra("articleId");
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        RetrofitUtils.getApi().getSchoolInfoDetail(API.GET_INFO_DETIAL, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<SchoolInfoDetailBean>>io())
                .compose(this.<ResponseBean<SchoolInfoDetailBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<SchoolInfoDetailBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<SchoolInfoDetailBean> schoolInfoDetailBean) throws Throwable {
                        schoolInfoDetailbean = schoolInfoDetailBean.getData();
                        // A null base URL and UTF-8 encoding are used, and the content goes
                        // through HtmlFormat.getNewContent before it is shown.
                        webview.loadDataWithBaseURL(null, HtmlFormat.getNewContent(schoolInfoDetailBean.getData().getContent()), "text/html", "utf-8", null);
                        // publishTime is parsed with Long.valueOf, so the server must send it as
                        // epoch milliseconds in decimal digits; any other text throws
                        // NumberFormatException inside the callback.
                        txt_time.setText(Stime(Long.valueOf(schoolInfoDetailBean.getData().getPublishTime())));
                        txt_title.setText(schoolInfoDetailBean.getData().getTitle());
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);

                    }
                });
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone; the formatter is
     * given the Long directly.
     */
    private String Stime(Long s) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date();
        curDate.setTime(s);
        String date = formatter.format(s);
        return date;
    }

    @OnClick({R.id.tv_right})
    public void onViewClicked(View view) {
        // A user who is not logged in is sent to the login screen, whichever bound view was
        // tapped.
        if (!GlobalMember.getInstance().isLogin()) {
            //未登录
            LoginForeActivity.launch(mContext);
        } else {
            switch (view.getId()) {
                case R.id.tv_right:
                    showShare();
                    break;
            }
        }


    }

    private void showShare() {
        if (schoolInfoDetailbean == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        // Turns off SSO during authorization for this share sheet.
        oks.disableSSOWhenAuthorize();
        final String shareTitle = schoolInfoDetailbean.getTitle();
        final String subTitle = schoolInfoDetailbean.getDigest();
        final String imageUrl = schoolInfoDetailbean.getImage();
        final String shareUrl = "http://api.mall.example//mall/app/share/shareCmsArticle.html?id=" + schoolInfoDetailbean.getId();
        // Each platform gets its own fields: Weibo gets only title plus link as text, QZone also
        // gets the site name and site URL, QQ gets a title link, and both WeChat targets share as
        // a web page with a URL and an image.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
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
        // The share results are posted through runOnUiThread so the toasts and the follow-up
        // request run on the main thread.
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
                        // Only a completed share is reported to the server; errors and cancels
                        // only show a toast.
                        submitShare();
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
        oks.show(mContext);
    }

    @Override
    protected void onDestroy() {
        // The WebView is first emptied and its history cleared, then removed from its parent
        // before destroy, so the view tree holds no destroyed WebView; it is then set to null so
        // this block runs only once.
        if (webview != null) {
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }
    private void submitShare() {
        // Posts the article id to the share endpoint; the reply body is ignored and errors go to
        // CallBack's default handling.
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
