/*
 * Lists the shop's coupons one page at a time, with the total number redeemed shown above the
 * list, and opens WriteOffDetailActivity for a tapped coupon. onCreate wires the list, the tap
 * handler and load-more, then requests page 1. Each load-more raises mPage and calls getData, and
 * the response either replaces or extends the adapter data. A failed later page rolls mPage back
 * so that the next attempt repeats it.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.mine.adapter.WriteOffTotalAdapter;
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

public class WriteOffRecordActivity extends BaseActivity {

    @BindView(R.id.rl_coupons)
    RecyclerView mRlCoupon;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    private List<ShopCouponBean> mData;
    private WriteOffTotalAdapter mAdapter;
    /**
     * One-based page number of the last page requested.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_write_off_record);
        initToolBar("核销记录");
        mRlCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        mRlCoupon.addItemDecoration(new DividerItem(Jdp2px.dip2px(mContext, 10)));
        mAdapter = new WriteOffTotalAdapter(R.layout.listview_write_off_item);
        mRlCoupon.setAdapter(mAdapter);

        // The tapped row's ShopCouponBean id becomes the couponId that the detail screen filters
        // on.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCouponBean shopCoupons = mAdapter.getData().get(position);
                WriteOffDetailActivity.launch(mContext, shopCoupons.getId());
            }
        });

        // This overload is given no RecyclerView, unlike the one in WriteOffDetailActivity. mPage
        // is raised before the request and lowered again on error.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        String url = "/leji/app/coupon/getShopCouponList/v100";
        Map<String, Object> back = new HashMap<>();
        back.put("page", mPage);
        back.put("count", Constants.PAGE_SIZE);
        Map<String, Object> params = new HashMap<>();
        // An empty params map is still sent, so the body always has a "params" key next to page
        // and count.
        back.put("params", params);
        RetrofitUtils.getApi().ShopCouponList(url, RetrofitUtils.getBody(back))
                .compose(RxUtil.<ResponseBean<List<ShopCouponBean>>>io())
                .compose(this.<ResponseBean<List<ShopCouponBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<ShopCouponBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ShopCouponBean>> listResponseBean) {
                        // The redeemed count is taken from getChargeOffNum on each response, not
                        // from the rows loaded. It is refreshed with every page.
                        mTvTotal.setText(Html.fromHtml("已核销<font color=\"#fa113c\">" + listResponseBean.getChargeOffNum() + "</>张优惠券"));
                        List<ShopCouponBean> shopCoupons = listResponseBean.getData();
                        // Null data leaves the rows and the load-more state unchanged.
                        if (shopCoupons != null) {
                            if (mPage == 1) {
                                mAdapter.setNewData(shopCoupons);
                            } else {
                                mAdapter.addData(shopCoupons);
                            }
                            // Loading continues only while the row count reaches mPage * 20. For
                            // example, page 1 returning 12 rows gives 12 < 20, so loadMoreEnd is
                            // called. A full page of 20 calls loadMoreComplete.
                            if (mAdapter.getData().size() >= mPage * 20) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable e) {
                        super.onErrorResponse(e);
                        // Only a failed later page rolls mPage back and signals loadMoreFail. A
                        // failed page 1 simply leaves the list as it was.
                        if (mPage > 1) {
                            mPage--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Needs no extras, because the list is fetched with empty filter params.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, WriteOffRecordActivity.class));
    }

    /**
     * Adds mSpace pixels above every row, the first included, and nothing below the last one.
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
