package com.android.leji.mine.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JView;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.retrofit.RxUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyVideoListActivity extends BaseActivity {

    List<MyVideoFragment> mFragments = new ArrayList<>();
    @BindView(R.id.tab_top)
    TabLayout mTabTop;
    @BindView(R.id.pager_video)
    ViewPager mPagerVideo;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    private boolean mEditable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_my_video_list);
        initToolBar("我的视频");
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_top_edt, 0, 0, 0);
        JView.visible(mTvRight);
        mFragments.add(new MyVideoFragment(1, 2));
        mFragments.add(new MyVideoFragment(-1, 1));
        mFragments.add(new MyVideoFragment(-1, 3));
        mFragments.add(new MyVideoFragment(2, 2));
        final String[] mTitle = new String[]{"上线中", "待审核", "未通过", "已下线",};
        mPagerVideo.setOffscreenPageLimit(4);
        mPagerVideo.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // after a rotation the pager shows the fragments made again from the saved state
                MyVideoFragment fragment = (MyVideoFragment) super.instantiateItem(container, position);
                mFragments.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mPagerVideo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mFragments.get(position).getData();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabTop.setupWithViewPager(mPagerVideo);

        RxBus.getDefault().toObservable(MyVideoPagerBean.class)
                .compose(RxUtil.<MyVideoPagerBean>io())
                .compose(this.<MyVideoPagerBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<MyVideoPagerBean>() {
                    @Override
                    public void accept(MyVideoPagerBean myVideoPagerBean) throws Exception {
                        mPagerVideo.setCurrentItem(myVideoPagerBean.index);
                        MyVideoFragment fragment = mFragments.get(myVideoPagerBean.index);
                        fragment.refresh();
                    }
                });
    }

    @OnClick({R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                launch(mContext, ReleaseVideoActivity.class);
                break;
            default:
                break;
        }
    }

    static class MyVideoPagerBean {
        int index = 1;
    }
}
