/*
 * Runs a store's goods-management screen: a tab bar over a ViewPager of goods-list fragments, plus
 * three radio-group filter bars whose visibility follows the selected tab. onCreate reads the
 * store id from the launching intent and uses the logged-in user's grade to choose three tabs or
 * one. It then fetches store info into mStoreInfoBean, which the add button and sharing read
 * later. Callers register filter listeners through setOnFilterListener, and click handlers push
 * sort or status codes to the listener matching the pressed group. An event-bus subscription jumps
 * to the third tab and third status filter whenever an RxAddGoodsBean is posted.
 */
package com.android.leji.mall.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.bean.StoreInfoBean;
import com.android.leji.mall.bean.RxAddGoodsBean;
import com.android.leji.mine.bean.MyStoreBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.ui.CashResultActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 商城
 */
public class MallInfoActivity3 extends BaseActivity {

    @BindView(R.id.tl_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rg_sys_sort)
    RadioGroup mRgSysSort;
    @BindView(R.id.rb_sys_sort_1)
    RadioButton mRbSysSort1;
    @BindView(R.id.rb_sys_sort_2)
    RadioButton mRbSysSort2;
    @BindView(R.id.rb_sys_sort_3)
    RadioButton mRbSysSort3;
    @BindView(R.id.rg_lead_sort)
    RadioGroup mRgLeadSort;
    @BindView(R.id.rb_lead_sort_1)
    RadioButton mRbLeadSort1;
    @BindView(R.id.rb_lead_sort_2)
    RadioButton mRbLeadSort2;
    @BindView(R.id.rb_lead_sort_3)
    RadioButton mRbLeadSort3;
    @BindView(R.id.rg_status)
    RadioGroup mRgStatus;
    @BindView(R.id.rb_status_1)
    RadioButton mRbStatus1;
    @BindView(R.id.rb_status_2)
    RadioButton mRbStatus2;
    @BindView(R.id.rb_status_3)
    RadioButton mRbStatus3;
    @BindView(R.id.rb_status_4)
    RadioButton mRbStatus4;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * Filter callbacks set by setOnFilterListener; each stays null until registered, and every
     * dispatch checks for null before calling it.
     */
    private OnSystemListener mSystemListener;
    private OnLeaderListener mOnLeaderListener;
    private OnSelfListener mOnSelfListener;
    /**
     * Built in onCreate with matching lengths, because the pager adapter takes its count from
     * mTypes and its titles from mTitle by the same position.
     */
    private String[] mTitle;
    private int[] mTypes;
    /**
     * Current direction code for each sort key: price toggles between 1 and 2, sales between 3 and
     * 4, profit between 7 and 8, matching the ascending/descending labels set in onViewOnClicked.
     */
    private int mPriceSort = 1;
    private int mSaleSort = 3;
    private int mProfit = 7;
    /**
     * Store id from the launch intent; compared with the user's own store id and sent as storeId
     * to the store-info request.
     */
    private String mId;
    /**
     * Stays 0 unless the user's grade id is 2, 3 or 4; only the value 3 changes tabs and
     * endpoints.
     */
    private int mMemberType;

