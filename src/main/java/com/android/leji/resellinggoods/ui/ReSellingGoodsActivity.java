/*
 * Shows a paged two-column grid of resale goods, with pull-to-refresh, load-more, sort tabs and a
 * drop-down category panel. Every product query goes through getData, which sends the current
 * checkType, gcId and mPage. Sort, category and refresh handlers therefore only change those
 * fields, reset mPage to 1 and call it. A first-page response replaces the list and toggles the
 * empty view, while later pages append to it. The category grid is filled once by gettypeData.
 * Opening or closing the panel animates the height of llayout_pd and toggles the view_pop overlay,
 * and isAnimating blocks a second toggle while an animation runs.
 */
package com.android.leji.resellinggoods.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.bean.ResellingListBean;
import com.android.leji.resellinggoods.adapters.ReSellingsGoodsAdapter;
import com.android.leji.resellinggoods.adapters.TypeAdapter;
import com.android.leji.resellinggoods.bean.ReSellingDoodsTypeBean;
import com.android.leji.resellinggoods.bean.ReSellingsGoodsBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 复销专区
 */
public class ReSellingGoodsActivity extends BaseActivity {

    @BindView(R.id.rl_main)
    RecyclerView mRlMain;
    @BindView(R.id.swipe_container)
    PtrClassicFrameLayout mSwipeContainer;
    @BindView(R.id.txt_type)
    TextView txt_type;
    @BindView(R.id.txt_all)
    TextView txt_all;
    @BindView(R.id.txt_sale)
    TextView txt_sale;
    @BindView(R.id.rb_sys_sort_1)
    TextView rb_sys_sort_1;

    private List<ReSellingsGoodsBean> reSellingsGoodsBeanList;
    private ReSellingsGoodsAdapter reSellingsGoodsAdapter;
    /**
     * One-based page index sent as pageIndex. Every filter, sort or refresh change resets it to 1
     * before calling getData, and load-more increments it.
     */
    private int mPage = 1;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private ReSellingDoodsTypeBean reSellingDoodsTypeBean;
    @BindView(R.id.llayout_pd)
    LinearLayout llayout_pd;
    private float mDensity;
    /**
     * Target height used when opening the category panel. getHeight stores the display height in
     * pixels here.
     */
    private int mFoldedViewMeasureHeight;
    @BindView(R.id.rl_sort_pd)
    RecyclerView rl_sort_pd;
    @BindView(R.id.view_pop)
    View view_pop;
    /**
     * Records whether view_pop is hidden. showItype flips it each time an open or close animation
     * is created.
     */
    private boolean isFold = false;
    private TypeAdapter adapter;

