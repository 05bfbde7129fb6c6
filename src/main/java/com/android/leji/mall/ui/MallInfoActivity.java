/*
 * Shows one store's home page and lets its owner manage the store's goods lists. getData loads the
 * store by the id given to launch, keeps it in mStoreInfoBean and fills the banner, logo, name and
 * id. Two MallGoodsFragment instances take turns in fl_container. Each radio button or sort toggle
 * builds a fresh Bundle of query keys (type, state, verify, sortBy, adapterType), swaps the
 * fragment in with setFragment and hands it the Bundle through refresh. Any StoreInfoBean posted
 * on RxBus reloads the store, and the toolbar offers adding goods on one's own store and sharing
 * the store page through ShareSDK.
 */
package com.android.leji.mall.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.bean.StoreInfoBean;
import com.android.leji.mine.bean.MyStoreBean;
import com.android.leji.mine.ui.CashResultActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MallInfoActivity extends BaseActivity {
    @BindView(R.id.iv_banner)
    ImageView mIvBanner;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Shows the store id as "店铺ID:" followed by the id once getData succeeds.
     */
    @BindView(R.id.tv_bus_id)
    TextView mTvBudId;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.rg_goods)
    RadioGroup mRgGoods;
    @BindView(R.id.rg_sort)
    RadioGroup mRgSort;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.rb_sort_1)
    RadioButton mRbSort1;
    @BindView(R.id.rb_sort_2)
    RadioButton mRbSort2;
    @BindView(R.id.rb_sort_3)
    RadioButton mRbSort3;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_other_right)
    TextView mTvOtherRight;
    @BindView(R.id.rg_status)
    RadioGroup mRgStatus;
    /**
     * Made visible only for the rb_goods_1 list and hidden for the other two goods tabs.
     */
    @BindView(R.id.ll_all_container)
    LinearLayout mAllContianer;
    @BindView(R.id.rb_status_1)
    RadioButton mRbStatus1;
    /**
     * Intent extra key that launch writes and onCreate reads into mId.
     */
    private final static String EXTRA_STR_ID = "id";
    /**
     * Fragment for the rb_goods_3 list and every rb_status_* filter; its Bundles always carry type
     * "2".
     */
    private MallGoodsFragment mSelfGoodsFragment;
    /**
     * Fragment shared by the rb_goods_1 and rb_goods_2 lists and by all three sort buttons; only
     * the Bundle passed to refresh tells the two lists apart.
     */
    private MallGoodsFragment mSysGoodsFragment;
    /**
     * Copied from the user's grade only for grades 2, 3 and 4, and any other grade leaves it at 0.
     * Only the value 3 opens the rb_goods_3 tab.
     */
    private int mMemberType;
    /**
     * Each sort key toggles between two values on every click: price between "1" and "2", sales
     * between "3" and "4", profit between "7" and "8". The first value of each is paired with the
     * ascending label.
     */
    private String mPriceSort = "1";
    private String mSaleSort = "3";
    private String mProfitSort = "7";
    /**
     * Type of the list now in mSysGoodsFragment: "5" at start and for rb_goods_1, "4" for
     * rb_goods_2, "2" for rb_goods_3. The sort buttons read it to keep the same type and to choose
     * adapterType 22 when it is "4".
     */
    private String mType = "5";
    private boolean mFirst = true;
    /**
     * Stays null until getData succeeds. The logo, add, and share handlers check it before use.
     */
    private StoreInfoBean mStoreInfoBean;
    /**
     * Store id from the launch Intent, used both to fetch the store and in the share link.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_mall_info);
        // mId must be read before the own-store check below and before getData, which both use it.
        mId = getIntent().getStringExtra(EXTRA_STR_ID);
        // The add button is shown only when the logged-in user's store id equals the viewed store
        // id. A null storeId always hides it. INVISIBLE keeps its space in the toolbar.
        String storeId = GlobalMember.getInstance().getUserBean().getStoreId();
        if (storeId != null && storeId.equals(mId)) {
            mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
            mTvRight.setVisibility(View.VISIBLE);
        } else {
            mTvRight.setVisibility(View.INVISIBLE);
        }
        mTvOtherRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_goods_info_share, 0, 0, 0);
        JView.visible(mTvOtherRight);
        initToolBar("店铺主页");
        // A grade outside 2 to 4 matches no case, so mMemberType keeps its default 0.
        int gradeId = GlobalMember.getInstance().getUserBean().getGradeId();
        switch (gradeId) {
            case 2:
                mMemberType = 2;
                break;
            case 3:
                mMemberType = 3;
                break;
            case 4:
                mMemberType = 4;
                break;
        }

        // Initial system-list query. Its sortBy "1" matches the starting mPriceSort, so the first
        // page agrees with the price label before any click.
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", mType);
        bundle1.putString("state", "1");
        bundle1.putString("verify", "1");
        bundle1.putString("sortBy", "1");
        bundle1.putInt("adapterType", 1);
        mSysGoodsFragment = MallGoodsFragment.newInstance(bundle1);

        // Self-goods query built up front so the fragment exists before the rb_goods_3 tab or a
        // status filter is chosen.
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        bundle2.putString("state", "1");
        bundle2.putString("verify", "1");
        bundle2.putString("sortBy", "1");
        bundle2.putInt("adapterType", 2);
        mSelfGoodsFragment = MallGoodsFragment.newInstance(bundle2);

        // Switching goods tabs changes which filter rows are visible, records mType, and reloads
        // the matching fragment. It always uses the current price direction, even if a sales or
        // profit sort was last picked.
        mRgGoods.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_goods_1:
                        mRgStatus.setVisibility(View.GONE);
                        mAllContianer.setVisibility(View.VISIBLE);
                        mRgSort.setVisibility(View.VISIBLE);
                        mType = "5";
                        Bundle bundle = new Bundle();
                        bundle.putString("type", mType);
                        bundle.putString("state", "1");
                        bundle.putString("verify", "1");
                        bundle.putString("sortBy", mPriceSort);
                        bundle.putInt("adapterType", 1);
                        setFragment(mSysGoodsFragment);
                        mSysGoodsFragment.refresh(bundle);
                        // setChecked only marks the price radio as selected. It does not run
                        // onClick, so mPriceSort and its label keep their current direction.
                        mRbSort1.setChecked(true);
                        break;
                    case R.id.rb_goods_2:
                        mRgStatus.setVisibility(View.GONE);
                        mAllContianer.setVisibility(View.GONE);
                        mRgSort.setVisibility(View.VISIBLE);
                        mType = "4";
                        Bundle bundle22 = new Bundle();
                        bundle22.putString("type", mType);
                        bundle22.putString("state", "1");
                        bundle22.putString("verify", "1");
                        bundle22.putString("sortBy", mPriceSort);
                        // adapterType 22 marks the type "4" list. The sort handlers repeat this
                        // choice through their mType check.
                        bundle22.putInt("adapterType", 22);
                        setFragment(mSysGoodsFragment);
                        mSysGoodsFragment.refresh(bundle22);
                        mRbSort1.setChecked(true);
                        break;
                    case R.id.rb_goods_3:
                        // Only grade 3 opens this tab. Other users get a toast while the currently
                        // shown list stays in place.
                        if (mMemberType == 3) {
                            mRgStatus.setVisibility(View.VISIBLE);
                            mAllContianer.setVisibility(View.GONE);
                            mRgSort.setVisibility(View.GONE);
                            mType = "2";
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("type", mType);
                            bundle3.putString("state", "1");
                            bundle3.putString("verify", "1");
                            bundle3.putString("sortBy", mPriceSort);
                            bundle3.putInt("adapterType", 2);
                            setFragment(mSelfGoodsFragment);
                            mSelfGoodsFragment.refresh(bundle3);
                            mRbStatus1.setChecked(true);
                        } else {
                            JToast.show("升级为盟主才能上传自主商品");
                        }
                        break;
                }
            }
        });

        // Each status filter builds a type "2" query for the self-goods fragment. The first two
        // set state "1" or "0" with verify "1". rb_status_3 and rb_status_4 carry only verify
        // ("10" or "2") and their own adapterType. No status query has a sortBy key.
        mRgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                switch (checkedId) {
                    case R.id.rb_status_1:
                        bundle.putString("state", "1");
                        bundle.putString("verify", "1");
                        bundle.putInt("adapterType", 2);
                        break;
                    case R.id.rb_status_2:
                        bundle.putString("state", "0");
                        bundle.putString("verify", "1");
                        bundle.putInt("adapterType", 3);
                        break;
                    case R.id.rb_status_3:
                        bundle.putString("verify", "10");
                        bundle.putInt("adapterType", 4);
                        break;
                    case R.id.rb_status_4:
                        bundle.putString("verify", "2");
                        bundle.putInt("adapterType", 5);
                        break;
                }
                setFragment(mSelfGoodsFragment);
                mSelfGoodsFragment.refresh(bundle);
            }
        });
        // Shows the system list at start, matching the initial mType "5".
        setFragment(mSysGoodsFragment);
        // The observer is subscribed before the first fetch, so a StoreInfoBean posted while that
        // fetch is running still triggers another load.
        initObserver();
        getData();
    }

    /**
     * 替换Fragment的方法
     *
     * @param fragment
     */
    private void setFragment(MallGoodsFragment fragment) {
        // Replaces whatever fragment is in fl_container. The callers run refresh right after
        // commit, which is asynchronous, without waiting for the transaction to execute.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_container, fragment);
        fragmentTransaction.commit();
    }

    private void initObserver() {
        // Any StoreInfoBean posted on the bus, whatever its contents, only triggers a fresh
        // getData. bindUntilEvent(DESTROY) ends the subscription with the activity.
        RxBus.getDefault().toObservable(StoreInfoBean.class)
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<StoreInfoBean>() {
                    @Override
                    public void accept(StoreInfoBean storeInfoBean) throws Exception {
                        getData();
                    }
                });
    }

    @OnClick({R.id.iv_icon, R.id.tv_right, R.id.tv_contact, R.id.tv_other_right, R.id.rb_sort_1, R.id.rb_sort_2
            , R.id.rb_sort_3, R.id.tv_all_push, R.id.tv_all_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the store editor with the loaded store's id. It needs mStoreInfoBean, so it
            // only toasts until the first load succeeds.
            case R.id.iv_icon:
                if (mStoreInfoBean == null) {
                    JToast.show("店铺信息获取失败，请刷新");
                    break;
                }
                launch(mContext, ModifyMallInfoActivity.class, mStoreInfoBean.getId());
                break;
            case R.id.tv_right:
                // Only users that are lords may add goods. The store's verify state then picks the
                // next screen: 0 or 2 opens LordAuthActivity and closes this page, 1 opens
                // AddGoodsActivity, and any other value opens CashResultActivity.
                if (GlobalMember.getInstance().getUserBean().isLord()) {
                    if (mStoreInfoBean == null) {
                        JToast.show("店铺信息获取失败，请刷新");
                        return;
                    } else if (mStoreInfoBean.getVerifyState() == 0 || mStoreInfoBean.getVerifyState() == 2) {
                        launch(mContext, LordAuthActivity.class);
                        finish();
                        return;
                    } else if (mStoreInfoBean.getVerifyState() == 1) {
                        launch(mContext, AddGoodsActivity.class);
                    } else {
                        launch(mContext, CashResultActivity.class);
                    }
                } else {
                    JToast.show("非盟主暂时不能上传自主产品");
                }
                break;
            case R.id.tv_contact:
                // Asks for confirmation first, then dials with ACTION_CALL. Any exception from
                // building or starting the call, such as a missing call permission, is caught and
                // shown as a toast.
                new AlertDialog.Builder(mContext)
                        .setMessage("确定联系客服吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                            .parse("tel:" + mStoreInfoBean.getMemberName()));
                                    mContext.startActivity(intent);
                                } catch (Exception e) {
                                    JToast.show("手机号码异常");
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_other_right:
                showShare();
                break;
            case R.id.rb_sort_1:
                // Worked example: with mPriceSort "1", a click sets it to "2", shows "价格(降序)" and
                // reloads with sortBy "2". The next click goes back to "1" with "价格(升序)". The
                // sales and profit buttons below work the same way with their own pairs.
                if (TextUtils.equals(mPriceSort, "1")) {
                    mPriceSort = "2";
                    mRbSort1.setText("价格(降序)");
                } else {
                    mPriceSort = "1";
                    mRbSort1.setText("价格(升序)");
                }
                Bundle bundleSort1 = new Bundle();
                bundleSort1.putString("type", mType);
                bundleSort1.putString("state", "1");
                bundleSort1.putString("verify", "1");
                bundleSort1.putString("sortBy", mPriceSort);
                // Keeps the adapter of the current tab: 22 while mType is "4", otherwise 1. A sort
                // pressed on the type "2" tab would therefore get adapterType 1.
                bundleSort1.putInt("adapterType", TextUtils.equals(mType, "4") ? 22 : 1);
                setFragment(mSysGoodsFragment);
                mSysGoodsFragment.refresh(bundleSort1);
                break;
            case R.id.rb_sort_2:
                // The sales direction is kept apart from the price and profit directions, so
                // moving between sort buttons does not reset the others.
                if (TextUtils.equals(mSaleSort, "3")) {
                    mSaleSort = "4";
                    mRbSort2.setText("销量(降序)");
                } else {
                    mSaleSort = "3";
                    mRbSort2.setText("销量(升序)");
                }
                Bundle bundleSort2 = new Bundle();
                bundleSort2.putString("type", mType);
                bundleSort2.putString("state", "1");
                bundleSort2.putString("verify", "1");
                bundleSort2.putString("sortBy", mSaleSort);
                bundleSort2.putInt("adapterType", TextUtils.equals(mType, "4") ? 22 : 1);
                setFragment(mSysGoodsFragment);
                mSysGoodsFragment.refresh(bundleSort2);
                break;
            case R.id.rb_sort_3:
                if (TextUtils.equals(mProfitSort, "7")) {
                    mProfitSort = "8";
                    mRbSort3.setText("利润(降序)");
                } else {
                    mProfitSort = "7";
                    mRbSort3.setText("利润(升序)");
                }
                Bundle bundleSort3 = new Bundle();
                bundleSort3.putString("type", mType);
                bundleSort3.putString("state", "1");
                bundleSort3.putString("verify", "1");
                bundleSort3.putString("sortBy", mProfitSort);
                bundleSort3.putInt("adapterType", TextUtils.equals(mType, "4") ? 22 : 1);
                setFragment(mSysGoodsFragment);
                mSysGoodsFragment.refresh(bundleSort3);
                break;
            // Both bulk actions ask for confirmation first and only call the server if the user
            // confirms.
            case R.id.tv_all_push:
                allRecommend();
                break;
            case R.id.tv_all_cancel:
                allCancel();
                break;
        }
    }

    private void allCancel() {
        new AlertDialog.Builder(mContext)
                .setMessage("确定全部取消推荐吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitCancel();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void submitCancel() {
        // Sends an empty parameter map. The server decides which goods are affected.
        String url = "/leji/app/store/removeAllOwnerGoods/v100";
        Map<String, Object> params = new HashMap<>();
        RetrofitUtils.getApi()
                .allCancel(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        // On success the list is reloaded with type "5", adapterType 1 and no
                        // sortBy key. mType and the radio selection are left as they were.
                        JToast.show("全部取消成功");
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("type", "5");
                        bundle3.putString("state", "1");
                        bundle3.putString("verify", "1");
                        bundle3.putInt("adapterType", 1);
                        setFragment(mSysGoodsFragment);
                        mSysGoodsFragment.refresh(bundle3);
                    }
                });
    }

    private void allRecommend() {
        new AlertDialog.Builder(mContext)
                .setMessage("确定全部推荐吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitCommened();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void submitCommened() {
        // Same flow as submitCancel against the join endpoint, with the same reload of the type
        // "5" list on success.
        String url = "/leji/app/store/joinAllOwnerGoods/v100";
        Map<String, Object> params = new HashMap<>();
        RetrofitUtils.getApi()
                .allRecommend(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("全部推荐成功");
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("type", "5");
                        bundle3.putString("state", "1");
                        bundle3.putString("verify", "1");
                        bundle3.putInt("adapterType", 1);
                        setFragment(mSysGoodsFragment);
                        mSysGoodsFragment.refresh(bundle3);
                    }
                });
    }

    //调用ShareSDK官方提供的快捷分享
    private void showShare() {
        // The share title comes from the loaded store's name, so sharing is refused until getData
        // has succeeded.
        if (mStoreInfoBean == null) {
            JToast.show("店铺信息为获取,请重新打开本页面");
            return;
        }
        OnekeyShare onekeyShare = new OnekeyShare();
        // 关闭sso授权
        onekeyShare.disableSSOWhenAuthorize();
        // 标题的内容
        final String shareTitle = mStoreInfoBean.getName();
        // The link carries the current user's share code and the viewed store's id, so each
        // sharer's link carries their own code.
        final String shareUrl = "http://api.shop.example//leji/app/share/shop_detail.html?shareCode=" + GlobalMember
                .getInstance().getUserBean().getShareCode() + "&storeId=" + mId;
        // Fills the share fields for each platform. Weibo gets the title and link joined into the
        // text only. QZone also gets the app name as the site. QQ gets a linked title. WeChat and
        // Moments get a webpage share whose title and text are both the store name. Any other
        // platform gets no fields from this callback.
        onekeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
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
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                } else if (platform.getName().equals(WechatMoments.NAME)) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                }
            }
        });
        // The result toasts are posted with runOnUiThread, so they show on the main thread
        // whichever thread ShareSDK calls back on.
        onekeyShare.setCallback(new PlatformActionListener() {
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
        onekeyShare.show(mContext);
    }

    /**
     * Loads the store with the id from the launch Intent and the current user token. On success it
     * keeps the result in mStoreInfoBean, which the logo, add and share actions need, and fills
     * the header views. It is called once from onCreate and again for each RxBus StoreInfoBean.
     */
    private void getData() {
        String url = "/leji/app/store/getStoreInfo/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", mId);
        params.put("userToken", MyApp.getUserToken());
        RetrofitUtils.getApi()
                .getMyStoreInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<MyStoreBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<MyStoreBean> myStoreBeanResponseBean) throws Throwable {
                        // Each successful load replaces mStoreInfoBean, so later clicks use the
                        // newest store data.
                        mStoreInfoBean = myStoreBeanResponseBean.getData().getStoreInfo();
                        Glide.with(mContext).load(mStoreInfoBean.getBanner()).into(mIvBanner);
                        Glide.with(mContext).load(mStoreInfoBean.getLogo()).into(mIvIcon);
                        mTvName.setText(mStoreInfoBean.getName());
                        mTvBudId.setText("店铺ID:" + mStoreInfoBean.getId());
                    }
                });
    }

    /**
     * Entry point for opening a store page. The id is the only extra the activity reads, and it
     * must be set for getData and the share link to work.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, MallInfoActivity.class);
        intent.putExtra(EXTRA_STR_ID, id);
        context.startActivity(intent);
    }
}
