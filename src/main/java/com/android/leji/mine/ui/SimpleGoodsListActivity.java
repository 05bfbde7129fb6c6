/*
 * Lets the user pick one goods item to link, from a two-column paged grid fetched from the server.
 * Pull-to-refresh resets mPage to 1, and load-more increments it; both then call getData. getData
 * posts the page, the count, a type and state/verify filters, then replaces or appends adapter
 * data depending on the page. Tapping an item already in the caller's list shows a toast. Any
 * other item is returned to the caller through setResult, and the screen finishes.
 */
package com.android.leji.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.mall.adapter.GoodsListAdapter;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SimpleGoodsListActivity extends BaseActivity {

    @BindView(R.id.rl_goods)
    RecyclerView mRlGoods;
    @BindView(R.id.ptr_fresh)
    PtrClassicFrameLayout mPtrFresh;
    private GoodsListAdapter mAdapter;
    private int mPage = 1;
    /**
     * Goods the caller has already linked, passed as the parcelable list extra "list". It may be
     * null, in which case every item can be picked; contains relies on GoodsList's equals.
     */
    private ArrayList<GoodsListBean.GoodsList> mSeletedGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_simple_goods_list);
        mSeletedGoods = getIntent().getParcelableArrayListExtra("list");
        initToolBar("关联商品");
        mRlGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new GoodsListAdapter(R.layout.listview_item_goods, mContext);
        mRlGoods.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsListBean.GoodsList bean = (GoodsListBean.GoodsList) adapter.getItem(position);
                if (bean != null) {
                    if (mSeletedGoods != null && mSeletedGoods.contains(bean)) {
                        JToast.show("该商品已经关联，请添加其他商品");
                    } else {
                        Intent intent = new Intent();
                        // Before it is returned, the item is given temp type 1 and, when it has no
                        // bound id, a bound id of 0, so the caller never receives a null bound id.
                        bean.setTempType(1);
                        if (bean.getBoundId() == null) {
                            bean.setBoundId(Long.valueOf(0));
                        }
                        intent.putExtra("bean", bean);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mPage advances before the request; getData's error path steps it back so the
                // same page can be retried.
                mPage++;
                getData();
            }
        }, mRlGoods);

        mPtrFresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPage = 1;
                getData();
            }
        });

        getData();
    }

    private void getData() {
        // Snapshot of the page this request asks for; the callbacks compare it with mPage to drop
        // responses overtaken by a newer refresh or load-more.
        final int page = mPage;
        String url = "/leji/app/goods/getGoodsListByStoreType/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPage);
        params.put("count", Constants.PAGE_SIZE);
        params.put("type", "3");
        Map<String, Object> map = new HashMap<>();
        map.put("state", "1");
        map.put("verify", "1");
        params.put("params", map);
        RetrofitUtils.getApi()
                .getGoodsList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<GoodsListBean>>io())
                .compose(this.<ResponseBean<GoodsListBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<GoodsListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<GoodsListBean> data) throws Throwable {
                        if (page != mPage) {
                            return;
                        }
                        // Page 1 replaces the list, on the initial load or a refresh; later pages
                        // append.
                        if (mPage == 1) {
                            mAdapter.setNewData(data.getData().getGoodsList());
                        } else {
                            mAdapter.addData(data.getData().getGoodsList());
                        }
                        // Load-more stays open while at least 20 items per page are loaded. For
                        // example, after page 3 with 60 items it completes and allows another
                        // load; with 55 items it ends.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Rolls back only when this request is still current and past page 1, so a
                        // failed load-more retries the same page; a failed first page keeps mPage
                        // at 1.
                        if (page == mPage && mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        // Stops the refresh header only if it is spinning, so finishing a
                        // load-more request leaves it untouched.
                        if (mPtrFresh.isRefreshing()) {
                            mPtrFresh.refreshComplete();
                        }
                    }
                });
    }
}
