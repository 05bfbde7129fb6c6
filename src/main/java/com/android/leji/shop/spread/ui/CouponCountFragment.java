/*
 * Shows statistics for one coupon: a header with two totals and a paged list of records. The
 * "position" argument picks the mode, 0 for claims and any other value for uses. onActivityCreated
 * reads the arguments, builds the list and header in initView, then calls getData for the totals
 * and getRecord for the first page. Later pages come from the adapter's load-more callback, which
 * raises mPage and calls getRecord again. mPosition picks both the endpoints and the header
 * labels, and mPage is read both by the request and by the paging check in its response.
 */
package com.android.leji.shop.spread.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.MyApp;
import com.android.leji.mine.ui.OrderInfoActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.adapter.CouponCountAdapter;
import com.android.leji.shop.spread.bean.CouponCountAnalysisBean;
import com.android.leji.shop.spread.bean.CouponCountBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class CouponCountFragment extends BaseFragment {


    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;


    private CouponCountAdapter mAdapter;
    /**
     * Header TextViews that getData fills. They are found in initView, so getData must not run
     * before it.
     */
    private TextView mTvGetNum;
    private TextView mTvGetNum2;

    /**
     * 1-based page index sent with each record request. The load-more callback raises it, and a
     * failed later page lowers it again, so a retry asks for the same page.
     */
    private int mPage = 1;
    /**
     * 0 selects the claim endpoints and labels. Any other value selects the use endpoints, shows
     * the order column and makes rows open order details.
     */
    private int mPosition;
    /**
     * Coupon id sent with both the totals request and the records request.
     */
    private long mId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_no_data, container, false);
        bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are read without a null check, so the fragment must be created with a
        // Bundle. Bundle.getInt and getLong return 0 for a missing "position" or "id".
        Bundle bundle = getArguments();
        mPosition = bundle.getInt("position");
        mId = bundle.getLong("id");
        // initView must run first, because it creates mAdapter and the header TextViews that both
        // response handlers write to.
        initView();
        getData();
        getRecord();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 1dp gap, converted to pixels, below each row.
        mRecyclerView.addItemDecoration(new MyItemDivier(Jdp2px.dip2px(mContext, 1)));
        // The mode is passed to the adapter along with the row layout.
        mAdapter = new CouponCountAdapter(R.layout.listview_coupon_count, mPosition);
        mRecyclerView.setAdapter(mAdapter);
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_coupon_count, mRecyclerView, false);
        mAdapter.addHeaderView(headerView);
        TextView tvGet = headerView.findViewById(R.id.tv_get);
        mTvGetNum = headerView.findViewById(R.id.tv_get_num);
        TextView mTvGet2 = headerView.findViewById(R.id.tv_get2);
        mTvGetNum2 = headerView.findViewById(R.id.tv_get_num2);
        TextView tvOrder = headerView.findViewById(R.id.tv_order);
        TextView tvTime = headerView.findViewById(R.id.tv_time);
        // The captions for count, people and time switch between the claim and use wording
        // depending on the mode.
        tvGet.setText(mPosition == 0 ? "总领取张数" : "总使用张数");
        mTvGet2.setText(mPosition == 0 ? "总领取人数" : "总使用人数");
        tvTime.setText(mPosition == 0 ? "领取时间" : "使用时间");
        // The order column is shown only in use mode, the only mode where a row click opens an
        // order.
        tvOrder.setVisibility(mPosition == 0 ? View.GONE : View.VISIBLE);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponCountBean countBean = mAdapter.getItem(position);
                // Only use records react to clicks, opening the order screen with the record's
                // shipping channel, shipping code and order id as text. In claim mode clicks do
                // nothing.
                if (mPosition == 1) {
                    OrderInfoActivity.launch(mContext, countBean.getShippingChannel(), countBean.getShippingCode(), countBean.getOrderId() + "");
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance the page before the request so getRecord fetches the next page rather
                // than the current one.
                mPage++;
                getRecord();
            }
        }, mRecyclerView);
    }

    /**
     * Item decoration that puts a fixed pixel gap below every child of the list.
     */
    private class MyItemDivier extends RecyclerView.ItemDecoration {

        private int mSpace;

        public MyItemDivier(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = mSpace;
        }
    }

    /**
     * Fetches the totals for the coupon from the claim or use analysis endpoint and writes them
     * into the header. The subscription is dropped when the view is destroyed.
     */
    private void getData() {
        String url;
        if (mPosition == 0) {
            url = "/leji/api/v1/store/coupon/getAnalyze";
        } else {
            url = "/leji/api/v1/store/coupon/useAnalyze";
        }
        RetrofitUtils.getApi().getCouponAnalysis(url, MyApp.getUserToken(), mId)
                .compose(RxUtil.<ResponseBean<CouponCountAnalysisBean>>io())
                .compose(this.<ResponseBean<CouponCountAnalysisBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<CouponCountAnalysisBean>>() {
                    @Override
                    public void onNextResponse(ResponseBean<CouponCountAnalysisBean> couponCountAnalysisBeanResponseBean) throws Throwable {
                        CouponCountAnalysisBean bean = couponCountAnalysisBeanResponseBean.getData();
                        // Mode 0 shows the claimed count and number of claimants, other modes the
                        // used count and number of users. Appending "" turns each number into
                        // text.
                        mTvGetNum.setText(mPosition == 0 ? bean.getGetCouponTotal() + "" : bean.getCouponUseTotal() + "");
                        mTvGetNum2.setText(mPosition == 0 ? bean.getGetCouponUserNum() + "" : bean.getCouponUseUserNum() + "");
                    }
                });
    }

    /**
     * Fetches page mPage of up to 20 records from the claim or use endpoint, then replaces or
     * extends the list and updates the load-more state.
     */
    private void getRecord() {
        String url;
        if (mPosition == 0) {
            url = "/leji/api/v1/store/coupon/getRecord";
        } else {
            url = "/leji/api/v1/store/coupon/useRecord";
        }
        RetrofitUtils.getApi().getCouponRecord(url, MyApp.getUserToken(), mId, mPage, 20)
                .compose(RxUtil.<ResponseBean<List<CouponCountBean>>>io())
                .compose(this.<ResponseBean<List<CouponCountBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<CouponCountBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<CouponCountBean>> listResponseBean) throws Throwable {
                        List<CouponCountBean> countBeanList = listResponseBean.getData();
                        // A first page replaces the list. If it is empty, the no-data layout is
                        // shown and the adapter is left untouched.
                        if (mPage == 1) {
                            if (countBeanList.size() > 0) {
                                mAdapter.setNewData(countBeanList);
                            } else {
                                mLlNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Later pages are appended after the rows already loaded.
                            mAdapter.addData(countBeanList);
                        }
                        // a full page means more records may follow
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            // Example: on page 2 with 35 rows loaded, 35 is below 2 * 20 = 40, so
                            // the adapter stops asking for more pages. With 40 rows it would keep
                            // load-more open.
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Undo the increment made by the load-more callback so the retry asks for
                        // the same page. Page 1 is never lowered.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }
}
