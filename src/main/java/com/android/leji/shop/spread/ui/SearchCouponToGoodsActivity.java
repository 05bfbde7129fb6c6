/*
 * Lets the user search store goods by keyword and tick which ones a coupon applies to, with a
 * search bar that animates in when the screen opens and out when it closes. On creation it reads
 * the starting search-box width and the ids already selected from the intent, then runs the enter
 * animation once the first frame is about to draw. Non-blank typed text resets to page 1 and
 * queries the server ten items per page. Results are marked checked against mCheckList before
 * display, and further pages load on scroll. Each tap toggles an item, updates mCheckList and
 * posts the item on RxBus. Cancel, back or tapping the space view run the exit animation, which
 * posts a restore event and finishes the activity.
 */
package com.android.leji.shop.spread.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JString;
import com.android.common.JWindows;
import com.android.common.Jdp2px;
import com.android.common.RxBus;
import com.android.common.widget.SimpleTextWatcher;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.adapter.CouponToGoodsAdapter;
import com.android.leji.shop.spread.bean.CouponToGoodBean;
import com.android.leji.views.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定商品
 */

public class SearchCouponToGoodsActivity extends BaseActivity {
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.ll_serarch_layout)
    LinearLayout mLlSearchLayout;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.cet_search)
    ClearEditText mCetSearch;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;
    @BindView(R.id.rlayout_top)
    RelativeLayout mRlTop;
    @BindView(R.id.space_view)
    View mSpaceView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    private CouponToGoodsAdapter mAdapter;
    /**
     * Starting width of the search box in pixels, read from the intent. The animation shrinks it
     * by up to 60dp.
     */
    private int mProWidth;
    /**
     * Distance in pixels the root layout slides up at full animation progress, set to 50dp in
     * onCreate.
     */
    private int mTranslateY;
    /**
     * One-based page number. It is reset to 1 for a new keyword, incremented on load-more and
     * rolled back when a later page fails.
     */
    private int mPage = 1;
    private String mKeyWord;
    /**
     * Ids of the selected goods. The click handler and the result mapping in search() share it,
     * and after extractViewInfoFromBundle it is never null.
     */
    private List<Long> mCheckList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_search_coupon_to_goods);
        initToolBar("指定商品");
        mTranslateY = Jdp2px.dip2px(mContext, 50);

        // Must run before the first animation frame, because the update listener reads mProWidth.
        extractViewInfoFromBundle(getIntent());
        onUiReady();
        initView();
    }

    private void initView() {
        mTvSearch.setVisibility(View.GONE);
        mCetSearch.setVisibility(View.VISIBLE);

        mAdapter = new CouponToGoodsAdapter(R.layout.listview_select_goods);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 1)));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponToGoodBean item = (CouponToGoodBean) adapter.getItem(position);
                // Flips the item's flag first, so the branch below sees the new state.
                item.setChecked(!item.isChecked());
                Long itemId = Long.valueOf(item.getId());
                if (item.isChecked()) {
                    // The contains check keeps ids unique even if the same good appears on several
                    // result pages.
                    if (!mCheckList.contains(itemId)) {
                        mCheckList.add(itemId);
                    }
                } else {
                    // itemId is a boxed Long, so this calls remove(Object) and deletes by value,
                    // not by index.
                    mCheckList.remove(itemId);
                }
                adapter.notifyItemChanged(position);

                // Other screens listening on RxBus receive the toggled item under
                // COUPON_CHECK_CHANGE so they can mirror the selection.
                ResponseBean<CouponToGoodBean> responseBean = new ResponseBean<>();
                responseBean.setCode(Constants.COUPON_CHECK_CHANGE);
                responseBean.setData(item);
                RxBus.getDefault().post(responseBean);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // onErrorResponse undoes this increment, so a retried load-more asks for the same
                // page again.
                mPage ++;
                search();
            }
        }, mRecyclerView);

        mCetSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String s1 = s.toString();
                // Blank text sends no request; it only hides the list and shows the space view.
                // Any non-blank change starts a fresh page-1 search.
                if (!JString.isBlank(s1)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mSpaceView.setVisibility(View.GONE);

                    mKeyWord = s1;
                    mPage = 1;
                    search();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mSpaceView.setVisibility(View.VISIBLE);
                }
            }
        });




    }



    private void search() {
        String url = "/leji/api/v1/store/goods";
        // The page size of 10 here must match the 10 used in the load-more check in
        // onNextResponse.
        RetrofitUtils.getApi().searchCouponToGoods(url, MyApp.getUserToken(), mKeyWord, mPage,10)
        .compose(RxUtil.<ResponseBean<List<CouponToGoodBean>>>io())
                .map(new Function<ResponseBean<List<CouponToGoodBean>>, ResponseBean<List<CouponToGoodBean>>>() {
                    @Override
                    public ResponseBean<List<CouponToGoodBean>> apply(ResponseBean<List<CouponToGoodBean>> listResponseBean) throws Exception {
                        // Re-applies earlier selections: any result whose id is in mCheckList is
                        // set checked, so ticks survive new keywords and further pages. Each
                        // result is compared against every stored id.
                        List<CouponToGoodBean> data = listResponseBean.getData();
                        int dataSize = data.size();
                        for (int i = 0; i < dataSize; i++) {
                            long beanId = data.get(i).getId();
                            if (mCheckList != null && mCheckList.size() > 0) {
                                int hasSize = mCheckList.size();
                                for (int j = 0; j < hasSize; j++) {
                                    long hasId = mCheckList.get(j);
                                    if (hasId == beanId) {
                                        data.get(i).setChecked(true);
                                    }
                                }
                            }
                        }
                        return listResponseBean;
                    }
                })
        .compose(this.<ResponseBean<List<CouponToGoodBean>>>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new CallBack<ResponseBean<List<CouponToGoodBean>>>(){


            @Override
            public void onNextResponse(ResponseBean<List<CouponToGoodBean>> listResponseBean) throws Throwable {
                List<CouponToGoodBean> data = listResponseBean.getData();
                // Page 1 replaces the list, and an empty first page also installs the empty-state
                // layout. Later pages are appended.
                if (mPage == 1) {
                    if (data.size() > 0) {
                        mAdapter.setNewData(data);
                    } else {
                        mAdapter.setNewData(data);
                        mAdapter.setEmptyView(R.layout.layout_empty_view);
                    }
                } else {
                    mAdapter.addData(data);
                }
                // More pages are assumed while the list holds at least page×10 items. For example,
                // on page 2 with 20 items loading continues, but with 17 items load-more ends.
                if (mAdapter.getData().size() >= mPage * 10) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                super.onErrorResponse(throwable);
                // Page 1 is never decremented, so mPage stays at least 1.
                if (mPage > 1) {
                    mPage--;
                }
                mAdapter.loadMoreFail();
            }
        });
    }


    /**
     * Cancel and a tap on the space view both play the exit animation, which ends by finishing the
     * activity.
     */
    @OnClick({R.id.tv_cancel, R.id.space_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                startAnimation(false);
                break;
            case R.id.space_view:
                startAnimation(false);
                break;
            default:
                break;
        }
    }

    private void extractViewInfoFromBundle(Intent intent) {
        // Requires a bundle extra named "id". A missing "width" key yields 0.
        mProWidth = intent.getBundleExtra("id").getInt("width");
        String jsonId = intent.getStringExtra("checkList");
        if (!JString.isBlank(jsonId)) {
            Gson gson = new Gson();
            // checkList is a JSON array of numbers such as "[3,7]"; a blank value leaves the list
            // to be created empty below.
            mCheckList = gson.fromJson(jsonId, new TypeToken<List<Long>>(){}.getType());
        }
        if (mCheckList == null)
            mCheckList = new ArrayList<>();
    }


    private void onUiReady() {
        // Waits until layout has happened so the views have sizes. The listener removes itself so
        // the enter animation runs only once, and returning true lets that frame draw.
        mSearchLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mSearchLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                startAnimation(true);
                return true;
            }
        });
    }

    /**
     * Drives one progress value over 200ms, rising from 0 to 1 on enter and falling from 1 to 0 on
     * exit. Every view change below is a function of that value.
     */
    private void startAnimation(final boolean enter) {
        mSearchLayout.setVisibility(View.VISIBLE);
        ValueAnimator animator ;
        if (enter) {
            animator= ValueAnimator.ofFloat(0, 1);
        } else {
            animator= ValueAnimator.ofFloat(1, 0);
        }
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float  progress = (float) animation.getAnimatedValue();

                // With mTranslateY of 50dp, progress 0.5 lifts the root by 25dp. The height is
                // extended by the same amount so no gap shows at the bottom after the shift.
                mRootLayout.setTranslationY(-progress * mTranslateY);
                ViewGroup.LayoutParams layoutParams = mRootLayout.getLayoutParams();
                layoutParams.height = JWindows.getDisplayMetrics(mContext).heightPixels + mTranslateY;
                mRootLayout.setLayoutParams(layoutParams);


                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLlSearchLayout.getLayoutParams();
                // Example: with mProWidth 1000px on a 3x screen, 60dp is 180px, so the box narrows
                // from 1000px at progress 0 to 820px at progress 1.
                params.width = (int) (mProWidth - Jdp2px.dip2px(mContext, 60) * progress);
                mLlSearchLayout.setLayoutParams(params);

                mSearchLayout.setAlpha(progress);
                mRlTop.setAlpha(progress);

                if (enter) {
                    // At the end of the enter animation the toolbar title and left text are
                    // hidden, since the search bar now covers them.
                    if (progress == 1) {
                        mTvTitle.setVisibility(View.INVISIBLE);
                        mTvLeft.setVisibility(View.INVISIBLE);
                    }
                    // The enter animator starts at 0, so this setup can run on an early frame,
                    // focusing the field and opening the keyboard.
                    if(progress == 0) {
                        mTvCancel.setVisibility(View.VISIBLE);
                        mTvSearch.setVisibility(View.GONE);
                        mCetSearch.setVisibility(View.VISIBLE);
                        mCetSearch.requestFocus();
                        mCetSearch.setSelection(0);
                        JWindows.showSoftInput(mContext, mCetSearch);
                    }
                }

                // The last exit frame restores the toolbar, hides the keyboard and then calls
                // back(), which finishes the activity.
                if (!enter && progress == 0) {
                    mTvCancel.setVisibility(View.INVISIBLE);
                    mCetSearch.setVisibility(View.GONE);
                    mTvTitle.setVisibility(View.VISIBLE);
                    mTvLeft.setVisibility(View.VISIBLE);
                    mTvSearch.setVisibility(View.VISIBLE);
                    JWindows.hideSoftInput(mContext,mCetSearch);
                    back();
                }
            }
        });
        animator.start();
    }

    /**
     * Puts a gap of mSpace pixels above every list item, set to 1dp in initView.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;
        public ItemDivider(int space) {
            this.mSpace = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = mSpace;
        }
    }

    /**
     * Posts RESTORE_UI with no data so the screen underneath can restore its own views, then
     * finishes.
     */
    private void back() {
        ResponseBean<Object> objectResponseBean = new ResponseBean<>();
        objectResponseBean.setCode(Constants.RESTORE_UI);
        RxBus.getDefault().post(objectResponseBean);
        finish();
    }

    @Override
    protected void onPause() {
        // Turns off the system transition so it does not stack on the custom search-bar animation.
        overridePendingTransition(0,0);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // super is not called here. The exit animation closes the screen through back() once
        // progress reaches 0.
        startAnimation(false);
    }

}
