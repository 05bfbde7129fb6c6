/*
 * Shows the store account's balance, trading and withdrawn amounts above a pager with 7-day and
 * 30-day chart tabs. Account figures are loaded on create and reloaded whenever a matching string
 * arrives on the RxBus. The balance from the latest response is stored so the cash entry can pass
 * it on. The header and summary rows each open a related activity.
 */
package com.android.leji.shop.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.RxBus;
import com.android.common.widget.JViewPager;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.StoreAccountInfo;
import com.android.leji.utils.AmountUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class PaymentActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    JViewPager mViewPager;
    @BindView(R.id.tv_cash_price)
    TextView mTvCashPrice;
    @BindView(R.id.tv_trade_price)
    TextView mTvTradePrice;
    @BindView(R.id.tv_already_price)
    TextView mTvAlreadyPrice;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    private String[] mTitles;
    private double mBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_payment);
        initToolBar("我的货款");

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("收支明细");

        // The tab order sets each page's position, so "7天" gets position 0 and "30天" gets position
        // 1.
        mTitles = new String[]{"7天", "30天"};

        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Each page gets a fresh ChartLineFragment whose "id" argument is its tab
                // position.
                ChartLineFragment fragment = new ChartLineFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });

        // The tabs take their labels from getPageTitle, so mTitles drives both the tab text and
        // the page count.
        mTabLayout.setupWithViewPager(mViewPager);

        // Any String posted on the default RxBus reaches this consumer, but only an exact match
        // with "货款提现成功" reloads the account. The subscription ends when the activity is destroyed.
        RxBus.getDefault().toObservable(String.class)
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (TextUtils.equals(s, "货款提现成功")) {
                            getData();
                        }
                    }
                });

        getData();
    }

    /**
     * No error callback is overridden here, so a failed load leaves the earlier figures and
     * mBalance unchanged.
     */
    private void getData() {
        RetrofitUtils.getApi().getStoreAccountInfo(API.STORE_ACCOUNT_INFO, RetrofitUtils.getBody(null))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<StoreAccountInfo>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<StoreAccountInfo> storeAccountInfoResponseBean) throws Throwable {
                        StoreAccountInfo storeAccountInfo = storeAccountInfoResponseBean.getData();
                        // The raw double is kept for the click handler, while the labels get the
                        // text from AmountUtil.getValue.
                        mBalance = storeAccountInfo.getBalance();
                        mTvCashPrice.setText(AmountUtil.getValue(storeAccountInfo.getBalance()));
                        mTvTradePrice.setText(AmountUtil.getValue(storeAccountInfo.getTradingPrice()));
                        mTvAlreadyPrice.setText(AmountUtil.getValue(storeAccountInfo.getWithdrawPrice()));
                    }
                });
    }

    @OnClick({R.id.tv_right, R.id.can_cash_layout, R.id.trade_layout, R.id.already_cash_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                launch(mContext, IncomeActivity.class);
                break;
            case R.id.can_cash_layout:
                // Before the first response arrives, mBalance is still 0.0 and that value is
                // passed on.
                CanCashShopActivity.launch(mContext, mBalance);
                break;
            case R.id.trade_layout:
                launch(mContext, TradingActivity.class);
                break;
            case R.id.already_cash_layout:
                launch(mContext, AlreadyCashActivity.class);
                break;
            default:
                break;
        }
    }
}