    /**
     * Sort mode sent to the server: 0 from the all tab, 3 from the sale tab, and 1 or 2
     * alternating on the price tab (1 goes with the price_up icon, 2 with price_down).
     */
    private int checkType=0;
    /**
     * Category id from the type panel. It stays null until a category is tapped, and is then sent
     * with every later query, including after the all tab is pressed.
     */
    private String gcId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_resellinggoods);
        initToolBar("复销专区");
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        reSellingsGoodsAdapter = new ReSellingsGoodsAdapter(R.layout.resellinggoods_item);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mRlMain.setLayoutManager(manager);
        mRlMain.setAdapter(reSellingsGoodsAdapter);

        // Pull-to-refresh restarts from page 1. The refresh indicator is completed in getData's
        // first-page branch.
        mSwipeContainer.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPage = 1;
                getData();
            }
        });

        // Load-more asks for the next page. The page-size check in getData's callback then decides
        // whether the footer keeps offering more.
        reSellingsGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRlMain);
        // The product list and the category list are requested at startup, and both subscriptions
        // end when the activity is destroyed.
        getData();
        gettypeData();
        //item点击
        reSellingsGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes the adapter's current data, which holds all loaded pages
                // one after another.
                String id = reSellingsGoodsAdapter.getData().get(position).getId() + "";
                //复销商品详情
                ReGoodsInfoActivity.launch(mContext, id);
            }
        });
    }

    /**
     * Category list behind TypeAdapter. It is cleared and refilled on each category response, and
     * tapped positions index into it.
     */
    private List<ResellingListBean> mData = new ArrayList<>();

    /**
     * 获取复销商品分类
     */
    private void gettypeData() {
        String typeurl = "/leji/v1/fsGoodsClass/";
        Map<String, Object> params = new HashMap<>();
        RetrofitUtils.getApi().getResetGoodsClass(typeurl, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<ResellingListBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ResellingListBean>> listResponseBean) throws Throwable {
                        // The category adapter and its four-column grid are created only after the
                        // data arrives, so the panel grid is empty until then.
                        mData.clear();
                        mData.addAll(listResponseBean.getData());
                        adapter = new TypeAdapter(mContext, mData);
                        rl_sort_pd.setLayoutManager(new GridLayoutManager(mContext, 4));
                        rl_sort_pd.setAdapter(adapter);
                        adapter.setOnItemClickListener(new TypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // Picking a category closes the panel and reloads from page 1 with
                                // the new gcId. The current checkType is kept.
                                if (!isAnimating) {
                                    isAnimating = true;
                                    animateClose(llayout_pd);
                                }
                                gcId=mData.get(position).getId()+"";
                                mPage = 1;
                                getData();
                            }
                        });
                    }
                });
    }

    /**
     * 获取复销商品列表
     */
    private void getData() {
        String url = "/leji/v1/fsGoods/";
        // preLoad and postLoad bracket the request: postLoad runs on both the success and the
        // error path.
        preLoad();
        final int page = mPage;
        Map<String, Object> params = new HashMap<>();
        // Filters and paging are nested under the single key queryGoodsRequest as a map built by
        // getJson.
        params.put("queryGoodsRequest", getJson(checkType, gcId));
        RetrofitUtils.getApi().getReSellingGoodsList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<ReSellingsGoodsBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ReSellingsGoodsBean>> listResponseBean) throws Throwable {
                        if (page != mPage) {
                            postLoad();
                            return;
                        }
                        reSellingsGoodsBeanList = listResponseBean.getData();
                        // Page 1 (startup, refresh, sort or category change) replaces all items
                        // and shows ll_no_data when the list is empty. Higher pages append.
                        if (mPage <= 1) {
                            if (reSellingsGoodsBeanList.size() <= 0) {
                                ll_no_data.setVisibility(View.VISIBLE);
                            } else {
                                ll_no_data.setVisibility(View.GONE);
                            }
                            reSellingsGoodsAdapter.setNewData(reSellingsGoodsBeanList);
                            if (mSwipeContainer != null && mSwipeContainer.isRefreshing()) {
                                mSwipeContainer.refreshComplete();
                            }
                        } else {
                            reSellingsGoodsAdapter.addData(reSellingsGoodsBeanList);
                        }
                        // Ten items per page is assumed. If the loaded total reaches mPage*10,
                        // another page may exist; otherwise the footer shows the end. Example: on
                        // page 2 with 15 items loaded, 15 < 20, so loadMoreEnd is called.
                        if (reSellingsGoodsAdapter.getData().size() >= (mPage * 10)) {
                            reSellingsGoodsAdapter.loadMoreComplete();
                        } else {
                            reSellingsGoodsAdapter.loadMoreEnd();
                        }
                        postLoad();

                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // On failure the footer switches to its failed state and postLoad still
                        // ends the loading indicator.
                        reSellingsGoodsAdapter.loadMoreFail();
                        if (page == mPage && page > 1) {
                            mPage = page - 1;
                        }
                        if (mSwipeContainer != null && mSwipeContainer.isRefreshing()) {
                            mSwipeContainer.refreshComplete();
                        }
                        postLoad();
                    }
                });
    }

    /**
     * pageSize is fixed at 10, which matches the threshold in getData. gcId is put in even while
     * it is null.
     */
    private Map<String, Object> getJson(int checkType,String gcId) {
        Map<String, Object> param = new HashMap<>();
        param.put("checkType", checkType);
        param.put("pageSize", 10);
        param.put("pageIndex", mPage);
        param.put("gcId",gcId);
        return param;
    }

    @OnClick({R.id.rlayout_type, R.id.rlayout_price, R.id.rlayout_sale, R.id.rlayout_all,R.id.view_pop})
    public void onClickView(View view) {
        // All tab labels are greyed first, and then only the tapped tab is set to black.
        resetText();
        switch (view.getId()) {
            case R.id.view_pop:
                animateClose(llayout_pd);
                break;
            case R.id.rlayout_all:
                txt_all.setTextColor(getResources().getColor(R.color.bg_black));
                checkType=0;
                mPage = 1;
                getData();
                break;
            case R.id.rlayout_sale:
                txt_sale.setTextColor(getResources().getColor(R.color.bg_black));
                checkType=3;
                mPage = 1;
                getData();
                break;
            case R.id.rlayout_price:
                rb_sys_sort_1.setTextColor(getResources().getColor(R.color.bg_black));
                // Coming from the all or sale sort, the first price tap always selects 1. Later
                // taps alternate between 1 and 2, and the arrow icon is swapped to match.
                if (checkType==0||checkType==3){
                    Drawable drawable = getResources().getDrawable(R.drawable.price_up);
                    // Bounds must be set because setCompoundDrawables draws a drawable only within
                    // its bounds.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    rb_sys_sort_1.setCompoundDrawables(null, null, drawable, null);
                    checkType=1;
                }else {
                    if (checkType==1){
                        Drawable drawable = getResources().getDrawable(R.drawable.price_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                drawable.getMinimumHeight());
                        rb_sys_sort_1.setCompoundDrawables(null, null, drawable, null);
                        checkType=2;
                    }else if (checkType==2){
                        Drawable drawable = getResources().getDrawable(R.drawable.price_up);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                drawable.getMinimumHeight());
                        rb_sys_sort_1.setCompoundDrawables(null, null, drawable, null);
                        checkType=1;
                    }
                }

                mPage = 1;
                getData();
                break;
            case R.id.rlayout_type:
                txt_type.setTextColor(getResources().getColor(R.color.bg_black));
                // Taps while a panel animation runs are ignored. The animators' end listeners
                // clear isAnimating again.
                if (!isAnimating) {
                    isAnimating = true;
                    // The open height is refreshed first, and the current visibility of the panel
                    // then picks open or close.
                    getHeight();
                    if (llayout_pd.getVisibility() == View.GONE) {
                        animateOpen(llayout_pd);
                    } else {
                        animateClose(llayout_pd);
                    }
                }
                break;
        }
    }

    private void resetprice(boolean flag) {
    }

    private void resetText() {
        txt_type.setTextColor(getResources().getColor(R.color.font_gray));
        txt_sale.setTextColor(getResources().getColor(R.color.font_gray));
        txt_all.setTextColor(getResources().getColor(R.color.font_gray));
        rb_sys_sort_1.setTextColor(getResources().getColor(R.color.font_gray));
    }


    private void getHeight() {

        // The panel is measured unconstrained, but the value kept for opening is the display
        // height. On a 1080x1920 screen, for example, the panel opens toward 1920 pixels.
        mDensity = getResources().getDisplayMetrics().density;
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        llayout_pd.measure(w, h);
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int height = outMetrics.heightPixels;
        mFoldedViewMeasureHeight = height;
    }

    boolean isAnimating = false;

    /**
     * The view is made visible before animating up from height 0, so each frame's new height is
     * drawn.
     */
    private void animateOpen(LinearLayout view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, 0, mFoldedViewMeasureHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        animator.start();
    }

    /**
     * Runs once per created animation and alternately shows and hides the view_pop overlay. The
     * overlay matches the panel only while opens and closes alternate.
     */
    private void showItype() {
        if (isFold) {
            view_pop.setVisibility(View.GONE);
        } else {
            view_pop.setVisibility(View.VISIBLE);
        }
        // Same as isFold = !isFold.
        isFold = !isFold ? true : false;
    }

    /**
     * Animates from the current laid-out height down to 0. Only when the animation ends is the
     * view hidden and the isAnimating guard released.
     */
    private void animateClose(LinearLayout view) {
        int origHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                isAnimating = false;
            }
        });
        animator.start();
    }

    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        // Building any drop animator toggles the overlay first, so both animateOpen and
        // animateClose flip view_pop.
        showItype();
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        // Each update writes the animated int into the view's layout height, so the panel is
        // resized frame by frame.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
