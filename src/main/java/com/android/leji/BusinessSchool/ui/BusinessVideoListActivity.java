/*
 * Shows one tab and one video list page for each child category of a parent class. On create it
 * reads the class id, type and title from the intent and requests the categories. Each category
 * gets a tab and a BusinessVideoListFragment, and the tab whose name matches the title is
 * selected. Each onResume reloads the user's store info to refresh flag, which is passed with the
 * category list to the channel manager screen. When that screen returns RESULT_OK, its name
 * becomes the new title and the categories are fetched again. mTypeList and mFragments are filled
 * together, so the same index refers to the same category in both.
 */
package com.android.leji.BusinessSchool.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JSharedPreferenceUtil;
import com.android.leji.BusinessSchool.bean.SchoolInfoTypeBean;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.bean.ShopInfoBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.util.TabLayoutWidth;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessVideoListActivity extends BaseActivity {

    @BindView(R.id.manage_channel_ib)
    ImageButton ib_channel;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Parent class id, sent as "parentId" when the categories are requested.
     */
    private int mClassId;
    /**
     * mTitle is the tab name to select after each load and can be replaced by the channel manager
     * result; parentName keeps the first title for the toolbar.
     */
    private String mTitle, parentName;
    private int mType;
    /**
     * One fragment per entry of mTypeList, at the same index.
     */
    private List<BusinessVideoListFragment> mFragments = new ArrayList<>();
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    private List<SchoolInfoTypeBean> mTypeList;
    private MyViewPagerAdapter mAdapter;
    /**
     * Request code that onActivityResult matches to recognise the channel manager's reply.
     */
    public static final int CHANNERL_ORDER = 0x01;
    /**
     * Whether the user's store has CMS access, taken from the store info response; false until
     * that response arrives.
     */
    private boolean flag;
    /**
     * Text of the most recently selected tab, passed to the channel manager.
     */
    private String currentName;

    @OnClick(R.id.manage_channel_ib)
    public void manage() {
        // Passes the selected tab index, so the other screen can show the current choice; its
        // result returns under CHANNERL_ORDER.
        ChannelManagerActivity.launch(BusinessVideoListActivity.this, mTypeList, mTabLayout.getSelectedTabPosition(), mClassId,
                CHANNERL_ORDER, flag, currentName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_business_video_list);
        mTitle = getIntent().getStringExtra("name");
        parentName = mTitle;
        // Missing int extras default to 0 for both type and classId.
        mType = getIntent().getIntExtra("type", 0);
        mClassId = getIntent().getIntExtra("classId", 0);
        initToolBar(mTitle == null ? "" : mTitle);
        // The list must exist before getTypeData, which clears it first.
        mTypeList = new ArrayList<>();
        getTypeData();
    }

    /**
     * Both lists are cleared before the request, so a reload replaces the categories instead of
     * appending to them.
     */
    private void getTypeData() {
        Map<String, Object> params = new HashMap<>();
        mFragments.clear();
        mTypeList.clear();
        params.put("type", mType);
        params.put("parentId", mClassId);
        RetrofitUtils
                .getApi()
                .getIndexSchoolInfoType(API.GET_SCHOOL_TYPE_INDEX, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<SchoolInfoTypeBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<SchoolInfoTypeBean>> typeResponseBean) throws Throwable {
                        // The server's order of categories sets the order of tabs and pages.
                        mTypeList.addAll(typeResponseBean.getData());
                        //添加标签页
                        for (int i = 0; i < mTypeList.size(); i++) {
                            TabLayout.Tab tab = mTabLayout.newTab();
                            tab.setText(mTypeList.get(i).getName());
                            mTabLayout.addTab(tab);
                            // The id and type are turned into strings because the fragment reads
                            // its arguments as strings.
                            BusinessVideoListFragment fragment = BusinessVideoListFragment.newInstance(mTypeList.get(i).getId() + "", mTypeList.get(i).getType() + "");
                            mFragments.add(fragment);
                        }
                        // Tells the pager that mFragments changed so it creates the new pages.
                        mAdapter.notifyDataSetChanged();
                        // More than four categories, e.g. 6, makes the tabs scroll and shows the
                        // channel button; four or fewer use fixed, filling tabs with the button
                        // hidden.
                        if (mTypeList.size() > 4) {
                            ib_channel.setVisibility(View.VISIBLE);
                            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        } else {
                            ib_channel.setVisibility(View.GONE);
                            mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                            if (mTypeList.size() == 2) {
                                // The value passed to TabLayoutWidth.reflex shrinks as the tab
                                // count grows: 45 for two tabs, 30 for three, 15 for four.
                                TabLayoutWidth.reflex(mTabLayout, 45);
                            } else if (mTypeList.size() == 3) {
                                TabLayoutWidth.reflex(mTabLayout, 30);
                            } else if (mTypeList.size() == 4) {
                                TabLayoutWidth.reflex(mTabLayout, 15);
                            } else if (mTypeList.size() == 1) {
                                // A single tab falls back to scrolling mode; zero categories keep
                                // fixed mode with no width change.
                                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            }
                        }
                        // Selects the tab whose name equals mTitle; if several match, the last one
                        // wins, and with no match the pager stays where it is.
                        if (mTitle != null && !mTitle.equals("")) {
                            for (int i = 0; i < mTypeList.size(); i++) {
                                if (mTitle.equals(mTypeList.get(i).getName())) {
                                    mViewPager.setCurrentItem(i);
                                }
                            }
                        } else {
                            mViewPager.setCurrentItem(0);
                        }

                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                    }
                });
        // A new adapter is installed on every load, so the pager reads the freshly filled lists.
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is cast to String; tab texts come from category names.
                currentName = (String) tab.getText();
                // The toolbar always shows the parent name, whichever tab is chosen.
                tv_title.setText(parentName);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Links tab clicks and pager swipes; tab labels are taken from the adapter's getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Starts this screen with the three extras that onCreate reads back.
     */
    public static void launch(Context context, int classId, String name, int type) {
        Intent intent = new Intent(context, BusinessVideoListActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Serves pages straight from mFragments and titles from mTypeList, so both lists must have the
     * same length.
     */
    private class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {

            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTypeList.get(position).getName();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so flag reflects the latest store info when the user returns to
        // this screen.
        getdata();
    }

    private void getdata() {
        UserBean infoBean = new UserBean();
        try {
            // Fills infoBean from the "USER" preferences; if this throws IllegalAccessException,
            // the bean keeps its defaults and the request is still sent.
            new JSharedPreferenceUtil.Builder().build(mContext, "USER").get(infoBean);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        String url = "/leji/app/store/getStoreInfo/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", infoBean.getStoreId());
        RetrofitUtils
                .getApi()
                .getShopInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShopInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShopInfoBean> shopInfoBeanResponseBean) throws Throwable {
                        // Only flag is taken from the store info; it is read later when the
                        // channel manager is opened.
                        flag = shopInfoBeanResponseBean.getData().getMemberInfo().isHasCms();
                    }

                    // Errors are ignored, so flag keeps its previous value.
                    @Override
                    public void onErrorResponse(Throwable throwable) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the channel manager's reply is handled, and only on RESULT_OK; a cancel leaves the
        // tabs unchanged.
        if (requestCode == CHANNERL_ORDER) {
            if (resultCode == Activity.RESULT_OK) {
                // The name chosen there becomes the tab to select once the categories reload.
                mTitle = data.getStringExtra("name");
                getTypeData();
            }
        }
    }

}
