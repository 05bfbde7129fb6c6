/*
 * Shows one top-level goods category as a paged list that can be sorted by price, seller count or
 * profit, where each item can be joined or left as agent. onCreateView wires the list, adapter and
 * listeners; onResume and every sort tap reset to page 1 and call getData, while load-more raises
 * mPage before calling it. The sort key (mSorter), the highlighted header (mLastTv) and mPage are
 * shared by the click handler and getData, so each fetch uses whatever sort and page were set just
 * before it.
 */
package com.android.leji.shop.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.GoodsSourceAdapter;
import com.android.leji.shop.bean.GoodSourceByTopBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSourceFragment extends BaseFragment {
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_profit)
    TextView mTvProfit;
    @BindView(R.id.tv_sale_num)
    TextView mTvSaleNum;
    /**
     * Category id read from the "id" argument and sent as gcId1 on every list request.
     */
    private long mId;
    /**
     * Starts as seller count descending, which matches mLastTv starting on the sale-count header;
     * each key is a field name followed by _ascend or _descend.
     */
    private String mSorter = "sellerNum_descend";    //排序方式（价格、代理数、利润）
    /**
     * Header whose sort is currently active; onViewClicked compares against it to tell a direction
     * flip from a switch to another field.
     */
    private TextView mLastTv;
    /**
     * One-based page of the latest list request; stepped back when a load-more fails.
     */
    private int mPage = 1;
    private GoodsSourceAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_source, container, false);
        bind(view);

        // getArguments() must be non-null here; a missing "id" key reads as 0.
        mId = getArguments().getLong("id");
        // Matches the default sellerNum_descend sort, so the first tap on the sale-count header
        // flips its direction rather than switching field.
        mLastTv = mTvSaleNum;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Leaves a 1dp gap under every row.
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 1)));

        mAdapter = new GoodsSourceAdapter(R.layout.lisstview_goods_source_by_top);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodSourceByTopBean item = (GoodSourceByTopBean) adapter.getItem(position);
                // Opens the goods detail screen for the tapped row's id.
                GoodSourceInfoActivity.launch(mContext, item.getId());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the tv_jion child starts a network call; other child clicks are
                    // ignored.
                    case R.id.tv_jion:
                        upAndDown(position);
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before fetching; getData appends the result, or steps mPage
                // back if the request fails.
                mPage++;
                getData();
            }
        }, mRecyclerView);

        return view;
    }

    /**
     * 上下架（代理/取消代理）
     */
    private void upAndDown(final int position) {
        // Held as final so the success callback flips the join flag on this same row object.
        final GoodSourceByTopBean item = mAdapter.getItem(position);
        String method = "/leji/app/goods/joinStore/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", MyApp.getUserToken());
        params.put("goodsId", item.getId());
        // Bound to DESTROY_VIEW so a response arriving after the view is gone no longer reaches
        // the callback, which would touch the adapter and show a toast.
        RetrofitUtils.getApi().addBus(method, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        // The message is chosen from the state before the flip: an item already
                        // joined has just been left.
                        if (item.isJoin()) {
                            JToast.show("取消代理成功");
                        } else {
                            JToast.show("代理成功");
                        }
                        // The flag is flipped only on success, so a failed call leaves the row as
                        // it was; notifyItemChanged redraws just that row.
                        item.setJoin(!item.isJoin());
                        mAdapter.notifyItemChanged(position);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, the first one included, reloads page 1 with the current sort.
        mPage = 1;
        getData();
    }

    /**
     * Each header follows one pattern: tapping the active header flips between _descend and
     * _ascend and swaps its arrow; tapping another header greys the old one, drops its arrow,
     * turns the new one black and starts it at _descend with a down arrow. E.g. with seller count
     * active and descending, a tap on it gives sellerNum_ascend with price_up; a tap on price then
     * gives amount_descend with price_down on the price header.
     */
    @OnClick({R.id.tv_price, R.id.tv_sale_num, R.id.tv_profit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_price:
                if (mLastTv == mTvPrice) {
                    // True when the current order is descending, so the flip goes to ascending
                    // with the up arrow.
                    boolean upOrDown = mSorter == "amount_descend" ? true : false;
                    mSorter = upOrDown ? "amount_ascend" : "amount_descend";
                    Drawable drawable = upOrDown ? getResources().getDrawable(R.drawable.price_up) : getResources().getDrawable(R.drawable.price_down);
                    // setCompoundDrawables draws nothing unless bounds are set, so they are sized
                    // to the drawable's own minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvPrice.setCompoundDrawables(null, null, drawable, null);
                } else {
                    mSorter = "amount_descend";
                    // mLastTv still points at the previous header here, so its arrow and colour
                    // are reset before it is reassigned below.
                    mLastTv.setCompoundDrawables(null, null, null, null);
                    mLastTv.setTextColor(Color.parseColor("#999999"));
                    mTvPrice.setTextColor(Color.parseColor("#000000"));
                    Drawable drawable = getResources().getDrawable(R.drawable.price_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvPrice.setCompoundDrawables(null, null, drawable, null);
                }
                // A new order makes the loaded pages stale, so loading restarts at page 1; mLastTv
                // is updated after the request starts, which is harmless because getData does not
                // read it.
                mPage = 1;
                getData();
                mLastTv = mTvPrice;
                break;
            case R.id.tv_sale_num:
                if (mLastTv == mTvSaleNum) {
                    boolean upOrDown = mSorter == "sellerNum_descend" ? true : false;
                    mSorter = upOrDown ? "sellerNum_ascend" : "sellerNum_descend";
                    Drawable drawable = upOrDown ? getResources().getDrawable(R.drawable.price_up) : getResources().getDrawable(R.drawable.price_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvSaleNum.setCompoundDrawables(null, null, drawable, null);
                } else {
                    mSorter = "sellerNum_descend";
                    mLastTv.setCompoundDrawables(null, null, null, null);
                    mLastTv.setTextColor(Color.parseColor("#999999"));
                    mTvSaleNum.setTextColor(Color.parseColor("#000000"));
                    Drawable drawable = getResources().getDrawable(R.drawable.price_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvSaleNum.setCompoundDrawables(null, null, drawable, null);
                }
                mPage = 1;
                getData();
                mLastTv = mTvSaleNum;
                break;
            case R.id.tv_profit:
                if (mLastTv == mTvProfit) {
                    boolean upOrDown = mSorter == "profit_descend" ? true : false;
                    mSorter = upOrDown ? "profit_ascend" : "profit_descend";
                    Drawable drawable = upOrDown ? getResources().getDrawable(R.drawable.price_up) : getResources().getDrawable(R.drawable.price_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvProfit.setCompoundDrawables(null, null, drawable, null);
                } else {
                    mSorter = "profit_descend";
                    mLastTv.setCompoundDrawables(null, null, null, null);
                    mLastTv.setTextColor(Color.parseColor("#999999"));
                    mTvProfit.setTextColor(Color.parseColor("#000000"));
                    Drawable drawable = getResources().getDrawable(R.drawable.price_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvProfit.setCompoundDrawables(null, null, drawable, null);
                }
                mPage = 1;
                getData();
                mLastTv = mTvProfit;
                break;
        }
    }

    /**
     * 根据排序方式获取列表
     */
    private void getData() {
        // Builds the list request from the shared state: current page, fixed page size, category
        // id and sort key.
        String method = API.GOODS_LIST_BY_TOP_CLASS;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mPage);
        params.put("pageSize", Constants.PAGE_SIZE);
        params.put("gcId1", mId);
        params.put("sorter", mSorter);
        RetrofitUtils.getApi().getGoodsListByTopClass(method, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<List<GoodSourceByTopBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<GoodSourceByTopBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<GoodSourceByTopBean>> listResponseBean) throws Throwable {
                        List<GoodSourceByTopBean> data = listResponseBean.getData();
                        // Page 1 replaces the whole list; later pages append to it.
                        if (mPage == 1) {
                            if (data.size() > 0) {
                                mAdapter.setNewData(data);
                            } else {
                                // An empty first page still clears the old rows before the empty
                                // layout is shown.
                                mAdapter.setNewData(data);
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                            // More pages are assumed while the total fills every page at 20 rows:
                            // on page 3, 60 rows keep load-more on, while 57 rows end it.
                            if (mAdapter.getData().size() >= mPage * 20) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Steps back so the next load-more asks for the same page again; page 1
                        // stays at 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        // Shows the adapter's load-more failure state.
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Adds a fixed bottom gap, in pixels, below every item.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider(int space) {
            this.mSpace = space;
        }


        /**
         * @param outRect 取得其偏移量
         * @param view    RecyclerView 的 child
         * @param parent  RecyclerView
         * @param state   RecyclerView 的相关状态值，在测量、布局、绘制（会调用多趟）的过程中，被赋予不同的值
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only bottom is set; the base call has zeroed the other sides.
            outRect.bottom = mSpace;
        }
    }
}
