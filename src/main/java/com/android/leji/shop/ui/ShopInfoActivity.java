/*
 * Shows the logged-in user's store dashboard: a header with logo, name and store ID, a banner
 * carousel, and entries that open store-management screens. Each time the screen resumes it sends
 * two independent requests, one for store info keyed by the store ID of the user cached in
 * onCreate and one for banner images. Each response stores its data in a field and then fills its
 * views. Both subscriptions are tied to the DESTROY event. Click handling reads the cached store
 * info for the analysis entry and re-reads the global user for permission checks.
 */
package com.android.leji.shop.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.bean.StoreInfoBean;
import com.android.leji.mall.ui.MallInfoActivity2;
import com.android.leji.mine.bean.MyStoreBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.ui.ScannerActivity;
import com.android.leji.mine.ui.WriteOffRecordActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.StoreHomeBannerBean;
import com.android.leji.shop.editshop.ui.ShopDecorateActivity;
import com.android.leji.shop.editshop.ui.ShopEditActivity;
import com.android.leji.shop.orders.ui.OrdersManageActivity;
import com.android.leji.shop.spread.ui.SpreadActivity;
import com.android.leji.utils.GlideImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopInfoActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_bus_id)
    TextView mTvBudId;

    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Null until the banner request succeeds; replaced on every resume.
     */
    private List<StoreHomeBannerBean> mBannerData;
    /**
     * Null until the store-info request succeeds, so the analysis entry does nothing before then.
     */
    private StoreInfoBean mStoreInfoBean;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Captured once in onCreate; getData and the goods-management entry read the store ID from it,
     * and onCreate always runs before onResume, so it is set before the first fetch.
     */
    private UserBean currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_info2);
        initToolBar("我的店铺");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_setting, 0, 0, 0);
        currentUser = GlobalMember.getInstance().getUserBean();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the header and banner whenever the user comes back
        // from a screen launched here.
        getData();
        getBanner();
    }

    private void getBanner() {
        RetrofitUtils.getApi()
                .getStoreHomeBannerList(API.STORE_HOME_BANNER_LIST, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<List<StoreHomeBannerBean>>>io())
                .compose(this.<ResponseBean<List<StoreHomeBannerBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<StoreHomeBannerBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<StoreHomeBannerBean>> listResponseBean) throws Throwable {
                        mBannerData = listResponseBean.getData();
                        fillBanner();
                    }
                });
    }

    private void fillBanner() {
        // A null or empty list leaves the banner as it was, so images from an earlier resume stay
        // shown.
        if (mBannerData != null && mBannerData.size() > 0) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < mBannerData.size(); i++) {
                images.add(mBannerData.get(i).getImage());
            }
            // The loader and image list are set again on each fill; start() then runs the carousel
            // with one URL per banner item, in response order.
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setImages(images);
            mBanner.start();
        }
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // The request body carries only the store ID, passed as a map to RetrofitUtils.getBody.
        map.put("storeId", currentUser.getStoreId());

        RetrofitUtils.getApi().getMyStoreInfo(API.STORE_INFO, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<MyStoreBean>>io())
                .compose(this.<ResponseBean<MyStoreBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<MyStoreBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<MyStoreBean> myStoreBeanResponseBean) throws Throwable {
                        // The fetched info is kept in mStoreInfoBean so the analysis entry can
                        // reuse it without another request.
                        mStoreInfoBean = myStoreBeanResponseBean.getData().getStoreInfo();
                        // The circle-crop transform makes the logo appear round.
                        Glide.with(mContext)
                                .load(mStoreInfoBean.getLogo())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(mIvIcon);
                        // 店铺名称
                        mTvName.setText(mStoreInfoBean.getName());
                        // 店铺id
                        mTvBudId.setText("店铺ID:" + mStoreInfoBean.getId());

                    }
                });

    }

    @OnClick({R.id.rl_customer_manage, R.id.rl_share_mall,
            R.id.rl_order_manage, R.id.rl_analysis, R.id.rl_good_manage, R.id.rl_activity_extend,
            R.id.rl_my_payment, R.id.rl_edt_shop, R.id.rl_member_setting, R.id.rl_write_off, R.id.rl_write_off_record,
            R.id.tv_right, 2131755218})
    public void onViewClicked(View view) {
        // Each entry either launches a screen directly, shows a not-yet-available toast, or checks
        // the user's role first.
        switch (view.getId()) {
            case R.id.tv_right:
                launch(mContext, ShopEditActivity.class);
                break;
            case R.id.rl_customer_manage:
                // 我的店铺 -- 客户管理
                JToast.show("近期将上线该功能，敬请期待!");
                break;
            case R.id.rl_share_mall:
                // 我的店铺 -- 共享商城
                if (GlobalMember.getInstance().getUserBean().isLord()) {
                    launch(mContext, GoodSourceActivity.class);
                }else {
                    JToast.show("非盟主暂时无法进入共享商城");
                }
                break;
            case R.id.rl_order_manage:
                // 我的店铺 -- 订单管理
                launch(mContext, OrdersManageActivity.class);
                break;
            case R.id.rl_my_payment:
                // 我的店铺 -- 我的支款
                launch(mContext, PaymentActivity.class);
                break;
            case R.id.rl_good_manage:
                // 我的店铺 -- 商品管理
                // storeId--作为参数当前登录用户的storeId
                MallInfoActivity2.launch(mContext, currentUser.getStoreId());
                break;
            case R.id.rl_analysis:
                // 我的店铺 -- 经营分析
                if (mStoreInfoBean != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("image", mStoreInfoBean.getLogo());
                    map.put("name", mStoreInfoBean.getName());
                    map.put("viewCount", mStoreInfoBean.getViewCount() + "");
                    OperateAnalysisActivity.launch(mContext, map);
                }
                break;
            case R.id.rl_activity_extend:
                launch(mContext, SpreadActivity.class);
                break;
            case R.id.rl_edt_shop:
                launch(mContext, ShopDecorateActivity.class);
                break;
            case R.id.rl_member_setting:
                // Only a grade ID equal to 3 reaches the proxy settings; every other grade gets
                // the no-permission toast.
                if (GlobalMember.getInstance().getUserBean().getGradeId()==3) {
                    // 我的-盟主系统会员代理设置
                    ProxySettingsActivity.launch(mContext, ProxySettingsActivity.class);
                }else {
                    JToast.show("对不起，你没有权限进入会员设置");
                }
                break;
            case R.id.rl_write_off:
                // 我的店铺 -- 扫码核销
                ScannerActivity.launch(mContext);
                break;
            case R.id.rl_write_off_record:
                // 我的店铺 -- 核销记录
                WriteOffRecordActivity.launch(mContext);
                break;
            default:
                break;
        }
    }
}
