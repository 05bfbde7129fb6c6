/*
 * Shows one type of goods as a two-column, paged grid. The type id comes from the intent, and a
 * few known ids replace the given title. Pages are fetched from mPage upward: the load-more
 * listener increments it, the response callback replaces or appends the list, and an error rolls
 * it back. Tapping an item opens GoodsInfoActivity for that goods id.
 */
package com.android.leji.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.common.Jdp2px;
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

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class MoreGoodsListActivity extends BaseActivity {
    @BindView(R.id.rl_goods)
    RecyclerView mRlGoods;
    /**
     * 1-based page number. It is incremented before each load-more request and decremented again
     * if that request fails.
     */
    private int mPage = 1;
    private GoodsListAdapter mAdapter;
    /**
     * Static, so every instance shares one value. launch sets it, and onCreate overwrites it from
     * the intent.
     */
    private static String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_goods_list);
        // The typeId extra must be present, because the title checks below call mId.equals.
        mId = getIntent().getStringExtra("typeId");
        String title = getIntent().getStringExtra("typeName");
        if (title == null) {
            title = "";
        }
        // Ids 2 to 6 replace the passed title, so for example id "4" always shows "新品". Any other
        // id shows typeName, or an empty title when that extra is missing.
        if (mId.equals("2")) {
            title = "热销产品";
        } else if (mId.equals("4")) {
            title = "新品";
        } else if (mId.equals("3")) {
            title = "每日推荐";
        } else if (mId.equals("5")) {
            title = "智能健康";
        } else if (mId.equals("6")) {
            title = "智能出行";
        }
        initToolBar(title);
        mAdapter = new GoodsListAdapter(R.layout.listview_item_goods, mContext);
        mAdapter.setAddable(false);
        mRlGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Spacing is 2dp converted to pixels and applied by DividerItem.
        mRlGoods.addItemDecoration(new DividerItem(Jdp2px.dip2px(mContext, 2.0F)));
        mRlGoods.setAdapter(mAdapter);
        // When the list scrolls to its end, the page number is advanced first, so that getData
        // requests the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRlGoods);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsListBean.GoodsList bean = (GoodsListBean.GoodsList) adapter.getItem(position);
                if (bean != null) {
                    GoodsInfoActivity.launch(mContext, bean.getId());
                }
            }
        });
        getData();
    }

    private void getData() {
        String url = "/leji/app/goods/getGoodsListByType/v100";
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("type", mId);
        bodyMap.put("count", Constants.PAGE_SIZE);
        bodyMap.put("page", mPage);
        RetrofitUtils.getApi().getPlantGoodsList(url, RetrofitUtils.getBody(bodyMap))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<GoodsListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<GoodsListBean> data) throws Throwable {

                        // Page 1 replaces the list contents; later pages are appended.
                        if (mPage == 1) {
                            mAdapter.setNewData(data.getData().getGoodsList());
                        } else {
                            mAdapter.addData(data.getData().getGoodsList());
                        }
                        // More pages are expected only while the list holds at least 20 items per
                        // page fetched. For example, on page 2, 40 items keeps load-more active,
                        // while 35 items ends it.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Rolling back makes the retry request the same page again. Page 1 is
                        // never lowered.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }


    /**
     * Adds a gap between grid cells, keyed on column parity of the layout position.
     */
    private class DividerItem extends RecyclerView.ItemDecoration {
        private int mSpace;

        public DividerItem(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The base call resets outRect to zero, so only the gaps set below apply.
            super.getItemOffsets(outRect, view, parent, state);

            // left column gets only a bottom gap, right column also a left gap
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.bottom = mSpace;
            } else {
                outRect.left = mSpace;
                outRect.bottom = mSpace;
            }
        }
    }

    /**
     * Starts the list for one goods type, passing the id and title as extras and also setting the
     * shared static id.
     */
    public static void launch(Context context, String typeId, String typeName) {
        mId = typeId;
        Intent intent = new Intent(context, MoreGoodsListActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("typeName", typeName);
        context.startActivity(intent);
    }
}
