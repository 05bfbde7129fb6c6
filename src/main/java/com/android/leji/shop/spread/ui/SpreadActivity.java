/*
 * Shows the store's marketing tools in a two-column grid, loaded once from getAllTool when the
 * screen is created. A tap routes the tool to a screen by matching words in its name, and a tool
 * with no match shows a toast.
 */
package com.android.leji.shop.spread.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.adapter.SpreadAdapter;
import com.android.leji.shop.spread.bean.SpreadBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 活动推广: the store's marketing tools (getAllTool); a tool opens its own screen by its name.
 */
public class SpreadActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    /**
     * Holds the tool list that getData fills and that open reads on a tap.
     */
    private SpreadAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_spread);
        initToolBar("活动推广");
        mAdapter = new SpreadAdapter(R.layout.item_spread_tool);
        // Two tools per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                open(mAdapter.getItem(position));
            }
        });
        getData();
    }

    private void open(SpreadBean bean) {
        // A null name is treated as empty, so it matches nothing and reaches the toast branch.
        String name = bean.getName() == null ? "" : bean.getName();
        // The checks run in order, so a name that holds both 优惠券 and 红包 opens the coupon screen.
        if (name.contains("优惠券")) {
            launch(mContext, CouponSpreadActivity.class);
        } else if (name.contains("红包")) {
            launch(mContext, RedPackageSpreadActivity.class);
        } else if (name.contains("秒杀")) {
            launch(mContext, SecKillActivity.class);
        } else {
            // Every unmatched name lands here instead of opening a screen.
            JToast.show("近期将上线该功能，敬请期待!");
        }
    }

    private void getData() {
        // There is one request with no paging; only a successful response changes the grid.
        RetrofitUtils.getApi().getAllTool(MyApp.getUserToken())
                .compose(RxUtil.<ResponseBean<List<SpreadBean>>>io())
                .compose(this.<ResponseBean<List<SpreadBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<SpreadBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<SpreadBean>> listResponseBean) throws Throwable {
                        // Replaces the whole list with the response data.
                        mAdapter.setNewData(listResponseBean.getData());
                    }
                });
    }
}
