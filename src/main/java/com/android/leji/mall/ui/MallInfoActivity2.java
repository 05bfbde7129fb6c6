/*
 * Manages a store's goods as a tabbed pager of MallGoodsFragment2 pages, one per type code in
 * mTypes: four tabs when the user's grade maps to member type 3, otherwise a single store-goods
 * page. Filter and sort rows above the pager are shown or hidden for the selected tab. Clicks on
 * those rows update toggle state held here and pass integer codes to whichever listener objects
 * were handed to setOnFilterListener. onCreate also subscribes to an RxBus add-goods event that
 * reselects a tab. It also fetches store info into mStoreInfoBean, which the add-goods button and
 * the share flow read before acting.
 */
package com.android.leji.mall.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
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

import com.android.common.JSharedPreferenceUtil;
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

public class MallInfoActivity2 extends BaseActivity {


    @BindView(R.id.rb_sys_sort_1)
    TextView mRbSysSort1;
    @BindView(R.id.rb_sys_sort_2)
    TextView mRbSysSort2;
    @BindView(R.id.rb_sys_sort_3)
    TextView mRbSysSort3;
    @BindView(R.id.rg_sys_sort)
    LinearLayout mRgSysSort;
    @BindView(R.id.rb_status_1)
    RadioButton mRbStatus1;
    @BindView(R.id.rb_status_2)
    RadioButton mRbStatus2;
    @BindView(R.id.rb_status_3)
    RadioButton mRbStatus3;
    @BindView(R.id.rb_status_4)
    RadioButton mRbStatus4;
    @BindView(R.id.rg_status)
    RadioGroup mRgStatus;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tl_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rb_status_1f)
    RadioButton mRbStatus1f;
    @BindView(R.id.rb_status_2f)
    RadioButton mRbStatus2f;
    @BindView(R.id.rb_status_3f)
    RadioButton mRbStatus3f;
    @BindView(R.id.rb_status_4f)
    RadioButton mRbStatus4f;
    @BindView(R.id.rg_statusf)
    RadioGroup mRgStatusf;
    @BindView(R.id.layout_show)
    LinearLayout mShowLayout;
    @BindView(R.id.rb_lead_sort_1)
    TextView mRbLeadSort1;
    @BindView(R.id.rb_lead_sort_2)
    TextView mRbLeadSort2;
    @BindView(R.id.rb_lead_sort_3)
    TextView mRbLeadSort3;
    @BindView(R.id.rg_lead_sort)
    LinearLayout mRgLeadSort;
    @BindView(R.id.tv_add_goods)
    TextView mTvAddGoods;
    /**
     * Each slot holds at most one listener, replaced by later calls to setOnFilterListener; while
     * a slot is null, clicks on its row still change colours, arrows and toggle state but notify
     * nobody.
     */
    private OnSystemListener mSystemListener;
    private OnLeaderListener mOnLeaderListener;
    private OnSelfListener mOnSelfListener;
    private OnFSelfListener mOnFSelfListener;
    /**
     * mTitle and mTypes are parallel arrays indexed by pager position; getCount uses mTypes.length
     * and getPageTitle indexes mTitle, so both must keep the same length.
     */
    private String[] mTitle;
    private int[] mTypes;
    private String mId;
    private StoreInfoBean mStoreInfoBean;

    /**
     * Stays 0 when the grade is not 2, 3 or 4, since the switch has no default; only the value 3
     * selects the four-tab layout.
     */
    private int mMemberType;
    private TextView mLastTv;
    private TextView mLastTvLead;
    /**
     * Sort codes for the smart-goods row: price toggles between 1 and 2, sales between 3 and 4,
     * profit between 7 and 8. Starting at 1, the first price click takes the else branch, shows
     * the down arrow and sends 2; the next click sends 1.
     */
    private int mPriceSort = 1;
    private int mSaleSort = 3;
    private int mProfit = 7;

    /**
     * Shared-goods row uses the same code pairs but starts on the other member of each pair, so a
     * first click here shows the up arrow and sends 1, 3 or 7, the opposite of the smart-goods
     * row.
     */
    private int mPriceSortLead = 2;
    private int mSaleSortLead = 4;
    private int mProfitLead = 8;
    private int mSort = 1;
    private String mSorter = "sellerNum_descend";
    private String mSorterLead = "lead_descend1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_mall_info2);
        initToolBar("商品管理");
        mTvRight.setVisibility(View.VISIBLE);
        // Puts a search icon to the left of the right-hand toolbar text; tapping it reaches the
        // tv_right case of onViewOnClicked.
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_school_search, 0, 0, 0);
        // The subscription is made before the pager exists; its handler reads tabs by position, so
        // it relies on an event arriving only after onCreate has built the tabs.
        initObserver();
        mLastTv = mRbSysSort1;
        mLastTvLead = mRbLeadSort1;
        // Store id passed by launch(); it goes into the getStoreInfo request and into the share
        // URL.
        mId = getIntent().getStringExtra("id");
        UserBean userBean = GlobalMember.getInstance().getUserBean();
        if (userBean != null) {
            userBean.getStoreId();
        }
        // With no logged-in user the grade is treated as 0, so mMemberType keeps its default of 0
        // and the single-page layout is used.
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
        // Page i gets mTypes[i] as its "type" argument, so tab 0 carries type 5 and tab 3 carries
        // type 0.
        if (mMemberType == 3) {
            //服务器的tab顺序倒序4个tab 0-特惠商品 2-自主商品 4-共享商品 5-智能商品
            //智能商品  共享商品  自主商品  特惠商品
            mTypes = new int[]{5, 4, 2, 0};
            mTitle = new String[]{"智能商品", "共享商品", "自主商品", "特惠商品"};
            // A limit of 3 keeps up to three pages on each side alive, so all four pages stay
            // attached and keep their state while the user switches tabs.
            mViewPager.setOffscreenPageLimit(3);
            mTvAddGoods.setVisibility(View.VISIBLE);
        } else {
            mTvAddGoods.setVisibility(View.GONE);
            mShowLayout.setVisibility(View.GONE);
            mTvAddGoods.setVisibility(View.GONE);
            mRgStatusf.setVisibility(View.GONE);
            //只显示店铺商品
            mTypes = new int[]{1};
            mTitle = new String[]{"店铺商品"};
            // Indicator colour is set to white for the single-tab layout.
            mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
        }
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment yet
        // for that position; each new fragment learns its goods type only from the "type" bundle
        // argument.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                MallGoodsFragment2 mallGoodsFragment2 = new MallGoodsFragment2();
                Bundle bundle = new Bundle();
                bundle.putInt("type", mTypes[position]);
                mallGoodsFragment2.setArguments(bundle);
                return mallGoodsFragment2;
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
        // setupWithViewPager creates one tab per page from getPageTitle. The selection listener is
        // attached after that, so the filter rows shown for the first tab come from the layout's
        // initial visibility, not from this listener.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow mTypes order: 0 shows the smart-goods sort row, 1 the
                // shared-goods sort row, 2 the self-goods status row and 3 the special-offer
                // status row. Each branch hides the other three rows.
                int position = tab.getPosition();
                //智能商品
                if (position == 0) {
                    mRgSysSort.setVisibility(View.VISIBLE);
                    mRgLeadSort.setVisibility(View.GONE);
                    mRgStatus.setVisibility(View.GONE);
                    mRgStatusf.setVisibility(View.GONE);
                    //共享商品
                } else if (position == 1) {
                    mRgSysSort.setVisibility(View.GONE);
                    mRgLeadSort.setVisibility(View.VISIBLE);
                    mRgStatus.setVisibility(View.GONE);
                    mRgStatusf.setVisibility(View.GONE);
                    //自主商品
                } else if (position == 2) {
                    // Rows switch only for member type 3; for any other type a toast reports the
                    // upgrade requirement and the visible rows stay as they were.
                    if (mMemberType == 3) {
                        mRgSysSort.setVisibility(View.GONE);
                        mRgLeadSort.setVisibility(View.GONE);
                        mRgStatus.setVisibility(View.VISIBLE);
                        mRgStatusf.setVisibility(View.GONE);
                    } else {
                        JToast.show("升级为盟主才能上传自主商品");
                    }


                    //特惠商品
                } else if (position == 3) {
                    if (mMemberType == 3) {
                        mRgSysSort.setVisibility(View.GONE);
                        mRgLeadSort.setVisibility(View.GONE);
                        mRgStatus.setVisibility(View.GONE);
                        mRgStatusf.setVisibility(View.VISIBLE);
                    } else {
                        JToast.show("升级为盟主才能上传特惠商品");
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
        // The request is asynchronous, so mStoreInfoBean stays null until a response arrives;
        // tv_add_goods and showShare both check for that null.
        getData();
    }

    /**
     * When an RxAddGoodsBean event arrives, the "isflag" value in the "isresel" preferences
     * decides which tab to show. "7" selects tab 3 with status button 3f; any other value,
     * including the "0" default, selects tab 2 with status button 3. The subscription ends on
     * DESTROY.
     */
    private void initObserver() {
        //添加商品后选中对应tab
        RxBus.getDefault().toObservable(RxAddGoodsBean.class)
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<RxAddGoodsBean>() {
                    @Override
                    public void accept(RxAddGoodsBean rxAddGoodsBean) throws Exception {
                        if (new JSharedPreferenceUtil.Builder().build(mContext, "isresel").getString("isflag", "0").equals("7")) {
                            mTabLayout.getTabAt(3).select();
                            //选中特惠商品
                            mRbStatus3f.setChecked(true);
                            // setChecked alone only marks the radio button; performClick also
                            // fires the @OnClick handler, so the page's listener receives
                            // filter(2) here, or filter(-1, 10, 3) in the other branch.
                            mRbStatus3f.performClick();
                        } else {
                            mTabLayout.getTabAt(2).select();
                            //选中自主商品
                            mRbStatus3.setChecked(true);
                            mRbStatus3.performClick();
                        }

                    }
                });
    }

    /**
     * Posts storeId and userToken to getStoreInfo and keeps only the StoreInfo part of the reply.
     * If onNextResponse never runs, mStoreInfoBean stays null and the add-goods button shows the
     * fetch-failed toast.
     */
    private void getData() {
        String url = "/leji/app/store/getStoreInfo/v100";
        Map<String, Object> body = new HashMap<>();
        body.put("storeId", mId);
        body.put("userToken", MyApp.getUserToken());
        RetrofitUtils.getApi().getMyStoreInfo(url, RetrofitUtils.getBody(body))
                .compose(RxUtil.<ResponseBean<MyStoreBean>>io())
                .compose(this.<ResponseBean<MyStoreBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<MyStoreBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<MyStoreBean> myStoreBeanResponseBean) throws Throwable {
                        MyStoreBean data = myStoreBeanResponseBean.getData();
                        mStoreInfoBean = data.getStoreInfo();
                    }
                });
    }

    /**
     * One handler serves every filter, sort and toolbar control, dispatching on the clicked view's
     * id.
     */
    @OnClick({R.id.rb_status_1, R.id.rb_status_2, R.id.rb_status_3, R.id.rb_status_4
            , R.id.rb_sys_sort_1, R.id.rb_sys_sort_2, R.id.rb_sys_sort_3
            , R.id.rb_lead_sort_1, R.id.rb_lead_sort_2, R.id.rb_lead_sort_3
            , R.id.rb_status_1f, R.id.rb_status_2f, R.id.rb_status_3f, R.id.rb_status_4f, R.id.tv_right, R.id.tv_add_goods})
    public void onViewOnClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                launch(mContext, SearchGoodsManageActivity.class);
                break;
            // Adding goods needs a lord user plus loaded store info. Verify state 0 or 2 opens
            // LordAuthActivity, 1 opens AddGoodsActivity with argument 0, and any other value
            // opens CashResultActivity.
            case R.id.tv_add_goods:
                if (GlobalMember.getInstance().getUserBean().isLord()) {
                    if (mStoreInfoBean != null) {
                        //根据店铺信息判断是否认证
                        if (mStoreInfoBean.getVerifyState() == 0 || mStoreInfoBean.getVerifyState() == 2) {
                            //未认证
                            MallInfoActivity2.this.launch(mContext, LordAuthActivity.class);
                            // This activity finishes after starting authentication, so returning
                            // from that screen does not land back on this one.
                            finish();
                        } else if (mStoreInfoBean.getVerifyState() == 1) {
                            //已认证
                            AddGoodsActivity.launch(mContext, 0);
                        } else {
                            //认证中
                            launch(mContext, CashResultActivity.class);
                        }
                    } else {
                        JToast.show("店铺信息获取失败，请刷新");
                    }
                } else {
                    JToast.show("只有盟主才能上传自主商品");
                }
                break;
            // Self-goods row sends (sort, goodsType, status); status always equals the button
            // number, e.g. rb_status_3 sends (-1, 10, 3) and rb_status_4 sends (-1, 2, 4).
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
            // Smart-goods sort labels: resetColor greys all three, then the clicked one is
            // highlighted. Only text colours are reset, so each label keeps its own arrow and
            // toggle value, and returning to a label continues from the direction it last sent.
            case R.id.rb_sys_sort_1:
                //重置其它tab字体颜色
                resetColor();
                mRbSysSort1.setTextColor(Color.parseColor("#222222"));
                if (mPriceSort == 2) {
                    //切换为向上箭头
                    Drawable top = this.getResources().getDrawable(R.drawable.price_up);
                    // setCompoundDrawables draws nothing for a drawable with empty bounds, so the
                    // bounds are set to the drawable's minimum size first.
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    mRbSysSort1.setCompoundDrawables(null, null, top, null);
                    mPriceSort = 1;
                } else {
                    //切换为向下箭头
                    Drawable top2 = this.getResources().getDrawable(R.drawable.price_down);
                    top2.setBounds(0, 0, top2.getMinimumWidth(), top2.getMinimumHeight());
                    mRbSysSort1.setCompoundDrawables(null, null, top2, null);
                    mPriceSort = 2;
                }
                if (mSystemListener != null) {
                    mSystemListener.filter(mPriceSort);
                }
                break;
            case R.id.rb_sys_sort_2:
                //重置其它tab字体颜色
                resetColor();
                mRbSysSort2.setTextColor(Color.parseColor("#222222"));
                if (mSaleSort == 4) {
                    //切换为向上箭头
                    Drawable top = this.getResources().getDrawable(R.drawable.price_up);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    mRbSysSort2.setCompoundDrawables(null, null, top, null);
                    mSaleSort = 3;
                } else {
                    //切换为向下箭头
                    Drawable top2 = this.getResources().getDrawable(R.drawable.price_down);
                    top2.setBounds(0, 0, top2.getMinimumWidth(), top2.getMinimumHeight());
                    mRbSysSort2.setCompoundDrawables(null, null, top2, null);
                    mSaleSort = 4;
                }
                if (mSystemListener != null) {
                    mSystemListener.filter(mSaleSort);
                }
                break;
            case R.id.rb_sys_sort_3:
                //重置其它tab字体颜色
                resetColor();
                mRbSysSort3.setTextColor(Color.parseColor("#222222"));
                // Profit starts at 7, so the first click takes the else branch, shows the down
                // arrow and sends 8.
                if (mProfit == 8) {
                    //切换为向上箭头
                    Drawable top = this.getResources().getDrawable(R.drawable.price_up);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    mRbSysSort3.setCompoundDrawables(null, null, top, null);
                    mProfit = 7;
                } else {
                    //切换为向下箭头
                    Drawable top2 = this.getResources().getDrawable(R.drawable.price_down);
                    top2.setBounds(0, 0, top2.getMinimumWidth(), top2.getMinimumHeight());
                    mRbSysSort3.setCompoundDrawables(null, null, top2, null);
                    mProfit = 8;
                }

                mLastTv = mRbSysSort3;

                if (mSystemListener != null) {
                    mSystemListener.filter(mProfit);
                }
                break;
            // Shared-goods labels mirror the smart-goods row but use their own toggle fields,
            // their own colour reset and mOnLeaderListener, so the two rows never affect each
            // other.
            case R.id.rb_lead_sort_1:
                //重置其它tab字体颜色
                resetleadColor();
                mRbLeadSort1.setTextColor(Color.parseColor("#222222"));
                if (mPriceSortLead == 2) {
                    //切换为向上箭头
                    Drawable top = this.getResources().getDrawable(R.drawable.price_up);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    mRbLeadSort1.setCompoundDrawables(null, null, top, null);
                    mPriceSortLead = 1;
                } else {
                    //切换为向下箭头
                    Drawable top2 = this.getResources().getDrawable(R.drawable.price_down);
                    top2.setBounds(0, 0, top2.getMinimumWidth(), top2.getMinimumHeight());
                    mRbLeadSort1.setCompoundDrawables(null, null, top2, null);
                    mPriceSortLead = 2;
                }

                mLastTvLead = mRbLeadSort1;
                if (mOnLeaderListener != null) {
                    mOnLeaderListener.filter(mPriceSortLead);
                }
                break;
            case R.id.rb_lead_sort_2:
                //重置其它tab字体颜色
                resetleadColor();
                mRbLeadSort2.setTextColor(Color.parseColor("#222222"));
                // mSaleSortLead starts at 4, so the first click shows the up arrow and sends 3,
                // then alternates 4, 3, and so on.
                if (mSaleSortLead == 4) {
                    //切换为向上箭头
                    Drawable top = this.getResources().getDrawable(R.drawable.price_up);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    mRbLeadSort2.setCompoundDrawables(null, null, top, null);
                    mSaleSortLead = 3;
                } else {
                    //切换为向下箭头
                    Drawable top2 = this.getResources().getDrawable(R.drawable.price_down);
                    top2.setBounds(0, 0, top2.getMinimumWidth(), top2.getMinimumHeight());
                    mRbLeadSort2.setCompoundDrawables(null, null, top2, null);
                    mSaleSortLead = 4;
                }
                mLastTvLead = mRbLeadSort2;
                if (mOnLeaderListener != null) {
                    mOnLeaderListener.filter(mSaleSortLead);
                }
                break;
            case R.id.rb_lead_sort_3:
                //重置其它tab字体颜色
                resetleadColor();
                mRbLeadSort3.setTextColor(Color.parseColor("#222222"));
                if (mProfitLead == 8) {
                    //切换为向上箭头
                    Drawable top = this.getResources().getDrawable(R.drawable.price_up);
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    mRbLeadSort3.setCompoundDrawables(null, null, top, null);
                    mProfitLead = 7;
                } else {
                    //切换为向下箭头
                    Drawable top2 = this.getResources().getDrawable(R.drawable.price_down);
                    top2.setBounds(0, 0, top2.getMinimumWidth(), top2.getMinimumHeight());
                    mRbLeadSort3.setCompoundDrawables(null, null, top2, null);
                    mProfitLead = 8;
                }

                if (mOnLeaderListener != null) {
                    mOnLeaderListener.filter(mProfitLead);
                }
                break;
            //特惠商品tab
            case R.id.rb_status_1f:
                if (mOnFSelfListener != null) {
                    mOnFSelfListener.filter(1);
                }
                break;
            case R.id.rb_status_2f:
                if (mOnFSelfListener != null) {
                    mOnFSelfListener.filter(0);
                }
                break;
            case R.id.rb_status_3f:
                if (mOnFSelfListener != null) {
                    mOnFSelfListener.filter(2);
                }
                break;
            case R.id.rb_status_4f:
                if (mOnFSelfListener != null) {
                    mOnFSelfListener.filter(3);
                }
                break;

        }
    }

    //重置智能商品排序tab颜色
    private void resetColor() {
        mRbSysSort1.setTextColor(getResources().getColor(R.color.tv_not_show_color));
        mRbSysSort2.setTextColor(getResources().getColor(R.color.tv_not_show_color));
        mRbSysSort3.setTextColor(getResources().getColor(R.color.tv_not_show_color));
    }

    /**
     * Same reset for the shared-goods labels only; the smart-goods row keeps its colours.
     */
    private void resetleadColor() {
        mRbLeadSort1.setTextColor(getResources().getColor(R.color.tv_not_show_color));
        mRbLeadSort2.setTextColor(getResources().getColor(R.color.tv_not_show_color));
        mRbLeadSort3.setTextColor(getResources().getColor(R.color.tv_not_show_color));
    }

    /**
     * Asks for confirmation first; only the positive button sends the request, and the negative
     * button just closes the dialog.
     */
    private void allRecommend() {
        new AlertDialog.Builder(mContext).setMessage("确定全部推荐吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        submitCommened();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    /**
     * Endpoint depends on member type: type 3 uses joinAllOwnerGoods, all others
     * joinHomeStoreGoods. The body map is empty. On success the smart-goods listener gets code 0,
     * a value none of the sort labels produce (they send 1 to 4, 7 or 8).
     */
    private void submitCommened() {
        String url = "/leji/app/store/joinHomeStoreGoods/v100";
        if (mMemberType == 3) {
            url = "/leji/app/store/joinAllOwnerGoods/v100";
        }
        Map<String, Object> body = new HashMap<>();
        RetrofitUtils.getApi().allRecommend(url, RetrofitUtils.getBody(body))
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
     * Confirmation wrapper for submitCancel, with the same two buttons as allRecommend.
     */
    private void allCancel() {
        new AlertDialog.Builder(mContext).setMessage("确定全部取消推荐吗?")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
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
                }).show();
    }

    /**
     * Same shape as submitCommened with removal endpoints: removeAllOwnerGoods for member type 3,
     * removeAllGoods otherwise. Success also sends code 0 to the smart-goods listener.
     */
    private void submitCancel() {
        String url = "/leji/app/store/removeAllGoods/v100";
        if (mMemberType == 3) {
            url = "/leji/app/store/removeAllOwnerGoods/v100";
        }
        Map<String, Object> body = new HashMap<>();
        RetrofitUtils.getApi().allCancel(url, RetrofitUtils.getBody(body))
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


    /**
     * Sharing needs store info from getData; without it only a toast is shown. The share link
     * combines the user's share code with mId, and the store name is the title.
     */
    private void showShare() {
        if (mStoreInfoBean == null) {
            JToast.show("店铺信息为获取,请重新打开本页面");
        } else {
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();// 关闭sso授权

            // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
            final String shareTitle = mStoreInfoBean.getName();
            final String shareUrl = "http://api.shop.example//leji/app/share/shop_detail.html?shareCode=" + GlobalMember.getInstance().getUserBean().getShareCode() + "&storeId=" + mId;
            //分享内容监听回调
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // Each platform gets its own fields: Weibo gets title and link as one text,
                    // QZone adds site name and site URL, QQ gets title and title link, and both
                    // WeChat targets share a webpage with title, text and URL. Any other platform
                    // gets no changes here.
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
            // Each result toast is posted through runOnUiThread so it shows on the main thread
            // whichever thread the share SDK uses for these callbacks.
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    //错误信息

                    MallInfoActivity2.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JToast.show("分享失败");
                        }
                    });
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    //分享成功
                    MallInfoActivity2.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JToast.show("分享成功");
                        }
                    });
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    //取消

                    MallInfoActivity2.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JToast.show("分享取消");
                        }
                    });
                }
            });
            oks.show(mContext);
        }
    }

    /**
     * Supplies the "id" extra that onCreate reads as the store id.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, MallInfoActivity2.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Slots are checked in a fixed order: System, Leader, Self. An object that implements several
     * of these interfaces is stored only in the first matching slot. Anything matching none falls
     * to the cast to OnFSelfListener. A null argument passes that cast and clears
     * mOnFSelfListener.
     */
    public void setOnFilterListener(Object object) {
        if (object instanceof OnSystemListener) {
            mSystemListener = (OnSystemListener) object;
        } else if (object instanceof OnLeaderListener) {
            mOnLeaderListener = (OnLeaderListener) object;
        } else if (object instanceof OnSelfListener) {
            mOnSelfListener = (OnSelfListener) object;
        } else {
            mOnFSelfListener = (OnFSelfListener) object;
        }
    }


    /**
     * Receives smart-goods sort codes: 1/2 for price, 3/4 for sales, 7/8 for profit, plus 0 after
     * a bulk recommend or cancel.
     */
    public interface OnSystemListener {
        void filter(int sort);
    }

    /**
     * Receives the same code pairs from the shared-goods sort row.
     */
    public interface OnLeaderListener {
        void filter(int sort);
    }

    /**
     * Receives the three values of the self-goods status buttons, in the order sent by the
     * rb_status_1 to rb_status_4 cases.
     */
    public interface OnSelfListener {
        void filter(int sort, int goodsType, int status);
    }

    /**
     * Receives the single status code of the special-offer buttons: 1, 0, 2 or 3.
     */
    public interface OnFSelfListener {
        void filter(int status);
    }


}
