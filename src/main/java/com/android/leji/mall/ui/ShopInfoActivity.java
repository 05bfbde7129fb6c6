/*
 * Shows the current user's store profile and lets the user share it. onCreate picks a store id
 * from the global user: their own store first, then their home store, then "1". getdata posts that
 * id to the store-info endpoint, keeps the response in mInfo and has fillUI render it. mInfo stays
 * null until that response arrives, so the click handlers check it before opening the business
 * photo or the share sheet. showShare builds a separate share payload for each platform from the
 * loaded store name and id plus the user's share code.
 */
package com.android.leji.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.android.common.JView;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.mall.bean.ShopInfoBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ShopInfoActivity extends BaseActivity {
  @BindView(R.id.iv_icon) ImageView mIvIcon;
  @BindView(R.id.tv_shop_name) TextView mTvShopName;
  @BindView(R.id.tv_bus_id) TextView mTvBusId;
  @BindView(R.id.tv_name) TextView mTvName;
  @BindView(R.id.tv_phone) TextView mTvPhone;
  @BindView(R.id.tv_idcard) TextView mTvIdcard;
  @BindView(R.id.iv_businessPhoto) ImageView mIvBusPhoto;
  @BindView(R.id.tv_photo) TextView mTvPhoto;
  //分享
  @BindView(R.id.tv_right) TextView mTvRight;

  /**
   * Global user snapshot taken in onCreate; only its store ids are read here.
   */
  private UserBean userBean;
  /**
   * Store id sent to the server; "1" is the fallback value and also switches the owner-name
   * display in fillUI.
   */
  private String mStoreId;
  /**
   * Latest server response; null until the callback in getdata runs.
   */
  private ShopInfoBean mInfo;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bind(R.layout.activity_shop_info);
    initToolBar("店铺信息");
    userBean = GlobalMember.getInstance().getUserBean();

    mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_goods_info_share, 0, 0, 0);
    JView.visible(mTvRight);

    // Own store id wins over home store id; TextUtils.isEmpty treats null and "" alike, so an
    // empty own id falls through to the next branch.
    if (!TextUtils.isEmpty(userBean.getStoreId())) {
      mStoreId = userBean.getStoreId();
    } else if (!TextUtils.isEmpty(userBean.getHomeStoreId())) {
      mStoreId = userBean.getHomeStoreId();
    } else {
      //都是空,给个默认的
      mStoreId = "1";
    }
    getdata();
  }

  /**
   * Sends {"storeId": mStoreId} as the request body. The stream is bound to the DESTROY event, so
   * a response that comes back after the activity is gone is not delivered to fillUI.
   */
  private void getdata() {
    String url = "/leji/app/store/getStoreInfo/v100";
    Map<String, Object> params = new HashMap<>();
    params.put("storeId", mStoreId);
    RetrofitUtils.getApi()
        .getShopInfo(url, RetrofitUtils.getBody(params))
        .compose(RxUtil.io())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new CallBack<ResponseBean<ShopInfoBean>>() {
          @Override public void onNextResponse(@NonNull ResponseBean<ShopInfoBean> shopInfoBeanResponseBean)
              throws Throwable {
            // Stored before fillUI runs, so the click handlers can use the data once the screen is
            // filled.
            mInfo = shopInfoBeanResponseBean.getData();

            fillUI();
          }
        });
  }

  /**
   * Reads both the store part and the member part of mInfo; it is called only from the response
   * callback, after mInfo is set.
   */
  private void fillUI() {
    Glide.with(mContext)
        .load(mInfo.getStoreInfo().getLogo())
        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
        .into(mIvIcon);
    mTvShopName.setText(mInfo.getStoreInfo().getName());
    mTvBusId.setText("店铺ID:" + mInfo.getStoreInfo().getId());
    //默认店铺显示乐迹,否则显示真实姓名
    if (TextUtils.equals(mStoreId, "1")) {
      mTvName.setText("乐迹");
    } else {
      mTvName.setText(mInfo.getMemberInfo().getName());
    }

    mTvPhone.setText(mInfo.getStoreInfo().getPhone());
    // A null or empty certificate number shows placeholder text instead.
    if (TextUtils.isEmpty(mInfo.getMemberInfo().getCertificateNum())) {
      mTvIdcard.setText("未绑定");
    } else {
      mTvIdcard.setText(mInfo.getMemberInfo().getCertificateNum());
    }
    // Without a business photo URL, the fallback text is shown and the image view is left
    // untouched. With a URL, the image is loaded and the text is hidden.
    if (TextUtils.isEmpty(mInfo.getStoreInfo().getBusinessPhoto())) {

      mTvPhoto.setVisibility(View.VISIBLE);
    } else {
      Glide.with(mContext).load(mInfo.getStoreInfo().getBusinessPhoto()).into(mIvBusPhoto);
      mTvPhoto.setVisibility(View.GONE);
    }
  }

  @OnClick({ R.id.tv_right, R.id.iv_businessPhoto }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_right:
        showShare();
        break;
      case R.id.iv_businessPhoto:
        // Taps before the response arrives do nothing.
        if (mInfo != null) {
          SingImgActivity.launch(mContext, mInfo.getStoreInfo().getBusinessPhoto());
        }
        break;
    }
  }

  private void showShare() {
    // Before the data has loaded, only a toast is shown and no share sheet opens.
    if (mInfo == null) {
      JToast.show("店铺信息为获取,请重新打开本页面");
    } else {
      OnekeyShare oks = new OnekeyShare();
      oks.disableSSOWhenAuthorize();
      final String shareTitle = mInfo.getStoreInfo().getName();
      // Built from the user's share code and the store id; for example, share code abc and store
      // 12 end the link with ?shareCode=abc&storeId=12.
      final String shareUrl =
          "http://api.mall.example//leji/app/share/shop_detail.html?shareCode=" + GlobalMember.getInstance()
              .getUserBean()
              .getShareCode() + "&storeId=" + mInfo.getStoreInfo().getId();

      // Each platform gets its own fields. Weibo gets title and link joined into the text. QZone
      // and QQ get a title with a title link, and QZone also gets a site name and site link. Both
      // WeChat targets get share type 4 with title, text and link. Other platforms keep the
      // defaults.
      oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
        @Override public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
          if (platform.getName().equals(SinaWeibo.NAME)) {
            paramsToShare.setText(shareTitle + shareUrl);
          } else if (platform.getName().equals(QZone.NAME)) {
            paramsToShare.setTitle(shareTitle);
            paramsToShare.setTitleUrl(shareUrl);
            paramsToShare.setSite(getResources().getString(R.string.app_name));
            paramsToShare.setSiteUrl(shareUrl);
          } else if (platform.getName().equals(QQ.NAME)) {
            paramsToShare.setTitle(shareTitle);
            paramsToShare.setTitleUrl(shareUrl);
          } else if (platform.getName().equals(Wechat.NAME)) {
            paramsToShare.setShareType(4);
            paramsToShare.setTitle(shareTitle);
            paramsToShare.setText(shareTitle);
            paramsToShare.setUrl(shareUrl);
          } else if (platform.getName().equals(WechatMoments.NAME)) {
            paramsToShare.setShareType(4);
            paramsToShare.setTitle(shareTitle);
            paramsToShare.setText(shareTitle);
            paramsToShare.setUrl(shareUrl);
          }
        }
      });
      // Each result is posted through runOnUiThread before its toast is shown, so the toast is
      // made on the UI thread whichever thread the listener is called on.
      oks.setCallback(new PlatformActionListener() {
        @Override public void onError(Platform platform, int i, Throwable throwable) {
          runOnUiThread(new Runnable() {
            @Override public void run() {
              JToast.show("分享失败");
            }
          });
        }

        @Override public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
          runOnUiThread(new Runnable() {
            @Override public void run() {
              JToast.show("分享成功");
            }
          });
        }

        @Override public void onCancel(Platform platform, int i) {
          runOnUiThread(new Runnable() {
            @Override public void run() {
              JToast.show("分享取消");
            }
          });
        }
      });
      // 启动分享GUI
      oks.show(mContext);
    }
  }

  /**
   * Starts the screen without extras; the store id comes from the global user, not from the
   * intent.
   */
  public static void launch(Context context) {
    Intent intent = new Intent(context, ShopInfoActivity.class);
    context.startActivity(intent);
  }
}
