/*
 * Shows the videos of one category, named by the "id" and "title" extras, in three tabs. Each tab
 * is a VideoListFragment for sort type 0, 1 or 2. The fragments are created once in onCreate and
 * kept in mFragments, whose order is the tab order. The pager adapter reads pages and titles from
 * that list, and TabLayout takes its labels from the adapter through setupWithViewPager.
 */
package com.android.leji.video.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 */
public class VideoListActivity extends BaseActivity {
    private static final String EXTRA_STR_TITLE = "title";
    private static final String EXTRA_STR_ID = "id";
    @BindView(R.id.tab_top)
    TabLayout mTabTop;
    @BindView(R.id.vp_video)
    ViewPager mVpVideo;
    /**
     * Filled once in onCreate. The adapter indexes into this list, so it must be filled before
     * setAdapter.
     */
    private List<VideoListFragment> mFragments=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_video_list);
        String title = getIntent().getStringExtra(EXTRA_STR_TITLE);
        initToolBar(title);
        String id = getIntent().getStringExtra(EXTRA_STR_ID);
        // All three fragments share the same category id and differ only in sort type, which also
        // sets each tab's title.
        VideoListFragment defaultFragment = new VideoListFragment(id, 0);
        VideoListFragment newFragment = new VideoListFragment(id, 1);
        VideoListFragment hotFragment = new VideoListFragment(id, 2);
        mFragments.add(defaultFragment);
        mFragments.add(newFragment);
        mFragments.add(hotFragment);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        mVpVideo.setAdapter(adapter);
        // A limit of 3 covers every other page of the three, so none of them is torn down when
        // switching tabs.
        mVpVideo.setOffscreenPageLimit(3);
        mTabTop.setupWithViewPager(mVpVideo);
    }

    /**
     * SortActivity calls this when a category is tapped. The title becomes the toolbar text.
     */
    public static void launch(Context context, String id, String title) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra(EXTRA_STR_ID, id);
        intent.putExtra(EXTRA_STR_TITLE, title);
        context.startActivity(intent);
    }
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Each tab label comes from its fragment's sort type: "默认", "最新" or "人气".
            return mFragments.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
