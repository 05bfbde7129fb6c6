/*
 * Lists the user's coupons of one kind, chosen by the "type" argument: 1, 2 or 5, matching the
 * header texts for shopping, store and video-ad coupons. Type 1 loads through getShopCouppon and
 * every other type through getData. Both loaders are called on the first load, on pull-to-refresh
 * and on load-more, and they share mPage, the adapter, the total header and the empty-state views.
 * Each reply checks mPage against the page it asked for, so stale replies are dropped. Type 1 also
 * reloads page one when a coupon-sent event arrives on RxBus, and a footer opens the expired list
 * for the same type.
 */
package com.android.leji.mine.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.Jdp2px;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.mine.adapter.CouponsAdapter;
import com.android.leji.mine.adapter.StoreCouponAdapter;
import com.android.leji.mine.bean.CouponBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.ui.CouponSpreadDetialActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponFragment extends BaseFragment {


    @BindView(R.id.rl_coupons)
    RecyclerView mRlCoupons;
    @BindView(R.id.srl)
    PtrClassicFrameLayout mSrl;

    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataContainer;

    @BindView(R.id.tv_hint)
    TextView mTvHint;
    private BaseQuickAdapter mAdapter;
    /**
     * 1-based page for the next request; the loaders read it both when sending and when the reply
     * arrives.
     */
    private int mPage = 1;
    /**
     * Coupon kind from the arguments; it picks the adapter, loader, click target and header text.
     */
    private int type;
    /**
     * Header row above the list that shows the coupon total.
     */
    private TextView mTvTotal;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        bind(view);
        // A missing argument falls back to type 1.
        type = getArguments().getInt("type", 1);
        if (type == 1) {
            initObserer();
        }
        mTvTotal = (TextView) LayoutInflater.from(mContext).inflate(R.layout.textview_layout, null, false);
        // Puts a 16 dp gap above each row except position 0, as handled in DividerItem.
        mRlCoupons.addItemDecoration(new DividerItem(Jdp2px.dip2px(mContext, 16)));
        mRlCoupons.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));


        // Types 1 and 5 share one row layout, and type 2 uses the store-coupon layout.
        if (type == 1 || type == 5) {

            mAdapter = new CouponsAdapter(R.layout.listview_item_coupons, mContext);
        } else if (type == 2) {
            mAdapter = new StoreCouponAdapter(R.layout.listview_coupon_store_item, mContext);
        }
        // The header becomes adapter position 0, which DividerItem leaves without a top gap.
        mAdapter.addHeaderView(mTvTotal);
        mRlCoupons.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 opens the spread detail screen by numeric id, and parseLong throws if the
                // id is not a number. Type 2 passes the whole bean to CouponDetailActivity. Type 5
                // does nothing on tap.
                switch (type) {
                    case 1:
                        CouponBean bean = (CouponBean) mAdapter.getItem(position);

                        CouponSpreadDetialActivity.launch(mContext, Long.parseLong(bean.getId()),1);
                        break;
                    case 2:

                        CouponDetailActivity.launch(mContext, (CouponBean) mAdapter.getData().get(position));
                        break;
                    case 5:

                        break;
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is bumped before the request so that the reply's page check matches
                // this request.
                mPage++;
                if (type == 1) {
                    getShopCouppon();
                } else {
                    getData();
                }
            }
        }, mRlCoupons);

        TextView tv = new TextView(mContext);
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(p);
        tv.setGravity(Gravity.CENTER);

        switch (type) {
            case 1:
                tv.setText("点击查看失效购物券 >>");
                break;
            case 2:
                tv.setText("点击查看失效门店券 >>");
                break;
            case 5:
                tv.setText("点击查看失效广告券 >>");
                break;
        }

        // The footer sits below all rows and opens the expired list of the same type.
        mAdapter.addFooterView(tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvalidCouponActivity.launch(mContext, type);
            }
        });
        mSrl.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the reply replace the adapter data instead of appending.
                // Any load-more reply still in flight then fails its page check and is dropped.
                mPage = 1;
                if (type == 1) {
                    getShopCouppon();
                } else {
                    getData();
                }
            }
        });

        if (type == 1) {
            getShopCouppon();
        } else {
            getData();
        }
        return view;
    }

    private void initObserer() {
        // The subscription ends when the view is destroyed, so later events trigger no reload.
        RxBus.getDefault().toObservable(ResponseBean.class).compose(RxUtil.io()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<ResponseBean>() {
            @Override
            public void accept(ResponseBean responseBean) throws Exception {
                if (responseBean.getCode() == Constants.SEND_COUPON_SUCCEED) {
                    mPage = 1;
                    getShopCouppon();
                }
            }
        });
    }

    /**
     * 获取用户卡券列表
     */
    private void getShopCouppon() {
        // The reply compares this captured page with mPage. For example, a page-2 load-more
        // answered after a refresh reset mPage to 1 sees 2 != 1 and returns without touching the
        // list.
        final int page = mPage;

        // Sends the token, mPage and a page size of 10; the last argument is fixed at 1.
        RetrofitUtils.getApi().getUserCoupon(MyApp.getUserToken(), mPage, 10, 1).compose(RxUtil.io()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new CallBack<ResponseBean<List<CouponBean>>>() {
            @Override
            public void onNextResponse(ResponseBean<List<CouponBean>> listResponseBean) throws Throwable {
                if (page != mPage) {
                    return;
                }
                // The header reports the server's total, not the number of rows loaded so far.
                mTvTotal.setText(Html.fromHtml("共拥有<font color=\"#fa113c\">" + listResponseBean.getTotal() + "</>张平台优惠券"));

                List<CouponBean> data = listResponseBean.getData();

                // Page 1 replaces the list and toggles the empty-state view, while later pages
                // append.
                if (mPage == 1) {
                    if (data.size() > 0) {
                        mAdapter.setNewData(data);
                        mNoDataContainer.setVisibility(View.GONE);
                    } else {
                        mAdapter.setNewData(data);
                        mNoDataContainer.setVisibility(View.VISIBLE);
                        mTvHint.setText("您还没有该优惠券");
                    }
                } else {
                    mAdapter.addData(data);
                }

                // More pages are expected while the loaded rows reach mPage*10. After page 2, 20
                // rows calls loadMoreComplete, while 15 rows calls loadMoreEnd and stops further
                // load-more.
                if (mAdapter.getData().size() >= mPage * 10) {

                    mAdapter.loadMoreComplete();

                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                super.onErrorResponse(throwable);
                // Puts the load-more footer into its failed state.
                mAdapter.loadMoreFail();
            }

            @Override
            public void onFinishResponse() {
                super.onFinishResponse();
                // Stops the pull-to-refresh animation only if it is running, so load-more replies
                // leave it alone.
                if (mSrl.isRefreshing()) {
                    mSrl.refreshComplete();
                }
            }
        });

    }


    /**
     * 获取用户卡券列表
     */
    private void getData() {
        // Same stale-reply guard as in getShopCouppon.
        final int page = mPage;


        String url = "/leji/app/userCoupon/getUserCouponsList/v100";
        // The request body carries page and count at top level, with the filters nested under
        // "params".
        Map<String, Object> p = new HashMap<>();
        p.put("page", mPage);
        p.put("count", Constants.PAGE_SIZE);

        Map<String, Object> params = new HashMap<>();


        // Types 1 and 5 filter by a single type, and every other type asks for types 2, 3 and 4
        // together.
        if (type == 1 || type == 5) {
            params.put("type", type);
        } else {
            int[] types = {2, 3, 4};
            params.put("types", types);
        }
        // state 0 and status 1 are fixed filter values sent for every type.
        params.put("state", 0);
        params.put("status", 1);
        params.put("member_id", GlobalMember.getInstance().getUserBean().getId());

        p.put("params", params);
        RetrofitUtils.getApi().getCoupons(url, RetrofitUtils.getBody(p)).compose(RxUtil.io()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new CallBack<ResponseBean<List<CouponBean>>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<List<CouponBean>> response) throws Throwable {
                if (page != mPage) {
                    return;
                }

                // A zero total hides the header row instead of showing a count of zero.
                if (response.getTotal() == 0) {
                    mTvTotal.setVisibility(View.GONE);
                } else {
                    switch (type) {
                        case 1:
                            mTvTotal.setText(Html.fromHtml("共拥有<font color=\"#fa113c\">" + response.getTotal() + "</>张平台购物券"));
                            break;
                        case 2:
                            mTvTotal.setText(Html.fromHtml("共拥有<font color=\"#fa113c\">" + response.getTotal() + "</>张门店优惠券"));
                            break;

                        case 5:
                            mTvTotal.setText(Html.fromHtml("共拥有<font color=\"#fa113c\">" + response.getTotal() + "</>张视频广告券"));
                            break;
                    }
                }
                List<CouponBean> data = response.getData();
                // Page 1 replaces the data, and the load-more state is updated only for later
                // pages.
                if (mPage == 1) {
                    if (data.size() > 0) {

                        mAdapter.setNewData(data);
                        mNoDataContainer.setVisibility(View.GONE);
                    } else {
                        mAdapter.setNewData(data);
                        mNoDataContainer.setVisibility(View.VISIBLE);
                        mTvHint.setText("您还没有该优惠券");
                    }
                } else {
                    mAdapter.addData(data);

                    // This check counts 20 rows per page. At page 3, 60 or more rows keeps
                    // load-more open, and fewer rows ends it.
                    if (mAdapter.getData().size() >= (mPage * 20)) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                mAdapter.loadMoreFail();

            }

            @Override
            public void onFinishResponse() {
                super.onFinishResponse();
                if (mSrl != null) {
                    if (mSrl.isRefreshing()) {
                        mSrl.refreshComplete();
                    }
                }
            }
        });
    }

    /**
     * Adds mSpace pixels above every child except layout position 0, so gaps appear between rows
     * but never above the header.
     */
    private class DividerItem extends RecyclerView.ItemDecoration {

        private int mSpace;

        public DividerItem(int space) {
            mSpace = space;
        }


        @Override

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            super.getItemOffsets(outRect, view, parent, state);

            // getChildLayoutPosition counts the header, so position 0 is the total row.
            if (parent.getChildLayoutPosition(view) != 0) {

                outRect.top = mSpace;

            }

        }

    }
}
