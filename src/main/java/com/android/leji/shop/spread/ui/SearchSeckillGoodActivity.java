/*
 * Shows a search screen for picking one of the store's own goods. It slides in with an animation
 * and returns the chosen good to the caller. onCreate reads the "width" and "id" extras, starts
 * the entry animation once the search bar is first drawn, and wires up the list. Each non-blank
 * edit in the search box restarts paging at page 1 and calls search(). search() fills the adapter
 * ten items per page. Tapping a row posts the choice on the RxBus and then opens
 * AddSecKillActivity or closes, depending on mType. Cancelling runs the exit animation, and back()
 * posts RESTORE_UI and finishes without a transition.
 */
package com.android.leji.shop.spread.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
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
import com.android.leji.mall.adapter.SpecTagAdapter;
import com.android.leji.mall.bean.SpecBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.adapter.SecKillToGoodAdapter;
import com.android.leji.shop.spread.bean.AddItemRedBean;
import com.android.leji.shop.spread.bean.CouponToGoodBean;
import com.android.leji.views.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fyales.tagcloud.library.TagCloudLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/**
 * Describe:搜索载体
 */

public class SearchSeckillGoodActivity extends BaseActivity {

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.cet_search)
    ClearEditText mCetSearch;
    @BindView(R.id.ll_serarch_layout)
    LinearLayout mLlSearchLayout;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;


    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    //搜索适配器
    private SecKillToGoodAdapter mAdapter;
    //当前页码
    private int mPage = 1;
    //根布局平移距离
    private int mTranslateY;
    //搜索框长度
    private int mProWidth;


    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rlayout_top)
    RelativeLayout mRlTop;
    /**
     * Last non-blank text typed into the search box. search() always sends this value, so
     * load-more pages reuse the query that produced page one.
     */
    private String mKeyWord;
    @BindView(R.id.space_view)
    View mSpaceView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_search_seckill_good);
        // Distance the root layout slides up during the entry animation: 50 dp as converted by
        // Jdp2px.dip2px.
        mTranslateY = Jdp2px.dip2px(mContext, 50);

        // Starting width of the search bar, taken from the caller's "width" extra (0 if absent).
        // The animation shrinks it from this value.
        mProWidth = getIntent().getIntExtra("width", 0);
        // Read from the "id" extra, defaulting to 0. A value of 0 takes the seckill branch in the
        // item click handler; any other value takes the prize-good branch.
        mType = getIntent().getIntExtra("id",0);
        onUiReady();
        initView();
    }

    //选择类型 0:秒杀
    private int mType;

    /**
     * 初始化view
     */
    private void initView() {
        // The editable box is shown and the static search label hidden straight away, before the
        // entry animation reaches its first frame.
        mTvSearch.setVisibility(View.GONE);
        mCetSearch.setVisibility(View.VISIBLE);
        //设置recycler属性
        mAdapter = new SecKillToGoodAdapter(R.layout.listview_select_goods);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 1 dp gap above every row, including the first one.
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 1)));
        mRecyclerView.setAdapter(mAdapter);
        //item点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponToGoodBean item = mAdapter.getItem(position);
                //单选处理
                if (mCheckPosition != -1 && mCheckPosition != position) {
                    mAdapter.getItem(mCheckPosition).setChecked(false);
                    mAdapter.notifyItemChanged(mCheckPosition);
                }

                if (!item.isChecked()) {
                    item.setChecked(true);
                    mAdapter.notifyItemChanged(position);
                }
                mCheckPosition = position;
                // Seckill flow. The good's id is posted under SELECT_SEC_KILL_GOOD before any
                // navigation, so listeners receive it even if the user later backs out of the spec
                // dialog.
                if (mType == 0){
                    ResponseBean<Long> responseBean = new ResponseBean<>();
                    responseBean.setCode(Constants.SELECT_SEC_KILL_GOOD);
                    responseBean.setData(mAdapter.getItem(position).getId());
                    RxBus.getDefault().post(responseBean);
                    // With exactly one SKU there is nothing to choose, so the screen jumps
                    // straight to AddSecKillActivity with that SKU. A null, empty or multi-SKU
                    // list opens the spec dialog instead.
                    if (item.getSkuList() != null && item.getSkuList().size() == 1) {
                        //跳转
                        AddSecKillActivity.launch(mContext, item, item.getSkuList().get(0));
                        finish();
                    } else {
                        //弹框
                        showSpec(item);
                    }
                } else {
                    // Any other mType: the good's id and name are packed into an AddItemRedBean,
                    // that bean is posted on the RxBus, and the screen closes.
                    AddItemRedBean redBean = new AddItemRedBean();
                    redBean.setGoodsId(item.getId());
                    redBean.setGoodsName(item.getName());
                    ResponseBean<AddItemRedBean> responseBean = new ResponseBean<>();
                    responseBean.setCode(Constants.SEARCH_SELECT_PRIZE_GOOD);
                    responseBean.setData(redBean);
                    RxBus.getDefault().post(redBean);
                    finish();
                }
            }
        });

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before calling search(). If the request fails, the error
                // handler in search() steps mPage back so a retry asks for the same page.
                mPage++;
                search();
            }
        }, mRecyclerView);

        //输入监听
        mCetSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String s1 = s.toString();
                // A non-blank query shows the list, hides the tap-to-close space view, and
                // restarts from page 1. Clearing the box hides the list but leaves the old results
                // in the adapter.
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
    //选中的位置
    private int mCheckPosition = -1;

    /**
     * 显示规格选择框
     *
     * @param item
     */
    private void showSpec(CouponToGoodBean item) {
        // Opens a bottom dialog listing the good's SKUs as tags. Picking a tag opens
        // AddSecKillActivity with that SKU and closes both the dialog and this screen.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_seckill_to_spec, null, false);
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_bottom)
                .setView(view).create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so with bottom gravity the dialog spans
        // the full screen width along the bottom edge.
        lp.width = -1;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        TagCloudLayout tagLayout = view.findViewById(R.id.layout_spec);
        final SpecTagAdapter tagAdapter = new SpecTagAdapter(mContext);
        tagLayout.setAdapter(tagAdapter);
        List<SpecBean> skuList = item.getSkuList();
        // A null or empty SKU list leaves the tag cloud blank, and the dialog then has nothing to
        // pick.
        if (skuList != null && skuList.size() > 0) {
            tagAdapter.setNewData(skuList);
        }
        tagAdapter.setOnTagItemClickListener(new SpecTagAdapter.OnTagItemClickListener() {
            @Override
            public void onItemClick(SpecBean specBean, int position) {
                // Highlights the tapped tag in white on black and resets the others to black on
                // gray. This relies on each child of the tag layout being a LinearLayout whose
                // first child is the TextView.
                for (int i = 0; i < tagLayout.getChildCount(); i++) {
                    LinearLayout childAt = (LinearLayout) tagLayout.getChildAt(i);
                    TextView tv = (TextView) childAt.getChildAt(0);
                    if (position == i) {
                        tv.setTextColor(Color.WHITE);
                        tv.setBackgroundResource(R.drawable.shape_100_black);
                    } else {
                        tv.setTextColor(Color.BLACK);
                        tv.setBackgroundResource(R.drawable.shape_100_gray);
                    }
                }
                //跳转
                dialog.dismiss();
                // The tag position indexes getSkuList() directly, because the tag adapter was
                // filled with that same list.
                AddSecKillActivity.launch(mContext, item, item.getSkuList().get(position));
                finish();
            }
        });
    }


    /**
     * 搜索
     */
    private void search() {
        // Requests one page of ten goods for mKeyWord and mPage. The subscription is dropped when
        // the activity is destroyed.
        String url = "/leji/api/v1/store/goods/ownerGoods";
        RetrofitUtils.getApi().searchCouponToGoods(url, MyApp.getUserToken(), mKeyWord, mPage, 10)
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<CouponToGoodBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<CouponToGoodBean>> listResponseBean) throws Throwable {
                        List<CouponToGoodBean> data = listResponseBean.getData();
                        //第一页
                        if (mPage == 1) {
                            mAdapter.setNewData(data);
                            mCheckPosition = -1;
                            if (data.size() == 0){
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        //加载更多的处理
                        if (mAdapter.getData().size() >= mPage * 10) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Undoes the increment made by load-more so the failed page is asked for
                        // again. Page 1 is never decremented below 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * The cancel button and the empty space view below the box both exit the same way: the reverse
     * animation, which ends in back().
     */
    @OnClick({R.id.tv_cancel, R.id.space_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel: {
                //返回
                startAnimation(false);
                break;
            }
            case R.id.space_view:{
                //返回
                startAnimation(false);
                break;
            }
        }
    }


    /**
     * 监听ui
     */
    private void onUiReady() {
        mSearchLayout.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself before doing anything else, so the entry
                        // animation starts only once, on the first pre-draw after layout.
                        mSearchLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        //开启动画
                        startAnimation(true);
                        return true;
                    }
                });

    }

    /**
     * @param enter 进入or退出
     */
    private void startAnimation(final boolean enter) {
        // Shared by entry (progress 0 to 1) and exit (progress 1 to 0). Every frame sets
        // translation, root height, search bar width and alpha from the same progress value.
        mSearchLayout.setVisibility(View.VISIBLE);
        ValueAnimator animator;
        if (enter) {
            animator = ValueAnimator.ofFloat(0, 1);
        } else {
            animator = ValueAnimator.ofFloat(1, 0);
        }
        // Both directions run for 200 ms.
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();

                /** rootlayout */
                //设置根布局Y轴平移
                mRootLayout.setTranslationY((-progress) * mTranslateY);

                //根布局高度动态设置
                ViewGroup.LayoutParams layoutParams = mRootLayout.getLayoutParams();
                int screenHeight = JWindows.getDisplayMetrics(mContext).heightPixels;
                // The root is made taller by mTranslateY so its bottom still reaches the screen
                // edge after being shifted up by that amount.
                layoutParams.height = screenHeight + mTranslateY;
                mRootLayout.setLayoutParams(layoutParams);

                /** searchlayout */
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                        mLlSearchLayout.getLayoutParams();
                // The bar narrows by progress × 60 dp. For example, if mProWidth is 900 px and 60
                // dp converts to 180 px, the width goes from 900 at progress 0 to 720 at progress
                // 1.
                params.width = (int) (mProWidth -
                        progress * Jdp2px.dip2px(mContext, 60));
                mLlSearchLayout.setLayoutParams(params);

                //透明度处理
                mSearchLayout.setAlpha(progress);
                mRlTop.setAlpha(progress);


                //完成动画的处理(进入)

                if (enter) {
                    // The title and back arrow are hidden only when entry reaches exactly 1.0. The
                    // exact equality holds because ValueAnimator ends on the final value.
                    if (progress == 1.0f) {
                        //隐藏title和back
                        mTvTitle.setVisibility(View.INVISIBLE);
                        mTvLeft.setVisibility(View.INVISIBLE);

                    }
                    // During entry, progress is 0 only at the start. That frame shows the cancel
                    // button and edit box and opens the keyboard.
                    if (progress == 0.0f) {

                        //弹出软键盘
                        mTvCancel.setVisibility(View.VISIBLE);
                        mTvSearch.setVisibility(View.GONE);
                        mCetSearch.setVisibility(View.VISIBLE);
                        mCetSearch.requestFocus();
                        mCetSearch.setSelection(0);
                        JWindows.showSoftInput(mContext, mCetSearch);

                    }
                }

                //完成动画的处理(退出)
                if (!enter) {
                    // Exit reaches 0 on its last frame. That frame restores the title bar, hides
                    // the keyboard, and leaves through back().
                    if (progress == 0.0f) {
                        //隐藏了，显示
                        mTvCancel.setVisibility(View.INVISIBLE);
                        mCetSearch.setVisibility(View.GONE);
                        mTvTitle.setVisibility(View.VISIBLE);
                        mTvLeft.setVisibility(View.VISIBLE);
                        mTvSearch.setVisibility(View.VISIBLE);
                        //键盘收起
                        JWindows.hideSoftInput(mContext, mCetSearch);
                        back();
                    }
                }

            }
        });
        animator.start();
    }

    /**
     * 发送返回事件并关闭页面
     */
    private void back() {
        // Posts RESTORE_UI with no data so a listener can restore its own UI. It then finishes
        // with a zero-length transition, so only the exit animation above is seen.
        ResponseBean<Object> responseBean = new ResponseBean<>();
        responseBean.setCode(Constants.RESTORE_UI);
        RxBus.getDefault().post(responseBean);
        finish();
        overridePendingTransition(0,0);
    }


    /**
     * 分隔线
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {

        /**
         * Vertical gap in pixels added above each item.
         */
        private int mSpace = 0;

        /**
         * @param space 分隔线的像素 单位px
         */
        public ItemDivider(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = mSpace;
        }
    }


}
