/*
 * Shows statistics for one activity, identified by id: three summary counts at the top and a paged
 * list of prize records below. The id and a type arrive through the intent set by launch. Type 1
 * keeps the default labels and reads participant and prize counts; any other type relabels the
 * headings and reads join and win counts. onCreate starts the summary request and the first record
 * page together, and load-more advances mPage to fetch the next page into the same adapter.
 */
package com.android.leji.shop.spread.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.adapter.RedPackageCountAdapter;
import com.android.leji.shop.spread.bean.RedCountBean;
import com.android.leji.shop.spread.bean.RedCountRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class RedPackageCountActivity extends BaseActivity {
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_join_num)
    TextView mTvJoinNum;
    @BindView(R.id.tv_prize_num)
    TextView mTvPrizeNum;
    @BindView(R.id.tv_get_num)
    TextView mTvGetNum;
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.tv_prize)
    TextView mTvPrize;
    @BindView(R.id.tv_get)
    TextView mTvGet;
    /**
     * Set by the launcher; 1 is the default when the extra is missing.
     */
    private int mType;
    /**
     * Id used by both requests; 0 when the intent carries none.
     */
    private long mId;
    private RedPackageCountAdapter mAdapter;
    /**
     * One-based page of records, 10 per page.
     */
    private int mPage=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_red_package_count);
        mId = getIntent().getLongExtra("id", 0);
        mType = getIntent().getIntExtra("type", 1);
        initToolBar("活动统计");
        initView();
        getData();
        // Only getData wraps its request in preLoad/postLoad; getRecord does not.
        getRecord();
    }

    private void initView() {
        // Any type other than 1 swaps the three heading labels to match the counts getData shows
        // for that type.
        if (mType != 1) {
            mTvJoin.setText("抽奖次数");
            mTvPrize.setText("中奖次数");
            mTvGet.setText("领取次数");
        }
        mAdapter=new RedPackageCountAdapter(R.layout.listview_red_record);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 1)));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getRecord();
            }
        },mRecyclerView);
    }

    private void getData() {
        preLoad();
        RetrofitUtils.getApi().getRedAnalyze(mId, MyApp.getUserToken())
                .compose(RxUtil.<ResponseBean<RedCountBean>>io())
                .compose(this.<ResponseBean<RedCountBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<RedCountBean>>() {
                    @Override
                    public void onNextResponse(ResponseBean<RedCountBean> redCountBeanResponseBean) throws Throwable {
                        RedCountBean data = redCountBeanResponseBean.getData();
                        // Type 1 reads getJoinUserNum and getPrizeNum, other types read getJoinNum
                        // and getWinNum; the third count is getGetNum in both. Appending "" turns
                        // each number into text, so the setText overload that takes a resource id
                        // is not used.
                        if (mType == 1) {
                            mTvJoinNum.setText(data.getJoinUserNum() + "");
                            mTvPrizeNum.setText(data.getPrizeNum() + "");
                        } else {
                            mTvJoinNum.setText(data.getJoinNum() + "");
                            mTvPrizeNum.setText(data.getWinNum() + "");
                        }
                        mTvGetNum.setText(data.getGetNum() + "");
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        postLoad();
                    }
                });
    }

    private void getRecord() {
        RetrofitUtils.getApi().getPrizeRecord(mId, MyApp.getUserToken(), mPage, 10)
                .compose(RxUtil.<ResponseBean<List<RedCountRecordBean>>>io())
                .compose(this.<ResponseBean<List<RedCountRecordBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<RedCountRecordBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<RedCountRecordBean>> redCountRecordBeanResponseBean) throws Throwable {
                        List<RedCountRecordBean> data = redCountRecordBeanResponseBean.getData();
                        // Page 1 replaces the list and shows the empty layout when no records come
                        // back; later pages append.
                        if (mPage == 1) {
                            mAdapter.setNewData(data);
                            if (data.size() == 0) {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        // Load-more stays enabled only while every page so far was full. After
                        // page 3, 30 rows keep it enabled and 25 rows end it.
                        if (mAdapter.getData().size() >= mPage * 10) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page; page 1 is never decremented.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Starts this screen for an id and type; the extra keys must match the ones read in onCreate.
     */
    public static void launch(Context context, long id, int type) {
        Intent intent = new Intent(context, RedPackageCountActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Decoration that adds a gap below every row and one above the first row only, so the first
     * row also has space above it.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = mSpace;
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = mSpace;
            }
        }
    }
}
