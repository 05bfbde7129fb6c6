/*
 * Goods picker with tabs. The user's grade decides the tabs, and each tab is a
 * ShopPlateSelectGoodsFragment given a type in its "id" argument. Fragments report selection
 * changes through setSelectedNum, which keeps a count and the label. On submit the checked items
 * are gathered from every fragment's adapter and posted on RxBus as SELECT_GOODS when the count is
 * nonzero. The screen finishes either way.
 */
package com.android.leji.shop.editshop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.GlobalMember;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;

import java.util.ArrayList;
import java.util.List;

public class ShopPlateSelectGoodsActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    private String[] mTitles;
    private int[] mTypes;
    private ArrayList<ShopPlateSelectGoodsFragment> mFragments;
    private MyViewPagerAdapter mAdapter;
    private int mGradeId;
    /**
     * Items checked across all tabs, rebuilt on each submit.
     */
    public List<ShopMultyPlateImgListBean> mCheckList;
    /**
     * Item list passed in through the "id" extra by launch.
     */
    public ArrayList<ShopMultyPlateImgListBean> mHasList;
    /**
     * Running selection count maintained only by setSelectedNum; it decides whether submit posts.
     */
    private int mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_plate_select_goods);
        initToolBar("指定商品");
        mHasList = getIntent().getParcelableArrayListExtra("id");
        mGradeId = GlobalMember.getInstance().getUserBean().getGradeId();
        // Grade 2 or 4 gives one tab of type 4, and grade 3 gives three tabs of types 1, 2 and 3.
        // Any other grade leaves both arrays null, so one of these three grades is needed.
        if (mGradeId == 2 || mGradeId == 4) {
            mTitles = new String[]{"全部商品"};
            mTypes = new int[]{4};
        } else if (mGradeId == 3) {
            mTitles = new String[]{"智能商品", "共享商城", "自主商品"};
            mTypes = new int[]{1, 2, 3};
        }
        mCheckList = new ArrayList<>();
        initFragments();
        // With at most three tabs, a limit of 3 keeps every page alive, so each fragment's adapter
        // and its checked flags remain available to getCheckGoods.
        mViewPager.setOffscreenPageLimit(3);
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }


    private void initFragments() {
        mFragments = new ArrayList<>();
        for (int i = 0; i < mTypes.length; i++) {
            ShopPlateSelectGoodsFragment fragment = new ShopPlateSelectGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", mTypes[i]);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                getCheckGoods();
                // The check uses the count from setSelectedNum, not mCheckList's size. At zero
                // nothing is posted, but the screen still closes.
                if (mCount != 0) {
                    ResponseBean responseBean = new ResponseBean();
                    responseBean.setCode(Constants.SELECT_GOODS);
                    responseBean.setData(mCheckList);
                    RxBus.getDefault().post(responseBean);
                }
                finish();
                break;
        }
    }

    /**
     * Clears mCheckList and refills it with the checked items of each fragment's adapter, in tab
     * order and then in row order.
     */
    private void getCheckGoods() {
        mCheckList.clear();
        for (int i = 0; i < mFragments.size(); i++) {
            ShopPlateSelectGoodsFragment fragment = mFragments.get(i);
            List<ShopMultyPlateImgListBean> data = fragment.mAdapter.getData();
            if (data != null && data.size() > 0) {
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(j).isChecked()) {
                        mCheckList.add(data.get(j));
                    }
                }
            }
        }
    }

    /**
     * Adds i when b is true and subtracts it otherwise. For example, a count of 2 and
     * setSelectedNum(1, false) give 1, and the label is updated.
     */
    public void setSelectedNum(int i, boolean b) {
        if (b) {
            mCount += i;
        } else {
            mCount -= i;
        }
        mTvNum.setText("已选择" + mCount + "件商品");
    }

    /**
     * Serves the prebuilt fragments by index; the page count comes from mTitles, whose length
     * matches mTypes.
     */
    private class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }

    /**
     * Passes the given list under key "id", which onCreate reads into mHasList.
     */
    public static void launch(Context context, ArrayList<ShopMultyPlateImgListBean> mAdapterList) {
        Intent intent = new Intent(context, ShopPlateSelectGoodsActivity.class);
        intent.putParcelableArrayListExtra("id", mAdapterList);
        context.startActivity(intent);
    }

}
