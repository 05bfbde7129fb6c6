/*
 * Lists the store's own goods ten per page, and turns a tap on one of them into a result chosen by
 * the launch type. With type 0 the goods goes on to AddSecKillActivity together with one spec,
 * picked from a dialog when there are several. Any other type posts the goods on RxBus and closes.
 * Tapping the search bar opens SearchSeckillGoodActivity and hides this screen's search bar; RxBus
 * messages from that screen either show the bar again or close this one. Paging state lives in
 * mPage, which the load-more listener and the request callbacks both change.
 */
package com.android.leji.shop.spread.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.mall.bean.SpecBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.adapter.SecKillToGoodAdapter;
import com.android.leji.shop.spread.bean.AddItemRedBean;
import com.android.leji.shop.spread.bean.CouponToGoodBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 选择商品 (one of the store's own goods). Type 0 (秒杀): the goods and its spec go on to
 * AddSecKillActivity. Type 1 (实物奖品): the goods goes back to the prize editor on RxBus Constants.SELECT_PRIZE_GOOD.
 */
public class SecKillSelectOneGoodActivity extends BaseActivity {

    /**
     * Hidden while the search screen is open and shown again when a RESTORE_UI message arrives.
     */
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.ll_serarch_layout)
    LinearLayout mLlSearchLayout;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    private SecKillToGoodAdapter mAdapter;
    /**
     * 0 selects the sec-kill flow; every other value selects the prize flow. It is also passed to
     * the search screen as the "id" extra.
     */
    private int mType;
    /**
     * One-based page number; load-more raises it before requesting, and a failed request lowers it
     * again.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_sec_kill_select_one_good);
        initToolBar("选择商品");
        // A missing extra falls back to 0, the sec-kill flow.
        mType = getIntent().getIntExtra("type", 0);
        mAdapter = new SecKillToGoodAdapter(R.layout.listview_select_goods);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the tapped goods to select, which decides between the sec-kill and prize
                // flows.
                select(mAdapter.getItem(position));
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before getData so that getData requests the next page.
                mPage++;
                getData();
            }
        }, mRecyclerView);
        initObserver();
        getData();
    }

    private void initObserver() {
        // The subscription is disposed on DESTROY, so messages stop reaching this activity once it
        // is destroyed.
        RxBus.getDefault().toObservable(ResponseBean.class)
                .compose(RxUtil.<ResponseBean>io())
                .compose(this.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        // Messages whose code matches neither case are ignored.
                        switch (responseBean.getCode()) {
                            // the search screen closed
                            case Constants.RESTORE_UI:
                                mSearchLayout.setVisibility(View.VISIBLE);
                                break;
                            // a goods was picked in the search screen, which goes on by itself
                            case Constants.SELECT_SEC_KILL_GOOD:
                                finish();
                                break;
                        }
                    }
                });
    }

    private void select(final CouponToGoodBean item) {
        // Any non-zero type takes the prize path and never looks at the sku list.
        if (mType != 0) {
            AddItemRedBean redBean = new AddItemRedBean();
            redBean.setGoodsId(item.getId());
            redBean.setGoodsName(item.getName());
            ResponseBean<AddItemRedBean> responseBean = new ResponseBean<>();
            responseBean.setCode(Constants.SELECT_PRIZE_GOOD);
            responseBean.setData(redBean);
            RxBus.getDefault().post(responseBean);
            finish();
            return;
        }
        final List<SpecBean> skuList = item.getSkuList();
        // A goods with no sku cannot be priced for a sec-kill, so it only shows a toast and the
        // screen stays open.
        if (skuList == null || skuList.isEmpty()) {
            JToast.show("数据异常");
        } else if (skuList.size() == 1) {
            AddSecKillActivity.launch(mContext, item, skuList.get(0));
            finish();
        } else {
            // The labels are built in the same order as skuList, so the dialog's index which picks
            // the matching SpecBean.
            String[] specs = new String[skuList.size()];
            for (int i = 0; i < specs.length; i++) {
                specs[i] = skuList.get(i).getNewSpec();
            }
            new AlertDialog.Builder(mContext)
                    .setItems(specs, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The activity closes only after a spec is chosen; dismissing the
                            // dialog leaves it open.
                            AddSecKillActivity.launch(mContext, item, skuList.get(which));
                            finish();
                        }
                    }).show();
        }
    }

    @OnClick(R.id.ll_serarch_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_serarch_layout:
                Intent intent = new Intent(mContext, SearchSeckillGoodActivity.class);
                // Passes the current search bar width and the launch type to the search screen.
                intent.putExtra("width", mLlSearchLayout.getWidth());
                intent.putExtra("id", mType);
                start(intent);
                // The bar stays hidden until the search screen reports RESTORE_UI.
                mSearchLayout.setVisibility(View.GONE);
                // Zero animation ids make the screen change with no transition.
                overridePendingTransition(0, 0);
                break;
        }
    }

    private void getData() {
        String url = "/leji/api/v1/store/goods/ownerGoods";
        // Requests page mPage with a page size of 10; the 10 here must match the 10 in the
        // end-of-list test below.
        RetrofitUtils.getApi().getCouponToGoods(url, MyApp.getUserToken(), mPage, 10)
                .compose(RxUtil.<ResponseBean<List<CouponToGoodBean>>>io())
                .compose(this.<ResponseBean<List<CouponToGoodBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<CouponToGoodBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<CouponToGoodBean>> listResponseBean) throws Throwable {
                        List<CouponToGoodBean> data = listResponseBean.getData();
                        // Page 1 replaces the list, and an empty first page shows the empty view;
                        // later pages append.
                        if (mPage == 1) {
                            mAdapter.setNewData(data);
                            if (data.size() == 0) {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        // Example: on page 2 with 17 items loaded, 17 < 20, so loading ends. With
                        // 20 loaded, another page may exist and loading continues.
                        if (mAdapter.getData().size() >= mPage * 10) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Undoes the increment so the next load-more retries the same page; page 1
                        // is never lowered.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Entry point; type picks the flow as described for mType.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, SecKillSelectOneGoodActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
