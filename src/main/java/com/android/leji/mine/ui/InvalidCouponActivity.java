/*
 * Lists the user's expired or used coupons of one type, chosen by the static mType that launch
 * sets and onCreate re-reads from the intent. onCreate picks the adapter for that type, adds a
 * text view header for the total count, spaces rows with DividerItem and loads page 1. The
 * load-more listener increments mPage and fetches again. Type 1 goes through getCouponData at 10
 * per page, types 2 and 5 through getdata with a filter map. Both success handlers set the header
 * total, replace or append rows, and update the load-more state. Both error handlers step the page
 * back and mark the load as failed.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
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
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvalidCouponActivity extends BaseActivity {

    @BindView(R.id.rl_coupons)
    RecyclerView mRlCoupons;
    /**
     * Static, so shared by every instance; launch writes it, and onCreate then reads the intent
     * extra, falling back to this value if the extra is absent.
     */
    private static int mType;//1为优惠券,2为门店优惠券,5为视频广告券

    private TextView mTvTotal;
    private BaseQuickAdapter mAdapter;
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getIntExtra("type", mType);
        bind(R.layout.activity_invalid_coupon);
        initToolBar("已失效优惠券");
        // Converts 10 dp to pixels for the gap DividerItem puts above each row.
        mRlCoupons.addItemDecoration(new DividerItem(Jdp2px.dip2px(mContext,10)));
        mRlCoupons.setLayoutManager(new LinearLayoutManager(mContext));

        mTvTotal = (TextView) LayoutInflater.from(mContext).inflate(R.layout.textview_layout,null,false);
        // Type 2 gets the store coupon adapter and types 1 and 5 the general one; any other type
        // leaves mAdapter null and addHeaderView below throws, so callers must pass 1, 2 or 5.
        if (mType == 2){
            mAdapter = new StoreCouponAdapter(R.layout.listview_coupon_store_item,mContext);
        }else if (mType == 5 || mType == 1){
            mAdapter = new CouponsAdapter(R.layout.listview_item_coupons,mContext);
        }

        mAdapter.addHeaderView(mTvTotal);
        mRlCoupons.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                // Type 1 pages through the user coupon endpoint; every other type goes through
                // getdata.
                if (mType == 1) {
                    getCouponData();
                }else {
                    getdata();
                }
            }
        }, mRlCoupons);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only type 1 rows open a detail page, parsing the item's string id as a long; a
                // non-numeric id throws NumberFormatException.
                if (mType == 1){
                    CouponSpreadDetialActivity.launch(mContext, Long.parseLong(((CouponBean) mAdapter.getItem(position)).getId()),1);
                }
            }
        });
        if (mType == 1){
            getCouponData();
        }else {
            getdata();
        }

    }

    private void getCouponData() {
        // Requests page mPage at 10 items for the current user token; bindUntilEvent disposes the
        // subscription when the activity reaches DESTROY.
        RetrofitUtils.getApi().getUserCoupon(MyApp.getUserToken(),mPage,10,0)
                .compose(RxUtil.<ResponseBean<List<CouponBean>>>io())
                .compose(this.<ResponseBean<List<CouponBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<CouponBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<CouponBean>> listResponseBean) throws Throwable {
                        mTvTotal.setText(Html.fromHtml("已失效<font color=\"#fa113c\">"+listResponseBean.getTotal()+"</>张优惠券"));
                        List<CouponBean> data = listResponseBean.getData();
                        // On page 1 an empty list leaves the adapter's existing rows untouched;
                        // later pages are appended.
                        if (mPage == 1) {
                            if (data.size()>0) {
                                mAdapter.setNewData(data);
                            }
                        }else {
                            mAdapter.addData(data);
                        }
                        // At 10 per page, page 3 holding 30 items keeps load-more open, while 25
                        // items ends it.
                        if (mAdapter.getData().size()>=mPage*10){
                            mAdapter.loadMoreComplete();
                        }else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Rolls the page back so the next load-more retries the same page; page 1
                        // is never decremented.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                    }
                });

    }


    //获取数据
    private void getdata() {
        String url = "/leji/app/userCoupon/getUserCouponsList/v100";
        Map<String,Object> params = new HashMap<>();
        Map<String,Object> map = new HashMap<>();
        // Filters by type: store coupons ask for types 2, 3 and 4 in states 1 or 2, video ad
        // coupons for type 5 in state 1.
        if (mType == 2){
            map.put("types",new int[]{2,3,4});
            map.put("stateIn",new int[]{1,2});
        }else if (mType == 5){
            map.put("state",1);
            map.put("type",5);
        }
        // The filter map is nested under "params" beside page and count, and RetrofitUtils.getBody
        // turns the whole map into the request body.
        params.put("params",map);
        params.put("page",mPage);
        params.put("count",Constants.PAGE_SIZE);
        RetrofitUtils.getApi().getCoupons(url,RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<CouponBean>>>io())
                .compose(this.<ResponseBean<List<CouponBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<CouponBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<CouponBean>> rankListBeanResponseBean) throws Throwable {

                        // Types other than 2 and 5 leave the header text unchanged.
                        switch (mType){
                            case 2:
                                mTvTotal.setText(Html.fromHtml("已失效<font color=\"#fa113c\">"+rankListBeanResponseBean.getTotal()+"</>张门店优惠券"));
                                break;
                            case 5:
                                mTvTotal.setText(Html.fromHtml("已使用<font color=\"#fa113c\">"+rankListBeanResponseBean.getTotal()+"</>张视频广告券"));
                                break;
                        }
                        List<CouponBean> data = rankListBeanResponseBean.getData();
                        // Page 1 replaces the list even when it is empty; only later pages set the
                        // load-more state, comparing against 20 per page, so page 2 with 40 items
                        // stays open.
                        if (mPage == 1) {
                            mAdapter.setNewData(data);
                        }else {
                            mAdapter.addData(data);
                            if (mAdapter.getData().size() >= mPage*20) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });

    }

    /**
     * Adds mSpace pixels above every child, the header included, and no other offset.
     */
    private class DividerItem extends RecyclerView.ItemDecoration{

        private int mSpace;

        public DividerItem(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = mSpace;
        }
    }

    public static void launch(Context context,int type){
        // Sets the static type before the activity starts, in addition to passing it as the "type"
        // extra that onCreate reads.
        mType = type;
        context.startActivity(new Intent(context, InvalidCouponActivity.class).putExtra("type", type));
    }
}