    /**
     * Filled asynchronously by getData and null until that response arrives, so every reader
     * checks it first.
     */
    private StoreInfoBean mStoreInfoBean;
    /**
     * Last sort code dispatched, shared by the system and leader groups; a button flips its
     * direction only if it was also the last one pressed. Starting at 1 means the first price tap
     * sends 2, not 1.
     */
    private int mSort = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_mall_info3);
        initToolBar("商品管理");
        initObserver();
        mId = getIntent().getStringExtra("id");
        String sId = "";
        UserBean userBean = GlobalMember.getInstance().getUserBean();
        if (userBean != null) {
            sId = userBean.getStoreId();
        }

        // The add button appears only when the user's store id equals the opened store's id; a
        // null store id hides it.
        if (sId != null && sId.equals(mId)) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
        } else {
            // INVISIBLE rather than GONE keeps the toolbar's layout space.
            mTvRight.setVisibility(View.INVISIBLE);
        }

        // With no logged-in user the grade counts as 0, which leaves mMemberType at 0 and selects
        // the single-tab layout.
        int gradeId = userBean != null ? userBean.getGradeId() : 0;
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

        // Grade 3 gets three tabs with type codes 5, 4 and 2; the offscreen limit of 3 keeps all
        // three pages alive. Every other member type gets one tab with type code 1.
        if (mMemberType == 3) {
            mTypes = new int[]{5, 4, 2};
            mTitle = new String[]{"智能商品", "盟主库商品", "自主商品"};
            mViewPager.setOffscreenPageLimit(3);
        } else {
            mTypes = new int[]{1};
            mTitle = new String[]{"店铺商品"};
            // The single-tab layout gets a white selection indicator.
            mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
        }
        // Each page is a new MallGoodsFragment2 whose "type" argument is mTypes at that position;
        // FragmentPagerAdapter calls getItem only when no fragment for that position is already
        // attached.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                MallGoodsFragment2 fragment = new MallGoodsFragment2();
                Bundle bundle = new Bundle();
                bundle.putInt("type", mTypes[position]);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }

            @Override
            public int getCount() {
                return mTypes.length;
            }
        });
        // Must follow setAdapter, since the tabs are created from the adapter's count and page
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);

        // Tab 0 shows the system sort bar, tab 1 the leader sort bar and any later tab the status
        // bar; at a later tab a non-grade-3 user gets a toast and the bars stay unchanged.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    mRgSysSort.setVisibility(View.VISIBLE);
                    mRgLeadSort.setVisibility(View.GONE);
                    mRgStatus.setVisibility(View.GONE);
                } else if (position == 1) {
                    mRgSysSort.setVisibility(View.GONE);
                    mRgLeadSort.setVisibility(View.VISIBLE);
                    mRgStatus.setVisibility(View.GONE);
                } else {
                    if (mMemberType == 3) {
                        mRgSysSort.setVisibility(View.GONE);
                        mRgLeadSort.setVisibility(View.GONE);
                        mRgStatus.setVisibility(View.VISIBLE);
                    } else {
                        JToast.show("升级为盟主才能上传自主商品");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Fetched last, after the views it does not touch are set up; the result is only stored,
        // not displayed.
        getData();
    }

    /**
     * Lives until the activity is destroyed. setChecked alone does not fire the ButterKnife click
     * binding, so performClick is also needed to reach onViewOnClicked, which calls the self
     * listener with filter(-1, 10, 3).
     */
    private void initObserver() {
        RxBus.getDefault().toObservable(RxAddGoodsBean.class)
                .compose(RxUtil.<RxAddGoodsBean>io())
                .compose(this.<RxAddGoodsBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<RxAddGoodsBean>() {
                    @Override
                    public void accept(RxAddGoodsBean rxAddGoodsBean) throws Exception {
                        mTabLayout.getTabAt(2).select();
                        mRbStatus3.setChecked(true);
                        mRbStatus3.performClick();
                    }
                });
    }

    /**
     * 获取店铺详情
     */
    private void getData() {
        // Posts the store id and user token; until the response sets mStoreInfoBean, the add
        // button and showShare report it as missing.
        String url = "/leji/app/store/getStoreInfo/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", mId);
        params.put("userToken", MyApp.getUserToken());
        RetrofitUtils.getApi()
                .getMyStoreInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<MyStoreBean>>io())
                .compose(this.<ResponseBean<MyStoreBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<MyStoreBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<MyStoreBean> myStoreBeanResponseBean) throws Throwable {
                        // Keeps only the store info from the response; getData() on the response
                        // is not null-checked here.
                        mStoreInfoBean = myStoreBeanResponseBean.getData().getStoreInfo();
                    }
                });
    }

    /**
     * Static entry point that puts the store id under the "id" extra read by onCreate.
     */
    public static void launch(Context mContext, String id) {
        Intent intent = new Intent(mContext, MallInfoActivity3.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.tv_right, R.id.rb_sys_sort_1, R.id.rb_sys_sort_2, R.id.rb_sys_sort_3, R.id.rb_lead_sort_1,
            R.id.rb_lead_sort_2, R.id.rb_lead_sort_3, R.id.rb_status_1, R.id.rb_status_2, R.id.rb_status_3, R.id.rb_status_4})
    public void onViewOnClicked(View view) {
        // One handler for the add button and every filter button; each sort or status branch
        // forwards codes only to the listener of its own group.
        switch (view.getId()) {
            case R.id.tv_right:
                // Only lord users proceed. Verify state 0 or 2 opens LordAuthActivity and closes
                // this screen, 1 opens AddGoodsActivity, and any other value opens
                // CashResultActivity.
                if (GlobalMember.getInstance().getUserBean().isLord()) {
                    if (mStoreInfoBean == null) {
                        JToast.show("店铺信息获取失败，请刷新");
                        return;
                    }
                    if (mStoreInfoBean.getVerifyState() == 0 || mStoreInfoBean.getVerifyState() == 2) {
                        launch(mContext, LordAuthActivity.class);
                        finish();
                    } else if (mStoreInfoBean.getVerifyState() == 1) {
                        launch(mContext, AddGoodsActivity.class);
                    } else {
                        launch(mContext, CashResultActivity.class);
                    }
                } else {
                    JToast.show("非盟主暂时无法查看货源");
                }

                break;
            // Status buttons send fixed (sort, status, type) triples to the self listener; the
            // type argument is the button's index, 1 to 4.
            case R.id.rb_status_1:
                if (mOnSelfListener != null) {
                    mOnSelfListener.filter(1, 1, 1);
                }
                break;
            case R.id.rb_status_2:
                if (mOnSelfListener != null) {
                    mOnSelfListener.filter(0, 1, 2);
                }
                break;
            case R.id.rb_status_3:
                if (mOnSelfListener != null) {
                    mOnSelfListener.filter(-1, 10, 3);
                }
                break;
            case R.id.rb_status_4:
                if (mOnSelfListener != null) {
                    mOnSelfListener.filter(-1, 2, 4);
                }
                break;
            // Trace: with mSort at 1, a price tap flips mPriceSort from 1 to 2, labels it
            // descending and sends 2. A following sales tap finds mSort at 2, so mSaleSort stays 3
            // and 3 is sent; a second sales tap then flips it to 4.
            case R.id.rb_sys_sort_1:
                if (mSort == 1 || mSort == 2) {
                    mPriceSort = mPriceSort == 1 ? 2 : 1;
                    mRbSysSort1.setText(mPriceSort == 1 ? "价格(升序)" : "价格(降序)");
                }

                mSort = mPriceSort;
                if (mSystemListener != null) {
                    mSystemListener.filter(mPriceSort);
                }
                break;
            case R.id.rb_sys_sort_2:
                if (mSort == 3 || mSort == 4) {
                    mSaleSort = mSaleSort == 3 ? 4 : 3;
                    mRbSysSort2.setText(mSaleSort == 3 ? "销量(升序)" : "销量(降序)");
                }

                mSort = mSaleSort;
                if (mSystemListener != null) {
                    mSystemListener.filter(mSaleSort);
                }
                break;
            case R.id.rb_sys_sort_3:
                if (mSort == 7 || mSort == 8) {
                    mProfit = mProfit == 7 ? 8 : 7;
                    mRbSysSort3.setText(mProfit == 7 ? "利润(升序)" : "利润(降序)");
                }

                mSort = mProfit;
                if (mSystemListener != null) {
                    mSystemListener.filter(mProfit);
                }
                break;
            // The leader buttons share mPriceSort, mSaleSort, mProfit and mSort with the system
            // buttons, so a flip here also changes what the system price button next sends, while
            // only this button's label is updated.
            case R.id.rb_lead_sort_1:
                if (mSort == 1 || mSort == 2) {
                    mPriceSort = mPriceSort == 1 ? 2 : 1;
                    mRbLeadSort1.setText(mPriceSort == 1 ? "价格(升序)" : "价格(降序)");
                }

                mSort = mPriceSort;
                if (mOnLeaderListener != null) {
                    mOnLeaderListener.filter(mPriceSort);
                }
                break;
            case R.id.rb_lead_sort_2:
                if (mSort == 3 || mSort == 4) {
                    mSaleSort = mSaleSort == 3 ? 4 : 3;
                    mRbLeadSort2.setText(mSaleSort == 3 ? "销量(升序)" : "销量(降序)");
                }

                mSort = mSaleSort;
                if (mOnLeaderListener != null) {
                    mOnLeaderListener.filter(mSaleSort);
                }
                break;
            case R.id.rb_lead_sort_3:
                if (mSort == 7 || mSort == 8) {
                    mProfit = mProfit == 7 ? 8 : 7;
                    mRbLeadSort3.setText(mProfit == 7 ? "利润(升序)" : "利润(降序)");
                }

                mSort = mProfit;
                if (mOnLeaderListener != null) {
                    mOnLeaderListener.filter(mProfit);
                }
                break;
        }
    }

    /**
     * 全部推荐
     */
    private void allRecommend() {
        // Asks for confirmation first; only the positive button sends the request, and the
        // negative one just dismisses.
        new AlertDialog.Builder(mContext)
                .setMessage("确定全部推荐吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitCommened();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * The endpoint depends on member type, and the request body is built from an empty map. On a
     * response it toasts success and asks the system listener to reload with sort code 0.
     */
    private void submitCommened() {
        String url;
        if (mMemberType == 3) {
            url = "/leji/app/store/joinAllOwnerGoods/v100";
        } else {
            url = "/leji/app/store/joinHomeStoreGoods/v100";
        }
        Map<String, Object> params = new HashMap<>();
        RetrofitUtils.getApi()
                .allRecommend(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("全部推荐成功");
                        if (mSystemListener != null) {
                            mSystemListener.filter(0);
                        }
                    }
                });
    }

    /**
     * 全部取消
     */
    private void allCancel() {
        // Same confirm-then-submit pattern as allRecommend, leading to submitCancel.
        new AlertDialog.Builder(mContext)
                .setMessage("确定全部取消推荐吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitCancel();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Chooses the removal endpoint by member type like submitCommened; a response toasts success
     * and reloads the system list with sort code 0.
     */
    private void submitCancel() {
        String url;
        if (mMemberType == 3) {
            url = "/leji/app/store/removeAllOwnerGoods/v100";
        } else {
            url = "/leji/app/store/removeAllGoods/v100";
        }
        Map<String, Object> params = new HashMap<>();
        RetrofitUtils.getApi()
                .allCancel(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("全部取消成功");
                        if (mSystemListener != null) {
                            mSystemListener.filter(0);
                        }
                    }
                });
    }

    private void showShare() {
        // Sharing needs the store name from the store-info response, so it stops with a toast
        // until getData has filled mStoreInfoBean.
        if (this.mStoreInfoBean == null) {
            JToast.show("店铺信息为获取,请重新打开本页面");
            return;
        }

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        final String title = mStoreInfoBean.getName();
        // The share link combines a base address, the shop-detail page, the user's share code and
        // this store's id.
        final String url = "http://api.mall-share.example/" + "/leji/app/share/shop_detail.html?shareCode=" +
                GlobalMember.getInstance().getUserBean().getShareCode() + "&storeId=" + mId;

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Each platform gets fields in the form that platform uses: Weibo gets title and
                // link in the text, QZone adds the app name as site, and both WeChat targets share
                // a web page. Platforms not listed get no customized fields.
                if (platform.getName().equals(SinaWeibo.NAME)) {
                    //新浪微博
                    paramsToShare.setText(title + url);
                } else if (platform.getName().equals(QZone.NAME)) {
                    //QQ空间
                    paramsToShare.setTitle(title);
                    paramsToShare.setTitleUrl(url);
                    paramsToShare.setSite(getResources().getString(R.string.app_name));
                    paramsToShare.setSiteUrl(url);
                } else if (platform.getName().equals(QQ.NAME)) {
                    paramsToShare.setTitle(title);
                    paramsToShare.setTitleUrl(url);
                } else if (platform.getName().equals(Wechat.NAME)) {
                    //微信
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(title);
                    paramsToShare.setText(title);
                    paramsToShare.setUrl(url);
                } else if (platform.getName().equals(WechatMoments.NAME)) {
                    //朋友圈
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(title);
                    paramsToShare.setText(title);
                    paramsToShare.setUrl(url);
                }
            }
        });

        // Each toast is posted with runOnUiThread, so it is shown on the main thread whichever
        // thread the share SDK reports from.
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

        oks.show(mContext);
    }

    /**
     * Picks the slot by runtime type: an object implementing OnSystemListener is stored only
     * there, even if it also implements the others. Any other value is cast to OnSelfListener, so
     * null clears that slot and an unrelated object throws ClassCastException.
     */
    public void setOnFilterListener(Object listener) {
        if (listener instanceof OnSystemListener) {
            mSystemListener = (OnSystemListener) listener;
        } else if (listener instanceof OnLeaderListener) {
            mOnLeaderListener = (OnLeaderListener) listener;
        } else {
            mOnSelfListener = (OnSelfListener) listener;
        }
    }

    /**
     * Receives a single sort code: 1 or 2 for price, 3 or 4 for sales, 7 or 8 for profit, and 0
     * after a bulk recommend or cancel.
     */
    public interface OnSystemListener {
        void filter(int sort);
    }

    /**
     * Receives the same price, sales and profit codes as OnSystemListener, from the leader sort
     * bar.
     */
    public interface OnLeaderListener {
        void filter(int sort);
    }

    /**
     * Arguments arrive in the order sort, status, type, as fixed triples from the four status
     * buttons.
     */
    public interface OnSelfListener {
        void filter(int sort, int status, int type);
    }
}
