/*
 * Shows a collapsing search header for orders over a goods list. A tap on tv_search calls
 * startAnimator(true), which slides the root layout up, narrows the search bar and reveals the
 * input box and shadow. Cancel, a tap on the shadow, or a tap on the root while open runs the same
 * animation in reverse. Text typed into the box reaches getData through the text watcher, and
 * getData replaces the adapter's data. mOpen is shared state between the click handlers and the
 * per-frame animation listener.
 */
package com.android.leji.shop.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JString;
import com.android.common.JWindows;
import com.android.common.Jdp2px;
import com.android.common.widget.SimpleTextWatcher;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.adapter.MallGoodsListAdapter;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.views.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderManageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.cet_search)
    ClearEditText mCetSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.ll_serarch_layout)
    LinearLayout mLlSearchLayout;
    @BindView(R.id.ll_top_layout)
    LinearLayout mLlTopLayout;
    @BindView(R.id.view_shadow)
    View mViewShadow;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayouut;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;


    private MallGoodsListAdapter mAdapter;
    private int mAdapterType;

    /**
     * Pixel size of 50dp, set in onCreate; used both as the upward translation and as the extra
     * height given to the root layout.
     */
    private int mTranslateY;
    /**
     * The state last requested from startAnimator; the root-layout click and the end-of-animation
     * checks both read it.
     */
    private boolean mOpen;
    /**
     * Full width of the search bar before any animation; every frame computes the narrowed width
     * from this value, so it must be measured before the first animation runs.
     */
    private int mLayoutWidth;

    private String mKeyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_search_goods_manage);
        initToolBar("搜索订单");
        mTranslateY = Jdp2px.dip2px(mContext, 50);

        // post defers the read until after the first layout pass; reading getMeasuredWidth
        // directly in onCreate would return 0.
        mLlSearchLayout.post(new Runnable() {
            @Override
            public void run() {
                mLayoutWidth = mLlSearchLayout.getMeasuredWidth();
            }
        });

        initView();
        initEvent();
    }


    private void initView() {
        // Gives every row, including the first, a 10dp top gap.
        mRecyclerView.addItemDecoration(new DividerItem(Jdp2px.dip2px(mContext, 10)));
        mAdapter = new MallGoodsListAdapter(R.layout.listview_item_mall_goods, mContext);
        mAdapter.setAdapterType(mAdapterType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEvent() {
        mCetSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String text = s.toString();
                // A blank box, such as the one left after setText("") in startAnimator(true),
                // keeps the shadow covering the list instead of querying.
                if (!JString.isBlank(text)) {
                    mKeyWord = text;
                    getData();
                } else {
                    mViewShadow.setVisibility(View.VISIBLE);
                }
            }
        });

        mViewShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimator(false);
            }
        });
    }

    /**
     * The list holds ten empty GoodsList entries when mKeyWord is not blank; for a blank
     * keyword it stays empty, and setNewData then clears the adapter.
     */
    private void getData() {
        List<GoodsListBean.GoodsList> list = new ArrayList<>();
        if (!JString.isBlank(mKeyWord)) {
            GoodsListBean.GoodsList bean;
            for (int i = 0; i < 10; i++) {
                bean = new GoodsListBean.GoodsList();
                list.add(bean);
            }
        }
        // Hiding the shadow uncovers the list so the new results can be seen and tapped.
        mViewShadow.setVisibility(View.GONE);
        mAdapter.setNewData(list);
    }

    @OnClick({R.id.root_layout, R.id.tv_search, R.id.tv_cancel, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root_layout:
                // The root is only collapsed if it is open, so a tap on it while closed starts no
                // reverse animation.
                if (mOpen) {
                    startAnimator(false);
                }
                break;
            case R.id.tv_search:
                startAnimator(true);
                break;
            case R.id.tv_cancel:
                startAnimator(false);
                break;
            default:
                break;
        }
    }

    /**
     * Runs a 200ms animation from 0 to 1 when opening, or from 1 to 0 when closing, and drives
     * layout changes frame by frame. Views that must be seen during the motion change at the
     * start. Views that must vanish only after it change on the final frame.
     */
    private void startAnimator(boolean open) {
        mOpen = open;
        ValueAnimator animator;
        if (mOpen) {
            mTvCancel.setVisibility(View.VISIBLE);
            mCetSearch.setVisibility(View.VISIBLE);
            mTvSearch.setVisibility(View.GONE);
            // Clearing the text fires the watcher with blank text, which keeps the shadow visible
            // over the previous results.
            mCetSearch.setText("");
            animator = ValueAnimator.ofFloat(0, 1);
            mViewShadow.setVisibility(View.VISIBLE);
        } else {
            animator = ValueAnimator.ofFloat(1, 0);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvLeft.setVisibility(View.VISIBLE);
        }
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                // With mTranslateY at 150px, a progress of 0.5 moves the root up 75px, and a
                // progress of 1 moves it up the full 150px.
                mRootLayouut.setTranslationY(-progress * mTranslateY);
                ViewGroup.LayoutParams layoutParams = mRootLayouut.getLayoutParams();
                // The height is screen height plus the shift on every frame, so when the root is
                // moved up the bottom of the screen is still filled.
                layoutParams.height = JWindows.getDisplayMetrics(mContext).heightPixels + mTranslateY;
                mRootLayouut.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mLlSearchLayout.getLayoutParams();
                // The bar loses up to 60dp, scaled by progress; at a 1000px width and 60dp =
                // 180px, a progress of 0.5 gives 1000 - 90 = 910px.
                params1.width = (int) (mLayoutWidth - Jdp2px.dip2px(mContext,60) * progress);
                mLlSearchLayout.setLayoutParams(params1);

                // ValueAnimator's last frame delivers the exact end value, so these equality
                // checks run once, at the end of the open or close animation.
                if (mOpen && progress == 1) {
                    mTvTitle.setVisibility(View.INVISIBLE);
                    mTvLeft.setVisibility(View.INVISIBLE);
                    mCetSearch.requestFocus();
                    mCetSearch.setSelection(0);
                    JWindows.showSoftInput(mContext, mCetSearch);
                }
                // Closing restores the search button only after the bar has widened back, then
                // hides the keyboard.
                if (!mOpen && progress == 0) {
                    mTvCancel.setVisibility(View.INVISIBLE);
                    mCetSearch.setVisibility(View.GONE);
                    mTvSearch.setVisibility(View.VISIBLE);
                    mViewShadow.setVisibility(View.GONE);
                    JWindows.hideSoftInput(mContext, mCetSearch);
                }
            }
        });
        animator.start();
    }

    private class DividerItem extends RecyclerView.ItemDecoration {
        private int mSpace;

        public DividerItem(int mSpace) {
            this.mSpace = mSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the top offset is set; left, right and bottom keep whatever the base call
            // wrote.
            outRect.top = mSpace;
        }
    }
}
