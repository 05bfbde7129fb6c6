/*
 * Hosts a two-page message screen behind a TabLayout: a recent contacts list from the IM kit and a
 * system message list. The unread flag starts from the launch extra and is passed to the pager
 * adapter. Each onResume then asks the server for the current unread status and rebuilds every
 * tab's custom view from it. setUpTabBadge relies on mFragments and the adapter's tabs lining up
 * index by index.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.mine.adapter.SimpleFragmentPagerAdapter;
import com.android.leji.mine.bean.MessageStatusBean;
import com.android.leji.mine.util.TabLayoutWidth;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.retrofit.SilentCallBack;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
    List<Fragment> mFragments = new ArrayList<>();  //将fragment装进列表中
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private String[] mTitles;
    private SimpleFragmentPagerAdapter mPagerAdapter;
    private List<String> mPageTitleList = new ArrayList<>();//页卡标题集合
    private Boolean hsUnread;
    private TextView tv_tab_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_notice);
        initToolBar("消息");
        // A conversation with one fixed user id is deleted, if present, each time the screen
        // opens, so it doesn't show in the recent contacts page.
        YWIMCore imCore = MyApp.mIMKit.getIMCore();
        YWConversation conversation = imCore.getConversationService().getConversationByUserId("乐迹管家");
        IYWConversationService conversationService = imCore.getConversationService();
        if (conversation != null){
            conversationService.deleteConversation(conversation);
        }
        // Fragment order matches mPageTitleList: index 0 is the IM conversation list and index 1
        // is system messages.
        mFragments.add(MyApp.mIMKit.getConversationFragment());
        mFragments.add(new SystemMessageFragment());
        mPageTitleList.add("最近联系人");  //页卡标题
        mPageTitleList.add("系统消息");
        hsUnread = getIntent().getBooleanExtra("flag", false);
        mPagerAdapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager(), mFragments, mPageTitleList, hsUnread);
        mViewPager.setAdapter(mPagerAdapter);
        //关联ViewPager
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        TabLayoutWidth.reflex(mTabLayout, 45);//设置tablayout tab的宽度
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the badges are refreshed each time it comes back
        // to the foreground.
        getMessage();
    }

    private void getMessage() {
        preLoad();
        String url = "/leji/app/message/getUserUnReadMessageStatus/v100";
        // getBody(null) adds no request parameters; the response only updates hsUnread and
        // rebuilds the tabs.
        RetrofitUtils.getApi().getMessageStatus(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<MessageStatusBean>>io())
                .compose(this.<ResponseBean<MessageStatusBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SilentCallBack<ResponseBean<MessageStatusBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<MessageStatusBean> messageStatusBeanResponseBean) throws Throwable {
                        hsUnread = messageStatusBeanResponseBean.getData().hasUnread();
                        setUpTabBadge();
                    }
                });
    }

    private void setUpTabBadge() {
        // Loops over mFragments' size, so each page index needs a tab; the old custom view is
        // pulled out of its parent before the new one is set.
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            if(customView != null) {
                ViewParent parent = customView.getParent();
                if(parent != null) {
                    ((ViewGroup) parent).removeView(customView);
                }
            }
            // hsUnread picks the adapter overload: getTabItemView(i) when there is unread, and
            // getTabItemView(i, false) otherwise.
            if (hsUnread) {
                tab.setCustomView(mPagerAdapter.getTabItemView(i));
            } else {
                tab.setCustomView(mPagerAdapter.getTabItemView(i, hsUnread));
            }
        }
        // Marks the current tab's newly set view as selected so it keeps the selected look after
        // the rebuild.
        mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).getCustomView().setSelected(true);
        // Loading ends only here, after a response has rebuilt the tabs.
        postLoad();
    }

    public static void launch(Context context, boolean flag) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }
}
