/*
 * Lists the goods of the plate whose ID and name arrive in the launch intent, with paging, opening
 * a good's detail on tap and toggling whether it is joined to the user's store. When a plate name
 * is present, it replaces the title. Each resume reloads page 1. The load-more listener advances
 * mPage and the error handler rolls it back, so the next request asks for the page the list still
 * needs. The join toggle posts to one endpoint and flips the row's local flag only after the call
 * succeeds.
 */
package com.android.leji.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.SourceMoreAdapter;
import com.android.leji.shop.bean.SourceMoreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourceGoodsMoreActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private SourceMoreAdapter mAdapter;
    private int mPage = 1;
    /**
     * Defaults to 0 when the intent has no "id" extra; sent unchanged as plateId.
     */
    private long mPlateId;
    private String mPlateName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_source_goods_more);
        initToolBar("货源商品");

        // Reads the extras written by the static launch method.
        mPlateId = getIntent().getLongExtra("id", 0);
        mPlateName = getIntent().getStringExtra("plateName");

        // Without a plate name, the title keeps the text the layout gives it.
        if (!TextUtils.isEmpty(mPlateName)) {
            mTvTitle.setText(mPlateName);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new SourceMoreAdapter(R.layout.lisstview_goods_source_by_top);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SourceMoreBean item = (SourceMoreBean) adapter.getItem(position);
                // Opens the detail screen with the row's goods ID.
                GoodSourceInfoActivity.launch(mContext, item.getGoodsId());
            }
        });

        // 铺货商品
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the join button on a row triggers the toggle; any other child click returns
                // early.
                if (view.getId() != R.id.tv_jion) {
                    return;
                }
                // 添加至我的铺货商品   判断当前 对当前商品的状态  已代理，未添加
                upAndDown(position);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onErrorResponse undoes this so a retry
                // asks for the same page.
                mPage++;
                getData();
            }
        }, mRecyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from the first page, replacing the list and refreshing join flags.
        mPage = 1;
        getData();
    }

    private void upAndDown(int position) {
        SourceMoreBean item = mAdapter.getItem(position);
        // The same endpoint is used for joining and cancelling; the item's current flag decides
        // only which toast appears after success.
        String url = "/leji/app/goods/joinStore/v100";

        Map<String, Object> map = new HashMap<>();
        map.put("userToken", MyApp.getUserToken());
        map.put("goodsId", item.getGoodsId());

        RetrofitUtils.getApi().addBus(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        if (item.isJoin()) {
                            JToast.show("取消代理成功");
                        } else {
                            JToast.show("代理成功");
                        }
                        // Flips the local flag and redraws only that row instead of reloading the
                        // list.
                        item.setJoin(!item.isJoin());
                        mAdapter.notifyItemChanged(position);
                    }
                });


    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mPage);
        map.put("pageSize", Constants.PAGE_SIZE);
        map.put("plateId", mPlateId);

        RetrofitUtils.getApi().getGoodsListByPlateId(API.GOODS_LIST_BY_PLATEID, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<List<SourceMoreBean>>>io())
                .compose(this.<ResponseBean<List<SourceMoreBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<SourceMoreBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<SourceMoreBean>> listResponseBean) throws Throwable {
                        List<SourceMoreBean> data = listResponseBean.getData();
                        // Page 1 replaces the whole list; an empty page 1 also installs the
                        // empty-state layout.
                        if (mPage == 1) {
                            if (data.size() > 0) {
                                mAdapter.setNewData(data);
                            } else {
                                mAdapter.setNewData(data);
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                            // Load-more stays open while the total count reaches mPage times 20:
                            // on page 2, 40 items keeps it open while 33 ends it.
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
                        // Rolls back the load-more increment; page 1 is never decremented.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = mSpace;
        }
    }

    /**
     * Writes the plate ID under "id" and the display name under "plateName", the keys onCreate
     * reads.
     */
    public static void launch(Context context, long plateId, String plateName) {
        Intent intent = new Intent(context, SourceGoodsMoreActivity.class);
        intent.putExtra("id", plateId);
        intent.putExtra("plateName", plateName);
        context.startActivity(intent);
    }

}
