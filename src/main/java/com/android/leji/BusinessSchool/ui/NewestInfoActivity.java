/*
 * Shows school info categories as tabs over a ViewPager of NewestinfoFragment pages. initView
 * reads classId, type, name and default_flag from the launching Intent and calls getTypeData.
 * getTypeData posts a category request to one of two endpoints and, in the response, fills
 * listtype and mFragments side by side, sets the tab layout and selects the page whose name
 * matches name. ViewPagerAdapter reads those two lists directly, so they must keep the same length
 * and order. The channel button opens ChannelManagerActivity with CHANNERL_ORDER_VIDEO, and its OK
 * result sets name and reloads the categories; onResume refreshes flag, which manage() passes on.
 */
package com.android.leji.BusinessSchool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.android.leji.BusinessSchool.fragment.NewestinfoFragment;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.FramBaseActivity;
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

public class NewestInfoActivity extends FramBaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.manage_channel_ib)
    ImageButton ib_channel;

    /**
     * Request code used both when launching ChannelManagerActivity and when matching its result in
     * onActivityResult.
     */
    public static final int CHANNERL_ORDER_VIDEO = 2;
    /**
     * Categories from the latest response; getPageTitle and the channel manager read it by the
     * same index as mFragments.
     */
    private List<SchoolInfoTypeBean> listtype;
    private ViewPagerAdapter mPagerAdapter;
    private String classId = "";
    private String type;
    /**
     * One fragment per entry of listtype, in the same order; getItem and getCount read this list
     * directly.
     */
    private List<NewestinfoFragment> mFragments = new ArrayList<>();
    /**
     * Set from isHasCms of the store info each time onResume runs; false until that response
     * arrives.
     */
    private boolean flag;
    /**
     * Text of the last selected tab, passed to the channel manager; null until the tab listener
     * first fires.
     */
    private String currentName;
    /**
     * Category name to preselect after loading; it starts from the Intent and is replaced by the
     * channel manager's result, and an empty value selects page 0.
     */
    private String name;
    /**
     * Keeps the Intent's name so the title stays the same after name is replaced by the channel
     * manager's result.
     */
    private String parentName;
    /**
     * Chooses the endpoint in getTypeData and what manage() passes; true unless the Intent carries
     * default_flag false.
     */
    private boolean defaultFlag=true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes before initView, whose getTypeData call sets an adapter on viewpager and a
        // listener on tabLayout at once.
        bind(R.layout.activity_newstinfo);
        initToolBar("");
        initView();
    }

    private void initView() {
        listtype = new ArrayList<>();
        // manage() later runs Integer.parseInt on this value, so it is expected to hold a whole
        // number.
        classId = getIntent().getStringExtra("classId");
        defaultFlag=getIntent().getBooleanExtra("default_flag",true);
        name = getIntent().getStringExtra("name");
        // Copied once here; later changes to name do not affect the title.
        parentName=name;
        type = getIntent().getStringExtra("type");
        //默认分类值
        getTypeData(defaultFlag);
    }

    /**
     * Clears both lists, posts the category request, then builds a fresh adapter and tab listener.
     * The branch is chosen by the field defaultFlag, while flag1 only reaches each
     * NewestinfoFragment.newInstance call.
     */
    private void getTypeData(boolean flag1) {
        // Emptied so a reload from onActivityResult does not append the new categories to the old
        // ones.
        mFragments.clear();
        listtype.clear();
        if(defaultFlag) {
            Map<String, Object> params = new HashMap<>();
            params.put("pageNo", 1);
            // pageNo and pageSize are sent exactly as given; the same two values appear in both
            // branches.
            params.put("pageSize", 0);
            params.put("type", type);
            params.put("parentId", classId);
            RetrofitUtils.getApi().getIndexSchoolInfoType(API.GET_SCHOOL_TYPE_INDEX, RetrofitUtils.getBody(params))
                    .compose(RxUtil.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<List<SchoolInfoTypeBean>>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<List<SchoolInfoTypeBean>> schoolInfoTypeBeanResponseBean) throws Throwable {
                            // Replaces the list object, so getPageTitle reads the new categories
                            // from here on.
                            listtype = schoolInfoTypeBeanResponseBean.getData();
                            for (int i = 0; i < listtype.size(); i++) {
                                TabLayout.Tab tab = tabLayout.newTab();
                                tab.setText(listtype.get(i).getName());
                                tabLayout.addTab(tab);
                                // Id and type are turned into strings with + "" before being
                                // handed to the fragment.
                                NewestinfoFragment fragment = NewestinfoFragment.newInstance(listtype.get(i).getId() + "", listtype.get(i).getType() + "", flag1);
                                mFragments.add(fragment);
                            }
                            // Lets the adapter pick up the new mFragments size; the adapter itself
                            // is the one assigned after subscribing.
                            mPagerAdapter.notifyDataSetChanged();
                            // Over four categories the tabs scroll and the channel button shows.
                            // Otherwise the tabs are fixed and fill the width, and
                            // TabLayoutWidth.reflex gets 45, 30 or 15 for 2, 3 or 4 tabs, so fewer
                            // tabs get the larger value. A single tab switches back to scrollable,
                            // and zero tabs stay fixed with no reflex call.
                            if(listtype.size()>4){
                                ib_channel.setVisibility(View.VISIBLE);
                                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            }else {
                                ib_channel.setVisibility(View.GONE);
                                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                                if(listtype.size()==2){
                                    TabLayoutWidth.reflex(tabLayout,45);
                                }else if(listtype.size()==3){
                                    TabLayoutWidth.reflex(tabLayout,30);
                                }else if(listtype.size()==4){
                                    TabLayoutWidth.reflex(tabLayout,15);
                                }else if(listtype.size()==1){
                                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                }
                            }
                            // The loop does not stop at a match, so the last matching index wins:
                            // if entries 1 and 3 share the name, page 3 is shown. With no match
                            // the current page is left as it is.
                            if(!name.equals("")){
                                for(int i=0;i<listtype.size();i++){
                                    if(name.equals(listtype.get(i).getName())){
                                        viewpager.setCurrentItem(i);
                                    }
                                }
                            }else {
                                viewpager.setCurrentItem(0);
                            }
                        }

                        @Override
                        public void onErrorResponse(Throwable e) {
                            super.onErrorResponse(e);
                        }
                    });
        }else {
            //默认值
            Map<String, Object> params = new HashMap<>();
            params.put("pageNo", 1);
            params.put("pageSize", 0);
            params.put("type", type);
            params.put("parentId", classId);
            // Same handling as the branch above; only the endpoint differs, here
            // API.GET_DEFAULT_HELP_INFO.
            RetrofitUtils.getApi().getIndexSchoolInfoType(API.GET_DEFAULT_HELP_INFO, RetrofitUtils.getBody(params))
                    .compose(RxUtil.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<List<SchoolInfoTypeBean>>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<List<SchoolInfoTypeBean>> schoolInfoTypeBeanResponseBean) throws Throwable {
                            listtype = schoolInfoTypeBeanResponseBean.getData();
                            for (int i = 0; i < listtype.size(); i++) {
                                TabLayout.Tab tab = tabLayout.newTab();
                                tab.setText(listtype.get(i).getName());
                                tabLayout.addTab(tab);
                                NewestinfoFragment fragment = NewestinfoFragment.newInstance(listtype.get(i).getId() + "", listtype.get(i).getType() + "", flag1);
                                mFragments.add(fragment);
                            }
                            mPagerAdapter.notifyDataSetChanged();
                            if(listtype.size()>4){
                                ib_channel.setVisibility(View.VISIBLE);
                                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            }else {
                                ib_channel.setVisibility(View.GONE);
                                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                                if(listtype.size()==2){
                                    TabLayoutWidth.reflex(tabLayout,45);
                                }else if(listtype.size()==3){
                                    TabLayoutWidth.reflex(tabLayout,30);
                                }else if(listtype.size()==4){
                                    TabLayoutWidth.reflex(tabLayout,15);
                                }else if(listtype.size()==1){
                                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                                }
                            }
                            if(!name.equals("")){
                                for(int i=0;i<listtype.size();i++){
                                    if(name.equals(listtype.get(i).getName())){
                                        viewpager.setCurrentItem(i);
                                    }
                                }
                            }else {
                                viewpager.setCurrentItem(0);
                            }
                        }

                        @Override
                        public void onErrorResponse(Throwable e) {
                            super.onErrorResponse(e);
                        }
                    });
        }

        // Built after subscribing, and built anew on every call, so each reload replaces the
        // previous adapter.
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mPagerAdapter);
        // A limit this large keeps every category fragment alive once created instead of
        // recreating pages on swipe.
        viewpager.setOffscreenPageLimit(1000);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is cast to String; the title is always parentName, whichever tab is
                // chosen.
                currentName=(String) tab.getText();
                tv_title.setText(parentName);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Links tab selection to the pager, and the tab titles come from getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
    }

    /**
     * Holds no data of its own; every call reads the outer mFragments and listtype.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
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
            // Indexes listtype by the pager position, which relies on listtype matching mFragments
            // entry for entry.
            return listtype.get(position).getName();
        }
    }

    @OnClick(R.id.manage_channel_ib)
    public void manage() {
        // Passes the categories, selected tab position, classId as an int and the request code.
        // When defaultFlag is true the store flag goes along; otherwise defaultFlag itself, false
        // in that branch, is passed.
        if(defaultFlag){
            ChannelManagerActivity.launch(this, listtype, tabLayout.getSelectedTabPosition(), Integer.parseInt(classId), NewestInfoActivity.CHANNERL_ORDER_VIDEO, flag, currentName);
        }else {
            ChannelManagerActivity.launch(this, listtype, tabLayout.getSelectedTabPosition(), Integer.parseInt(classId), NewestInfoActivity.CHANNERL_ORDER_VIDEO, defaultFlag, currentName);
        }
        
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the channel manager's result with RESULT_OK reloads; the returned "name" becomes
        // the page to preselect.
        if (requestCode == CHANNERL_ORDER_VIDEO) {
            if (resultCode == RESULT_OK) {
                //切换显示的管理页面
                name = data.getStringExtra("name");
                getTypeData(defaultFlag);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the channel manager, so flag is
        // refreshed before the next manage() call.
        getdata();
    }

    private void getdata() {
        UserBean storeInfoBean = new UserBean();
        try {
            // Loads the stored USER preferences into storeInfoBean. On IllegalAccessException the
            // trace is printed and the request still goes out with whatever storeId the bean
            // holds.
            new JSharedPreferenceUtil.Builder().
                    build(mContext, "USER").get(storeInfoBean);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        String url = "/leji/app/store/getStoreInfo/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeInfoBean.getStoreId());
        RetrofitUtils.getApi().getShopInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShopInfoBean>>() {
                    // Errors are ignored, so flag keeps its previous value.
                    @Override
                    public void onErrorResponse(Throwable e) {

                    }

                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShopInfoBean> shopInfoBeanResponseBean) throws Throwable {
                        // Reads the member info's isHasCms into flag, which manage() forwards when
                        // defaultFlag is true.
                        flag = shopInfoBeanResponseBean.getData().getMemberInfo().isHasCms();
                    }
                });
    }

}
