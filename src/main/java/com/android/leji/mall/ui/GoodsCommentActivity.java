/*
 * Shows a paged list of comments for one goods item. launch stores the id and starts the activity,
 * and onCreate reads the id back from the intent, sets up the list and requests page 1. Each
 * load-more request increments mPage and calls getData again. The response callback replaces or
 * appends rows depending on mPage, and uses the running item count to decide whether more pages
 * may exist.
 */
package com.android.leji.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.mall.adapter.GoodsCommentAdapter;
import com.android.leji.mall.bean.GoodCommentBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class GoodsCommentActivity extends BaseActivity {
    /**
     * This field is static, so it is shared by all instances and written by both launch and
     * onCreate. Once onCreate runs, the value taken from the intent is the one in effect.
     */
    private static String mGoodId;
    @BindView(R.id.rl_comment)
    RecyclerView mRlComment;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    /**
     * One-based page number sent to the server. It is advanced before each load-more request and
     * rolled back when that request fails.
     */
    private int mPage = 1;
    private GoodsCommentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoodId = getIntent().getStringExtra("goodsId");
        bind(R.layout.activity_goods_comment);
        initToolBar("用户评价");
        mRlComment.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GoodsCommentAdapter(R.layout.listview_item_goods_comment, this);
        mRlComment.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request so that getData sends the next page
                // number; onError undoes this on failure.
                mPage++;
                getData();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        getData();
    }

    private void getData() {
        String url = "leji/app/goodsComment/getGoodsCommentsList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", mGoodId);
        params.put("page", mPage);
        params.put("count", Constants.PAGE_SIZE);
        // bindUntilEvent(DESTROY) stops delivery once the activity is destroyed. The callback
        // therefore does not touch the views of a finished activity.
        RetrofitUtils.getApi().getGoodComment(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<GoodCommentBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<GoodCommentBean> goodCommentBeanResponseBean) throws Throwable {
                        mTvCount.setText("评论总数:"+goodCommentBeanResponseBean.getData().getTotal());
                        // Page 1 replaces the list, which covers the first load. Later pages are
                        // appended to what is already shown.
                        if (mPage == 1) {
                            mAdapter.setNewData(goodCommentBeanResponseBean.getData().getRows());
                        } else {
                            mAdapter.addData(goodCommentBeanResponseBean.getData().getRows());
                        }
                        // Keeps load-more enabled only if every page so far was full. With 20 per
                        // page, after page 2 the list needs at least 40 items; with 35 items,
                        // loadMoreEnd stops further requests.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Only a load-more page is rolled back. Page 1 stays at 1, so a retry
                        // requests it again.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    public static void launch(Context context,String id){
        mGoodId = id;
        Intent intent = new Intent(context, GoodsCommentActivity.class);
        intent.putExtra("goodsId", id);
        context.startActivity(intent);
    }
}
