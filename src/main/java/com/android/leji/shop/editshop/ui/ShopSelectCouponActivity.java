/*
 * Lets the shop owner pick coupons, flash-sale goods, or red-package and wheel activities from
 * paged server lists, with the mode chosen by the intent's "type" extra (0 through 4). onCreate
 * reads the preselected ids and the type, initView picks the matching adapter and wires the
 * listeners, and one of three loaders fetches ten items per page into that adapter, marking rows
 * whose ids were passed in. Results go back over RxBus rather than as an activity result: modes 0
 * and 2 post all checked rows when the right toolbar button is tapped, while modes 1, 3 and 4 post
 * the single tapped row and close at once. mPage is shared by all loaders and the load-more
 * listener.
 */
package com.android.leji.shop.editshop.ui;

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

import com.android.common.JLog;
import com.android.common.Jdp2px;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.editshop.adapter.SelectRedAdapter;
import com.android.leji.shop.editshop.adapter.ShopSelectCouponAdapter;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.android.leji.shop.spread.adapter.SecKillAdapter;
import com.android.leji.shop.spread.bean.AddItemRedBean;
import com.android.leji.shop.spread.bean.CouponBean;
import com.android.leji.shop.spread.bean.RedPackageBean;
import com.android.leji.shop.spread.bean.SecKillBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ShopSelectCouponActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Declared as the raw base adapter because its concrete class and item type (CouponBean,
     * SecKillBean or RedPackageBean) depend on mType; every cast on getItem relies on that pairing
     * staying in step.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Total-count label inside the list header; it is written only when page 1 arrives.
     */
    TextView mTvTotal;

    /**
     * One-based number of the last requested page. Load-more increments it before requesting, and
     * error handlers step it back, never below 1.
     */
    private int mPage = 1;

    /**
     * Ids the caller wants shown as already checked; null when the launcher sent none, which skips
     * preselection.
     */
    private long[] mCheckedIds;
    /**
     * Mode: 0 multi-select coupons, 1 single coupon pick, 2 multi-select flash-sale goods, 3 red
     * package activity, 4 wheel activity; a missing extra reads as 0.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_select_coupon);
        initToolBar("选择优惠券");
        mCheckedIds = getIntent().getLongArrayExtra("id");
        mType = getIntent().getIntExtra("type",0);
        // initView must run after mType is read, because it picks the adapter and header note from
        // it, and before any loader, which writes into mAdapter and mTvTotal.
        initView();
        // Only modes 0 and 2 show the "完成" button, since only they collect several checked rows;
        // the other modes finish on a single tap. A value outside 0 to 4 loads nothing.
        switch (mType){
            case 0:
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText("完成");
                getData();
                break;
            case 1:
                getData();
                break;
            case 2: // 限时秒杀
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setText("完成");
                mTvTitle.setText("选择活动商品");
                getSecKillData();
                break;
            case 3: // 红包雨
            case 4: // 转盘
                // Modes 3 and 4 change the title through initToolBar instead of mTvTitle.
                initToolBar("选择活动");
                getRedData();
                break;
        }
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row, the header included, gets a 10dp bottom gap from ItemDivider.
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 10)));

        // The header is inflated against the RecyclerView so its layout params resolve, but not
        // attached; adding it through the adapter shifts every data row down by one adapter
        // position.
        View view = LayoutInflater.from(mContext).inflate(R.layout.header_select_coupon,mRecyclerView,false);
        mTvTotal = (TextView) view.findViewById(R.id.tv_total);
        TextView tvNote = (TextView) view.findViewById(R.id.tv_note);
        // Modes 0 and 1 share the coupon adapter and keep the layout's own note text.
        if (mType == 2){
            tvNote.setText("你可在【我的店铺-活动推广-限时秒杀】中设置活动商品");
            mAdapter = new SecKillAdapter(R.layout.listview_shop_select_seckill,1);
        }else if(mType == 3){
            tvNote.setText("你可在【我的店铺-活动推广-红包雨】中设置活动");
            mAdapter = new SelectRedAdapter(R.layout.listview_select_red);
        }else if (mType == 4){
            tvNote.setText("你可在【我的店铺-活动推广-大转盘】中设置活动");
            mAdapter = new SelectRedAdapter(R.layout.listview_select_red);
        }else {
            mAdapter = new ShopSelectCouponAdapter(R.layout.listview_shop_select_coupon);
        }
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(view);

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks every loaded row, not just visible ones, so checks made on earlier pages
                // are kept. Only modes 0 and 2 copy rows; for any other mode the posted list stays
                // empty.
                int checkedSize = mAdapter.getData().size();
                List<ShopMultyPlateImgListBean> checkList = new ArrayList<>();
                for (int i = 0; i < checkedSize; i++) {
                    ShopMultyPlateImgListBean bean = new ShopMultyPlateImgListBean();
                    if (mType == 0) {
                        CouponBean couponBean = (CouponBean) mAdapter.getItem(i);
                        if (couponBean.isChecked()) {
                            bean.setCouponId(couponBean.getId());
                            bean.setCouponName(couponBean.getTitle());
                            bean.setCouponPrice(couponBean.getPrice());
                            // Remaining count is issued amount minus claimed count, e.g. amount
                            // 100 and getNum 30 gives 70.
                            bean.setCouponResidueNum(couponBean.getAmount() - couponBean.getGetNum());
                            bean.setCouponMinPay(couponBean.getMinPay());
                            bean.setCouponBeginTime(couponBean.getBeginTime());
                            bean.setCouponEndTime(couponBean.getEndTime());
                            checkList.add(bean);
                        }
                    }else if (mType == 2){
                        SecKillBean killBean = (SecKillBean) mAdapter.getItem(i);
                        if (killBean.isChecked()) {
                            bean.setSecKillId(killBean.getId());
                            bean.setGoodsName(killBean.getGoodsName());
                            bean.setGoodsImage(killBean.getGoodsImage());
                            bean.setAntValue(killBean.getGoodsAntValue());
                            bean.setSecKillPrice(killBean.getPrice());
                            bean.setSecKillNum(killBean.getNum());
                            bean.setGoodsLimitNum(killBean.getLimitNum());
                            bean.setSecKillBeginTime(killBean.getBeginTime());
                            bean.setSecKillEndTime(killBean.getEndTime());
                            checkList.add(bean);
                        }

                    }
                }
                // The caller receives the selection by subscribing to RxBus and matching
                // Constants.SHOP_SELECT_COUPON; the list is posted even when nothing is checked.
                ResponseBean<List<ShopMultyPlateImgListBean>> responseBean = new ResponseBean<>();
                responseBean.setCode(Constants.SHOP_SELECT_COUPON);
                responseBean.setData(checkList);
                RxBus.getDefault().post(responseBean);
                finish();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position here is the data index with the header excluded, so getItem(position)
                // needs no offset.
                switch (mType){
                    case 0:
                        CouponBean couponBean = (CouponBean) mAdapter.getItem(position);
                        couponBean.setChecked(!couponBean.isChecked());
                        // notifyItemChanged takes adapter positions, which count the header, hence
                        // +1: tapping data row 0 refreshes adapter position 1.
                        mAdapter.notifyItemChanged(position + 1);
                        break;
                    case 1:
                        // Mode 1 returns one coupon's id and title under SELECT_PRIZE_COUPON and
                        // closes without using the button.
                        CouponBean bean = (CouponBean) mAdapter.getItem(position);
                        ResponseBean<AddItemRedBean> responseBean1 = new ResponseBean<>();
                        responseBean1.setCode(Constants.SELECT_PRIZE_COUPON);
                        AddItemRedBean redBean = new AddItemRedBean();
                        redBean.setCouponId(bean.getId());
                        redBean.setCouponName(bean.getTitle());
                        responseBean1.setData(redBean);
                        RxBus.getDefault().post(responseBean1);
                        finish();
                        break;
                    case 2:
                        SecKillBean secKillBean = (SecKillBean) mAdapter.getItem(position);
                        secKillBean.setChecked(!secKillBean.isChecked());
                        mAdapter.notifyItemChanged(position + 1);
                        break;
                    case 3:
                    case 4:
                        // Modes 3 and 4 copy the tapped activity's id, image, name, times and
                        // share URL and post them under SELECT_RED_PACKAGE, then close.
                        RedPackageBean packageBean = (RedPackageBean) mAdapter.getItem(position);
                        ResponseBean<ShopMultyPlateImgListBean> redResponse = new ResponseBean<>();
                        ShopMultyPlateImgListBean activityBean = new ShopMultyPlateImgListBean();
                        activityBean.setActivityId(packageBean.getId());
                        activityBean.setActivityImage(packageBean.getImage());
                        activityBean.setActivityName(packageBean.getName());
                        activityBean.setActivityBeginTime(packageBean.getBeginTime());
                        activityBean.setActivityEndTime(packageBean.getEndTime());
                        activityBean.setActivityShareUrl(packageBean.getShareUrl());
                        redResponse.setCode(Constants.SELECT_RED_PACKAGE);
                        redResponse.setData(activityBean);
                        RxBus.getDefault().post(redResponse);
                        finish();
                        break;
                }
            }
        });

        // Passing mRecyclerView lets the adapter fire this when the list scrolls to its footer.
        // The page is advanced before the request, and a failed request undoes it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                switch (mType){
                    case 0:
                    case 1:
                        getData();
                        break;
                    case 2:
                        getSecKillData();
                        break;
                    case 3: // 红包雨
                    case 4: // 转盘
                        getRedData();
                        break;
                }
            }
        }, mRecyclerView);
    }

    private void getData() {
        // Requests page mPage with a page size of 10; the constant 4 is passed unchanged by all
        // three loaders.
        RetrofitUtils.getApi().getCouponSpread(MyApp.getUserToken(), 4, mPage, 10)
                .compose(RxUtil.<ResponseBean<List<CouponBean>>>io()).map(new Function<ResponseBean<List<CouponBean>>, ResponseBean<List<CouponBean>>>() {
            @Override
            public ResponseBean<List<CouponBean>> apply(ResponseBean<List<CouponBean>> listResponseBean) throws Exception {
                // Compares every passed id with every row and flags matches, so rows reach the
                // subscriber already checked; a duplicate id just sets the same flag again.
                List<CouponBean> data = listResponseBean.getData();
                if (mCheckedIds != null){
                    for (int i = 0; i < mCheckedIds.length; i++) {
                        long checkId = mCheckedIds[i];
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).getId() == checkId){
                                data.get(j).setChecked(true);
                            }
                        }
                    }
                }
                return listResponseBean;
            }
        }).compose(this.<ResponseBean<List<CouponBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<CouponBean>>>() {
            @Override
            public void onNextResponse(ResponseBean<List<CouponBean>> listResponseBean) throws Throwable {
                List<CouponBean> data = listResponseBean.getData();
                // Page 1 writes the total and replaces the list; later pages append.
                if (mPage == 1){
                    mTvTotal.setText(Html.fromHtml("共<font color=\"#FF0200\">" + listResponseBean.getTotal() + "</font>张有效优惠券"));
                    // An empty first page leaves the current list as it is instead of calling
                    // setNewData.
                    if (data.size() != 0)
                    mAdapter.setNewData(data);
                }else{
                    mAdapter.addData(data);
                }

                // A page counts as full when the loaded total reaches mPage*10: on page 2 with 20
                // rows loading continues, with 17 rows loadMoreEnd stops further requests.
                if (mAdapter.getData().size() >= mPage * 10){
                    mAdapter.loadMoreComplete();
                }else{
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                // Stepping back lets the next load-more retry the same page; loadMoreFail puts the
                // footer into its failed state.
                if (mPage > 1) mPage--;
                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 获取秒杀商品
     */
    private void getSecKillData() {
         // Same paging and preselection as getData, for flash-sale goods; here page 1 always
         // replaces the list, even when it is empty.
         RetrofitUtils.getApi().getSecGoods(MyApp.getUserToken(),4,mPage,10).compose(RxUtil.<ResponseBean<List<SecKillBean>>>io())
                .map(new Function<ResponseBean<List<SecKillBean>>, ResponseBean<List<SecKillBean>>>() {
                    @Override
                    public ResponseBean<List<SecKillBean>> apply(ResponseBean<List<SecKillBean>> responseBean) throws Exception {
                        List<SecKillBean> data = responseBean.getData();
                        if (mCheckedIds != null){
                            for (int i = 0; i < mCheckedIds.length; i++) {
                                long checkId = mCheckedIds[i];
                                for (int j = 0; j < data.size(); j++) {
                                    if (data.get(j).getId() == checkId){
                                        data.get(j).setChecked(true);
                                    }
                                }
                            }
                        }
                        return responseBean;
                    }
                }).compose(this.<ResponseBean<List<SecKillBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<SecKillBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<SecKillBean>> listResponseBean) throws Throwable {
                        List<SecKillBean> data = listResponseBean.getData();
                        if (mPage == 1){
                            mTvTotal.setText(Html.fromHtml("共<font color=\"#FF0200\">" + listResponseBean.getTotal() + "</font>个有效商品"));
                            mAdapter.setNewData(data);

                        }else{
                            mAdapter.addData(data);
                        }

                        if (mAdapter.getData().size() >= mPage * 10){
                            mAdapter.loadMoreComplete();
                        }else{
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        // Runs CallBack's shared error handling before the paging rollback, which
                        // getData's handler does not call.
                        super.onErrorResponse(throwable);
                        if (mPage > 1) mPage--;
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * 获取红包／转盘 活动
     */
    private void getRedData() {
        // The last argument selects the activity kind: 1 for mode 3 and 2 for mode 4.
        RetrofitUtils.getApi().getRedTrunSprads(MyApp.getUserToken(), 4, mPage, 10,
                mType == 3 ? 1 : 2)
                .compose(RxUtil.<ResponseBean<List<RedPackageBean>>>io())
                .map(new Function<ResponseBean<List<RedPackageBean>>, ResponseBean<List<RedPackageBean>>>() {
                    @Override
                    public ResponseBean<List<RedPackageBean>> apply(ResponseBean<List<RedPackageBean>> listResponseBean) throws Exception {
                        List<RedPackageBean> data = listResponseBean.getData();
                        if (mCheckedIds != null){
                            for (int i = 0; i < mCheckedIds.length; i++) {
                                long checkId = mCheckedIds[i];
                                for (int j = 0; j < data.size(); j++) {
                                    // Logs a row id on each comparison, so one page produces rows
                                    // times checked-ids log lines.
                                    JLog.e("id -->" + data.get(j).getId());
                                    if (data.get(j).getId() == checkId){
                                        data.get(j).setChecked(true);
                                    }
                                }
                            }
                        }
                        return listResponseBean;
                    }
                })
                .compose(this.<ResponseBean<List<RedPackageBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<RedPackageBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<RedPackageBean>> listResponseBean) throws Throwable {
                        List<RedPackageBean> data = listResponseBean.getData();
                         if (mPage == 1){
                            mTvTotal.setText(Html.fromHtml("共<font color=\"#FF0200\">" + listResponseBean.getTotal() + "</font>个有效活动"));
                            mAdapter.setNewData(data);
                        }else { mAdapter.addData(data);
                        }
                         if (mAdapter.getData().size() >= mPage * 10){
                             mAdapter.loadMoreComplete();
                         }else{
                             mAdapter.loadMoreEnd();
                         }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        if (mPage > 1) mPage--;
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Spacing decoration that sets only a fixed bottom offset under each child.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the bottom is set; the other sides keep what super left.
            outRect.bottom = mSpace;
        }
    }


    /**
     * Opens mode 0 with preselected ids, since the absent "type" extra reads as 0.
     */
    public static void launch(Context context,long[] checkIds){
        Intent intent = new Intent(context,ShopSelectCouponActivity.class);
        intent.putExtra("id",checkIds);
        context.startActivity(intent);
    }

    /**
     * checkIds may be null, in which case no row starts checked.
     */
    public static void launch(Context context,long[] checkIds,int type){
        Intent intent = new Intent(context,ShopSelectCouponActivity.class);
        intent.putExtra("id",checkIds);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * No "id" extra is sent, so mCheckedIds is null and nothing is preselected.
     */
    public static void launch(Context context,int type){
        Intent intent = new Intent(context,ShopSelectCouponActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
}
