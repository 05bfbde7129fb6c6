/*
 * Shows one customer's detail screen. The customer id arrives as an intent extra set by launch. It
 * is handed to a three-tab pager adapter and posted to the store API, and the returned profile
 * fills the header views. The profile is kept in mInfo, which the info-row click reads to open
 * ClientInfoActivity; until the response arrives, that click does nothing.
 */
package com.android.leji.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.ClientDetailViewPagerAdapter;
import com.android.leji.shop.bean.ClientDetailInfo;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

/**
 * 描    述: 客户详情页
 */

public class ClientDetailActivity extends BaseActivity {
    @BindView(R.id.ic_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_amout)
    TextView mTvAmout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_name)
    TextView mTvName;

    /**
     * Null until getData's response arrives; onViewClicked checks it before use.
     */
    private ClientDetailInfo mInfo;
    private String[] mTitles;
    /**
     * Customer id from the "id" extra; it is 0 when the extra is missing, and that 0 is still sent
     * to the adapter and the API.
     */
    private long mId;
    private ClientDetailViewPagerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_clientdetail);
        initToolBar("客户详情");
        // Must be read before the adapter is built and before getData, since both use it.
        mId = getIntent().getLongExtra("id",0);

        mTitles = new String[]{"客户动态", "订单记录", "常买的商品"};

        mAdapter = new ClientDetailViewPagerAdapter(getSupportFragmentManager(), mTitles,mId);
        mViewPager.setAdapter(mAdapter);

        // The tabs take their labels from the adapter's titles, so this call must follow
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        getData();
    }

    private void getData() {
        String url = "/leji/api/store/getComsumerInfo/v100";
        HashMap<String, Object> params = new HashMap<>();
        params.put("comsumerId", mId);

        // The subscription is dropped when the activity is destroyed, so this callback never
        // writes to the views of a destroyed screen.
        RetrofitUtils.getApi()
                .getComsumerInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<ClientDetailInfo>>io())
                .compose(this.<ResponseBean<ClientDetailInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ClientDetailInfo>>() {
                    @Override
                    public void onNextResponse(ResponseBean<ClientDetailInfo> clientDetailInfoResponseBean) throws Throwable {
                        mInfo = clientDetailInfoResponseBean.getData();

                        Glide.with(mContext).load(mInfo.getAvatar()).apply(DefaultImgUtils.mAvatarOptions)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvIcon);
                        mTvPhone.setText(mInfo.getMobile());
                        mTvBuy.setText(mInfo.getBuyCount()+"次");
                        // A recency of 0 days shows "无" instead of "0天前"; otherwise a recency of 3
                        // becomes "3天前".
                        if(mInfo.getRecencyDay() == 0){
                            mTvTime.setText("无");
                        }else {
                            mTvTime.setText(mInfo.getRecencyDay()+"天前");
                        }
                        // Total spent is formatted by AmountUtil.getValue2 and prefixed with the
                        // yuan sign.
                        mTvAmout.setText("￥"+ AmountUtil.getValue2(mInfo.getTotalPrice()));
                        mTvName.setText(mInfo.getUsername());
                    }
                });
    }

    /**
     * Entry point for other screens; ClientNewActivity calls it with the tapped list item's id.
     */
    public static void launch(Context context, long id) {
        Intent intent = new Intent(context, ClientDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @OnClick({R.id.layout_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_info:
                // Ignores taps made before the profile has loaded.
                if(mInfo != null){
                    ClientInfoActivity.launch(mContext,mInfo.getUsername(),mInfo.getMobile(),mInfo.getGradeName());
                }
                break;
        }
    }
}
