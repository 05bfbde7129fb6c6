/*
 * Shows a store's goods in a tabbed pager and turns taps on sort and status buttons into filter
 * calls on listeners that the host registers. onCreateView reads the store id from the arguments
 * and picks one page or three from the user's grade. It links the TabLayout to the pager so each
 * later tab change shows the button row for that page, then starts getData. getData stores the
 * store info that addGoods checks, so tapping add before the response arrives only shows a toast.
 * Clicks still update the shared sort state when no listener of that kind has been set through
 * setOnFilterListener; they just notify nobody.
 */
package com.android.leji.shop.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.bean.StoreInfoBean;
import com.android.leji.mall.ui.AddGoodsActivity;
import com.android.leji.mall.ui.LordAuthActivity;
import com.android.leji.mall.ui.MallGoodsFragment2;
import com.android.leji.mall.ui.MallInfoActivity2;
import com.android.leji.mine.bean.MyStoreBean;
import com.android.leji.mine.ui.CashResultActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class MyGoodsFragment extends BaseFragment {
    @BindView(R.id.tl_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rb_sys_sort_1)
    RadioButton mRbSysSort1;
    @BindView(R.id.rb_sys_sort_2)
    RadioButton mRbSysSort2;
    @BindView(R.id.rb_sys_sort_3)
    RadioButton mRbSysSort3;
    @BindView(R.id.rb_lead_sort_1)
    RadioButton mRbLeadSort1;
    @BindView(R.id.rb_lead_sort_2)
    RadioButton mRbLeadSort2;
    @BindView(R.id.rb_lead_sort_3)
    RadioButton mRbLeadSort3;
    @BindView(R.id.rg_sys_sort)
    RadioGroup mRgSysSort;
    @BindView(R.id.rg_lead_sort)
    RadioGroup mRgLeadSort;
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
    /**
     * Goods type code for each pager page, passed to that page as its "type" argument; its length
     * sets the page count, and mTitle must have the same length.
     */
    private int[] mTypes;
    private String[] mTitle;
    private String mId;
    /**
     * Copied from the user's grade only for grades 2, 3 and 4; any other grade leaves it at 0,
     * which takes the single-page branch below.
     */
    private int mMemberType;
    private MallInfoActivity2.OnSystemListener mSystemListener;
    private MallInfoActivity2.OnLeaderListener mOnLeaderListener;
    private MallInfoActivity2.OnSelfListener mOnSelfListener;
    /**
     * Null until getData's response arrives; addGoods treats null as a failed load.
     */
    private StoreInfoBean mStoreInfoBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_goods, null, false);
        bind(view);
        // Requires arguments that hold "id"; the value is sent as storeId in getData.
        mId = getArguments().getString("id");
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
        // Grade 3 gets three pages with types 5, 4 and 2, and an offscreen limit of 3 keeps every
        // page alive while swiping. Every other grade gets one page of type 1.
        if (mMemberType == 3) {
            mTypes = new int[]{5, 4, 2};
            mTitle = new String[]{"智能商品", "盟主库商品", "自主商品"};
            mViewPager.setOffscreenPageLimit(3);
        } else {
            mTypes = new int[]{1};
            mTitle = new String[]{"店铺商品"};
            mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
        }
        // getItem builds a new MallGoodsFragment2 for each position with that position's type; the
        // adapter asks for it only when the child fragment manager does not already hold the page.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
        mTabLayout.setupWithViewPager(mViewPager);
        // Added after setupWithViewPager, so it is not called for the tab selected at start, and
        // the rows' first visibility comes from the layout. Later selections show the system sort
        // row for page 0, the leader sort row for page 1 and the status row for page 2.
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
        getData();
        return view;
    }

    private void getData() {
        String url = "/leji/app/store/getStoreInfo/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", mId);
        params.put("userToken", MyApp.getUserToken());
        // The subscription is bound to DESTROY_VIEW, so a response that comes after the view is
        // destroyed is not delivered and mStoreInfoBean keeps its old value.
        RetrofitUtils.getApi().getMyStoreInfo(url, RetrofitUtils.getBody(params)).compose(RxUtil.<ResponseBean<MyStoreBean>>io()).compose(this.<ResponseBean<MyStoreBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new CallBack<ResponseBean<MyStoreBean>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<MyStoreBean> myStoreBeanResponseBean) throws Throwable {
                mStoreInfoBean = myStoreBeanResponseBean.getData().getStoreInfo();
            }
        });
    }

    @OnClick({R.id.rb_sys_sort_1, R.id.rb_sys_sort_2, R.id.rb_sys_sort_3, R.id.rb_lead_sort_1, R.id.rb_lead_sort_2, R.id.rb_lead_sort_3, R.id.rb_status_1, R.id.rb_status_2, R.id.rb_status_3, R.id.rb_status_4, R.id.ll_add_goods})
    public void onViewOnClicked(View view) {
        // Sort codes come in pairs: 1/2 price, 3/4 sales, 7/8 profit. Tapping the sort that is
        // already active (mSort in its pair) flips its direction and relabels both the system and
        // leader buttons. Tapping a different sort reuses its last direction. From the start state
        // (mSort 1): a price tap flips mPriceSort to 2 and sends 2; a sales tap then sends 3,
        // because mSort 2 is not 3 or 4; a second sales tap flips to 4.
        switch (view.getId()) {
            case R.id.rb_sys_sort_1:
                //价格排序
                if (mSort == 1 || mSort == 2) {//1 按照价格升序 2 按照价格降序
                    mPriceSort = mPriceSort == 1 ? 2 : 1;
                    mRbSysSort1.setText(mPriceSort == 1 ? "价格(升序)" : "价格(降序)");
                    mRbLeadSort1.setText(mPriceSort == 1 ? "价格(升序)" : "价格(降序)");
                }
                mSort = mPriceSort;
                // System-row taps report to mSystemListener; the leader-row cases below share the
                // same state but report to mOnLeaderListener.
                if (mSystemListener != null) {
                    mSystemListener.filter(mPriceSort);
                }
                break;
            case R.id.rb_sys_sort_2:
                //销量
                if (mSort == 3 || mSort == 4) {//3，按照销量升序 4, 按照销量降序
                    mSaleSort = mSaleSort == 3 ? 4 : 3;
                    mRbSysSort2.setText(mSaleSort == 3 ? "销量(升序)" : "销量(降序)");
                    mRbLeadSort2.setText(mSaleSort == 3 ? "销量(升序)" : "销量(降序)");
                }
                mSort = mSaleSort;
                if (mSystemListener != null) {
                    mSystemListener.filter(mSaleSort);
                }
                break;
            case R.id.rb_sys_sort_3:
                //利润
                if (mSort == 7 || mSort == 8) {//7，按照利润升序 8, 按照利润降序
                    mProfit = mProfit == 7 ? 8 : 7;
                    mRbSysSort3.setText(mProfit == 7 ? "利润(升序)" : "利润(降序)");
                    mRbLeadSort3.setText(mProfit == 7 ? "利润(升序)" : "利润(降序)");
                }
                mSort = mProfit;
                if (mSystemListener != null) {
                    mSystemListener.filter(mProfit);
                }
                break;
            // Same toggle as rb_sys_sort_1, so a direction set in one row carries over to the
            // other row.
            case R.id.rb_lead_sort_1:
                //价格排序
                if (mSort == 1 || mSort == 2) {//1 按照价格升序 2 按照价格降序
                    mPriceSort = mPriceSort == 1 ? 2 : 1;
                    mRbLeadSort1.setText(mPriceSort == 1 ? "价格(升序)" : "价格(降序)");
                    mRbSysSort1.setText(mPriceSort == 1 ? "价格(升序)" : "价格(降序)");
                }
                mSort = mPriceSort;
                if (mOnLeaderListener != null) {
                    mOnLeaderListener.filter(mPriceSort);
                }
                break;
            case R.id.rb_lead_sort_2:
                //销量
                if (mSort == 3 || mSort == 4) {//3，按照销量升序 4, 按照销量降序
                    mSaleSort = mSaleSort == 3 ? 4 : 3;
                    mRbLeadSort2.setText(mSaleSort == 3 ? "销量(升序)" : "销量(降序)");
                    mRbSysSort2.setText(mSaleSort == 3 ? "销量(升序)" : "销量(降序)");
                }
                mSort = mSaleSort;
                if (mOnLeaderListener != null) {
                    mOnLeaderListener.filter(mSaleSort);
                }
                break;
            case R.id.rb_lead_sort_3:
                //利润
                if (mSort == 7 || mSort == 8) {//7，按照利润升序 8, 按照利润降序
                    mProfit = mProfit == 7 ? 8 : 7;
                    mRbLeadSort3.setText(mProfit == 7 ? "利润(升序)" : "利润(降序)");
                    mRbSysSort3.setText(mProfit == 7 ? "利润(升序)" : "利润(降序)");
                }
                mSort = mProfit;
                if (mOnLeaderListener != null) {
                    mOnLeaderListener.filter(mProfit);
                }
                break;
            // Each status button sends a fixed triple to mOnSelfListener, whose third value is the
            // button's index from 1 to 4. These buttons leave the sort state untouched.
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
            case R.id.ll_add_goods:

                addGoods();
                break;
        }
    }

    private void addGoods() {
        // Only lords may add goods. Verify state 0 or 2 opens LordAuthActivity and then calls
        // finish, 1 opens AddGoodsActivity, and any other value opens CashResultActivity.
        if (GlobalMember.getInstance().getUserBean().isLord()) {
            if (mStoreInfoBean == null) {
                JToast.show("店铺信息获取失败，请刷新");
            } else {
                if (mStoreInfoBean.getVerifyState() == 0 || mStoreInfoBean.getVerifyState() == 2) {
                    launch(mContext, LordAuthActivity.class);
                    finish();
                } else if (mStoreInfoBean.getVerifyState() == 1) {
                    launch(mContext, AddGoodsActivity.class);
                } else {
                    launch(mContext, CashResultActivity.class);
                }

            }
        } else {
            JToast.show("非盟主暂时不能上传自主产品");
        }
    }
    /**
     * Shared by both sort rows. mSort starts at 1 to match mPriceSort, so the first price tap
     * flips to descending instead of just selecting price.
     */
    private int mPriceSort = 1;
    private int mSaleSort = 3;
    private int mProfit = 7;
    private int mSort = 1;

    /**
     * The checks run in order and each call fills one slot, so a later listener of the same kind
     * replaces the earlier one. An object that implements both the system and leader types is
     * stored only as the system listener. Null falls through to the last branch and clears
     * mOnSelfListener. Any other object is cast to OnSelfListener, and one that is not of that
     * type throws ClassCastException.
     */
    public void setOnFilterListener(Object filterListener) {
        if (filterListener instanceof MallInfoActivity2.OnSystemListener) {
            mSystemListener = (MallInfoActivity2.OnSystemListener) filterListener;
        } else if (filterListener instanceof MallInfoActivity2.OnLeaderListener) {
            mOnLeaderListener = (MallInfoActivity2.OnLeaderListener) filterListener;
        } else {
            mOnSelfListener = (MallInfoActivity2.OnSelfListener) filterListener;
        }
    }

    public interface OnSystemListener {
        void filter(int sort);
    }

    public interface OnLeaderListener {
        void filter(int sort);
    }

    public interface OnSelfListener {
        void filter(int status, int sort, int verifyStatus);
    }

}
