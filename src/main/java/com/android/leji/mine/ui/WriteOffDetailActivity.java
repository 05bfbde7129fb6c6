/*
 * Pages through the redemption records of one coupon, whose id arrives as the "couponId" extra set
 * by launch. onCreate reads the id and requests page 1. The adapter's load-more callback bumps
 * mPage and calls getData again. Each response either replaces or extends the adapter data,
 * depending on mPage, and then tells the adapter whether more pages may exist. A failed later page
 * rolls mPage back so that the next load-more asks for the same page again.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.mine.adapter.WriteOffDetailAdapter;
import com.android.leji.mine.bean.CouponBean;
import com.android.leji.mine.bean.ShopCouponBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteOffDetailActivity extends BaseActivity {
    /**
     * Intent extra key shared by launch and onCreate.
     */
    private static final String ID = "couponId";
    @BindView(R.id.rl_coupons)
    RecyclerView mRlCoupons;

    @BindView(R.id.tv_total)
    TextView mTvTotal;
    private WriteOffDetailAdapter mAdapter;
    private String mId;
    private List<ShopCouponBean> mData;
    /**
     * One-based page number of the last page requested.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_write_off_detail);
        initToolBar("核销详情");

        mRlCoupons.setLayoutManager(new LinearLayoutManager(mContext));
        mRlCoupons.addItemDecoration(new DividerItem(Jdp2px.dip2px(mContext, 10)));

        mAdapter = new WriteOffDetailAdapter(R.layout.listview_write_off_item);
        mRlCoupons.setAdapter(mAdapter);

        // Passing mRlCoupons lets the adapter trigger this callback when the list is scrolled near
        // its end. mPage is raised before the request, and the error path undoes this.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRlCoupons);
        mId = getIntent().getStringExtra(ID);
        // With no id, no request is made and the list stays empty.
        if (!TextUtils.isEmpty(mId)) {
            getData();
        }
    }

    private void getData() {
        String url = "/leji/app/userCoupon/getUserCouponsList/v100";
        // Filters nest under "params", while paging fields sit at the top level of the body.
        Map<String, Object> back = new HashMap<>();
        Map<String, Object> front = new HashMap<>();
        front.put("type", 2);
        front.put("state", 1);
        front.put("couponId", mId);
        back.put("params", front);
        back.put("page", mPage);
        back.put("count", Constants.PAGE_SIZE);

        RetrofitUtils.getApi().getCoupons(url, RetrofitUtils.getBody(back))
                .compose(RxUtil.<ResponseBean<List<CouponBean>>>io())
                .compose(this.<ResponseBean<List<CouponBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<CouponBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<CouponBean>> listResponseBean) {
                        List<CouponBean> couponBeen = listResponseBean.getData();

                        // The total comes from the response itself and is rewritten on every page,
                        // so it always shows the server's latest count rather than the number of
                        // rows loaded.
                        mTvTotal.setText(Html.fromHtml("已核销<font color=\"#fa113c\">" + listResponseBean.getTotal() + "</>张优惠券"));
                        // A null data list leaves both the rows and the load-more state unchanged.
                        if (couponBeen != null) {
                            // Page 1 replaces the rows and later pages append to them.
                            if (mPage == 1) {
                                mAdapter.setNewData(couponBeen);
                            } else {
                                mAdapter.addData(couponBeen);
                            }
                            // More pages are assumed while the loaded count reaches mPage * 20.
                            // For example, on page 2 with 20 + 15 = 35 rows, 35 < 40 calls
                            // loadMoreEnd and stops further requests. With 40 rows it calls
                            // loadMoreComplete and allows the next page.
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
                        // A failure on page 1 needs no rollback. On a later page, decrementing
                        // mPage makes the retry fetch the same page, and loadMoreFail lets the
                        // adapter offer that retry.
                        if (mPage > 1) {
                            mPage--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Starts the detail screen for one coupon id. WriteOffRecordActivity calls it with the tapped
     * row's id.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, WriteOffDetailActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    /**
     * Gives every row, the first included, mSpace pixels of space above it.
     */
    private class DividerItem extends RecyclerView.ItemDecoration {
        private int mSpace;

        public DividerItem(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = mSpace;
        }
    }
}
