/*
 * Shows the shared-mall goods categories as scrollable tabs over a ViewPager, plus a drop-down
 * grid of the same categories. getData requests classes with parentId 0, puts a "首页" entry at the
 * front of the shared mData list, and refreshes the pager. It also builds a 4-column
 * GoodTypeAdapter over that same list. Because the pager, tabs and grid all index one list, a grid
 * position, a tab index and a page number always match. The drop-down panel llayout_pd opens and
 * closes by animating its layout height. isAnimating blocks overlapping toggles, and showIbtn
 * flips the arrow rotation, overlay visibility and isFold each time an animation is created.
 */
package com.android.leji.shop.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.widget.JViewPager;
import com.android.leji.R;
import com.android.leji.adapter.GoodTypeAdapter;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.GoodSourceClassBean;
import com.androidkun.xtablayout.XTabLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodSourceActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    JViewPager mViewPager;
    @BindView(R.id.llayout_pd)
    LinearLayout llayout_pd;
    @BindView(R.id.rlayout_pd)
    RelativeLayout rlayout_pd;
    @BindView(R.id.rl_sort_pd)
    RecyclerView rl_sort_pd;
    @BindView(R.id.view_pop)
    View viewpop;
    @BindView(R.id.tv_arrow)
    TextView mTvArrow;
    private GoodTypeAdapter adapter;
    private MyViewPagerAdapter mAdapter;

    /**
     * Target height for the opening animation, in pixels. getHeight sets it right before each open
     * or close.
     */
    private int mFoldedViewMeasureHeight;
    private float mDensity;

    private boolean isFold = false; // 分类面板是否展开
                                    // true展开 false 关闭
    // 当前是否正在折叠或展开

    boolean isAnimating = false;
    /**
     * One list shared by reference with MyViewPagerAdapter and, after loading, with
     * GoodTypeAdapter. Changing it in place is what lets notifyDataSetChanged refresh the pager.
     */
    private List<GoodSourceClassBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_goods_source);
        initToolBar("共享商城");
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mData);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //同步分类列表的选中项
                adapter.setselectitem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);


        getData();


    }


    @OnClick({R.id.tv_search, R.id.rlayout_pd, R.id.view_pop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                launch(mContext, ShareShopSearchActivity.class);
                break;
            case R.id.rlayout_pd://下拉框
                if (!isAnimating) {
                    isAnimating = true;
                    getHeight();
                    //判读从不可见变为可见
                    if (llayout_pd.getVisibility() == View.GONE) {
                        animateOpen(llayout_pd);
                    } else {
                        animateClose(llayout_pd);
                    }

                }

                break;
            case R.id.view_pop:
                //点击弹窗事件结束
                animateClose(llayout_pd);
                break;
        }
    }


    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", 0);
        RetrofitUtils.getApi().getGoodsClassByParentId(API.GOODS_CLASS_BY_PARENTID, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<GoodSourceClassBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<GoodSourceClassBean>> listResponseBean) throws Throwable {
                        // Clearing first means a repeated response rebuilds the list instead of
                        // appending duplicates.
                        mData.clear();

                        // The synthetic first entry occupies position 0, which MyViewPagerAdapter
                        // maps to GoodsSourceHomeFragment. Server categories follow from position
                        // 1.
                        GoodSourceClassBean bean = new GoodSourceClassBean();
                        bean.setName("首页");
                        mData.add(bean);
                        mData.addAll(listResponseBean.getData());
                        mAdapter.notifyDataSetChanged();
                        //给数据源
                        adapter = new GoodTypeAdapter(mContext, mData);
                        rl_sort_pd.setLayoutManager(new GridLayoutManager(mContext, 4));
                        rl_sort_pd.setAdapter(adapter);
                        adapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {//设置点击事件监听
                            @Override
                            public void onItemClick(View view, int position) {
                                // Grid positions equal pager positions because both read mData, so
                                // choosing a grid cell jumps straight to that tab's page.
                                mViewPager.setCurrentItem(position);
                                //点击一个事件后将页面改为关闭
                                if (!isAnimating) {
                                    isAnimating = true;
                                    animateClose(llayout_pd);
                                }
                            }
                        });
                    }
                });
    }

    //箭头的 旋转度数
    private void showIbtn() {
        // isFold true means the panel was open, so this call is closing it. The overlay is hidden
        // and the arrow rotated back. The flag is then inverted for the next call.
        if (isFold) { // 关闭
            viewpop.setVisibility(View.GONE);
            rlayout_pd.setRotation(360);
        } else { // 打开
            viewpop.setVisibility(View.VISIBLE);
            rlayout_pd.setRotation(-90);

        }
        isFold = !isFold;
    }


    /**
     * 获取展开后的高度（屏幕高度）
     */
    private void getHeight() {
        // The open height comes from the display metrics alone: on a 1080×1920 screen,
        // mFoldedViewMeasureHeight becomes 1920. The measure call above does not change that
        // value.
        mDensity = getResources().getDisplayMetrics().density;
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llayout_pd.measure(width, height);

        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int h = outMetrics.heightPixels;

        mFoldedViewMeasureHeight = h;
    }


    /**
     * 展开分类面板
     */
    private void animateOpen(final LinearLayout llSortClass) {
        llSortClass.setVisibility(View.VISIBLE);
        // The panel is made visible before growing from height 0 to the full screen height.
        // Otherwise the first animation frames would not be drawn.
        ValueAnimator animator = createDropAnimator(llSortClass, 0, mFoldedViewMeasureHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        animator.start();
    }

    /**
     * 折叠并隐藏分类面板
     */
    private void animateClose(final LinearLayout llSortClass) {
        // Closing starts from the panel's current laid-out height, so a panel still mid-way
        // through opening shrinks from where it is.
        int origHeight =
                llSortClass.getHeight();
        ValueAnimator animator = createDropAnimator(llSortClass, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting GONE only after the height reaches 0 is what makes the next toggle tap
                // choose animateOpen.
                llSortClass.setVisibility(View.GONE);
                isAnimating = false;
            }
        });
        animator.start();
    }


    /**
     * 展开和折叠的高度动画
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        // Every animation created, opening or closing, flips the arrow and overlay through
        // showIbtn. Calling this outside animateOpen/animateClose would put isFold out of step
        // with the panel.
        showIbtn();
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the interpolated integer straight into the layout height and
                // reapplies the params, which triggers a new layout pass.
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Being static, the adapter holds no reference to the activity. It reads the activity's list
     * directly, so getCount follows mData after notifyDataSetChanged.
     */
    private static class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<GoodSourceClassBean> data;

        public MyViewPagerAdapter(FragmentManager fm, List<GoodSourceClassBean> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Page 0 always gets the home fragment, and every later page gets a category fragment.
            // Each fragment receives its category id under "id".
            if (position == 0) {
                fragment = new GoodsSourceHomeFragment();
            } else {
                fragment = new GoodsSourceFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putLong("id", data.get(position).getId());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return data.get(position).getName();
        }
    }
}
