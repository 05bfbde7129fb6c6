/*
 * Shows one category's goods in a two-column grid, fetched from the server one page at a time.
 * onCreate reads the category id and title from the launching intent, wires the adapter's
 * load-more and item-click listeners, then requests page 1. Each load-more raises mPage and calls
 * getData again. getData's callback replaces the list on page 1 and appends on later pages. On
 * error it steps mPage back, so a retry asks for the same page again.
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

//商品列表
public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.rl_goods)
    RecyclerView mRlGoods;
    private GoodsListAdapter mAdapter;
    private int mPage = 1;
    private String mId;
    private String mName;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_goods_list);
        // The keys "id" and "name" must match the ones launch() puts into the intent, or both
        // values arrive as null.
        mId = getIntent().getStringExtra("id");
        mName = getIntent().getStringExtra("name");
        initToolBar(mName);
        mAdapter = new GoodsListAdapter(R.layout.listview_item_goods,mContext); 
        mAdapter.setAddable(false);
        mRlGoods.setLayoutManager(new GridLayoutManager(mContext,2));
        // The offset is in raw pixels, because ItemDecoration offsets are pixel values.
        mRlGoods.addItemDecoration(new DividerItem(10));
        mRlGoods.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mPage is raised before the request is sent. onErrorResponse lowers it again if
                // that request fails.
                mPage++;
                getData();
            }
        },mRlGoods);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter,  View view, int position) {
                GoodsListBean.GoodsList bean = (GoodsListBean.GoodsList) adapter.getItem(position);
                if(bean!=null){
                    GoodsInfoActivity.launch(mContext,bean.getId());
                }
            }
        });
        // The first request goes out with mPage still 1, so its result replaces the adapter data
        // instead of appending to it.
        getData();
    }

    private void getData() {
        String url = "/leji/app/goods/getPlantGoodsList/v100";
        Map<String,Object> params = new HashMap<>();
        params.put("plantId",mId);
        // The server is asked for Constants.PAGE_SIZE items per page, starting from page 1.
        params.put("count",Constants.PAGE_SIZE);
        params.put("page", mPage);
        RetrofitUtils.getApi().getPlantGoodsList(url, RetrofitUtils.getBody(params)).compose(RxUtil.<ResponseBean<GoodsListBean>>io())
                .compose(this.<ResponseBean<GoodsListBean>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CallBack<ResponseBean<GoodsListBean>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<GoodsListBean> data) {
                if(mPage==1){
                    mAdapter.setNewData(data.getData().getGoodsList());
                }else {
                    mAdapter.addData(data.getData().getGoodsList());
                }
                // Example: after page 2, 40 or more items keep load-more enabled. If only 33 came
                // back, the last page was short, so load-more is ended and no further pages are
                // requested.
                if(mAdapter.getData().size()>=mPage*20){
                    mAdapter.loadMoreComplete();
                }else {
                    mAdapter.loadMoreEnd();
                }

            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                super.onErrorResponse(throwable);
                // mPage never drops below 1. A failed first load therefore leaves the next request
                // on page 1, which replaces the list.
                if(mPage>1){
                    mPage--;
                }
                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * This is the entry point for opening the screen; its extras feed mId and mName in onCreate.
     */
    public static void launch(Context context,String id,String name){
        Intent intent = new Intent(context,GoodsListActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }
    /**
     * With two columns, odd layout positions are in the right column. Those items get a left gap,
     * which separates the two columns. Every item gets a bottom gap.
     */
    private class DividerItem extends RecyclerView.ItemDecoration {
        private int mSpace;

        public DividerItem(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if(parent.getChildLayoutPosition(view)%2==1){
                outRect.left = mSpace;
            }
            outRect.bottom = mSpace;
        }
    }
}
