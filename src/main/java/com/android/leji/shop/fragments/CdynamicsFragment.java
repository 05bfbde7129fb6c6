/*
 * Shows a customer's activity entries as a paged timeline list. onActivityCreated reads the
 * customer id from the arguments, attaches a RecyclerView with CdynamicsAdapter and a custom
 * decoration, and loads page 1. Each load-more callback raises mPage and calls getData again.
 * getData replaces, fills or appends the adapter data and tells the adapter whether more pages may
 * follow. The decoration reads that same data through isFirst to indent rows, put a date above
 * each date group, and draw a time, a vertical line and a dot beside every row.
 */
package com.android.leji.shop.fragments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.common.JLog;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.CdynamicsAdapter;
import com.android.leji.shop.bean.CdynamicsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

/**
 * 客户动态
 * </p>
 */

public class CdynamicsFragment extends BaseFragment {
    /**
     * Assigned by CdynamicsFragment_ViewBinding from R.id.list_view in the inflated layout, and
     * set back to null when that binding is unbound.
     */
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    /**
     * Both getData and the item decoration use its data list, so decoration positions are read as
     * indexes into that list.
     */
    private CdynamicsAdapter mAdapter;

    /**
     * 1-based page number sent as pageNo; it is raised before each load-more request and lowered
     * again on failure, so a retry asks for the same page.
     */
    private int mPage = 1;

    /**
     * Sent as comsumerId with every page request.
     */
    private long mComsumerId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching, because the view returned here is attached to container by
        // the fragment framework.
        View chatView = inflater.inflate(R.layout.fragment_cdynamics, container, false);
        bind(chatView);
        return chatView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires arguments to have been set on the fragment; getLong gives 0 if the key is
        // absent.
        mComsumerId = getArguments().getLong("comsumerId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The decoration reads mAdapter only at layout and draw time, so the adapter can still be
        // created after this line.
        mRecyclerView.addItemDecoration(new MyItemDecotion());
        mAdapter = new CdynamicsAdapter(R.layout.listview_cdynamics);
        mRecyclerView.setAdapter(mAdapter);
        // Passing mRecyclerView lets the adapter fire this when the list reaches its load-more
        // row; mPage is raised first so getData asks for the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRecyclerView);
        getData();
    }

    /**
     * Page size is fixed at 10, and the completeness check in onNextResponse multiplies by the
     * same 10, so the two must change together.
     */
    private void getData() {
        String url = "/leji/api/store/getCustomerDynamic/v100";
        HashMap<String, Object> params = new HashMap<>();
        params.put("comsumerId", mComsumerId);
        params.put("pageNo", mPage);
        params.put("pageSize", 10);
        // The request runs through RxUtil.io(), and the subscription ends when the view is
        // destroyed, so no callback runs against a torn-down list.
        RetrofitUtils.getApi().getCustomerDynamic(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<CdynamicsBean>>>() {

                    @Override
                    public void onNextResponse(ResponseBean<List<CdynamicsBean>> listResponseBean) throws Throwable {
                        List<CdynamicsBean> data = listResponseBean.getData();
                        // On page 1, a non-empty result replaces whatever the adapter held; an
                        // empty one only sets the empty layout and leaves the data as it is.
                        if (mPage == 1) {
                            if (data.size() > 0) {
                                mAdapter.setNewData(data);
                            } else {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        // More pages are expected only while the total fills every page so far: on
                        // page 2 with 15 items, 15 < 20 ends loading; with 20 it completes and
                        // waits for the next scroll.
                        if (mAdapter.getData().size() >= mPage * 10) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Page 1 is never lowered; a failed later page is undone, e.g. failing on
                        // page 3 leaves mPage at 2, and the retry raises it back to 3.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * True when pos starts a date group: the first item, or one whose date string differs from the
     * item before it; dates A, A, B give true, false, true.
     */
    private boolean isFirst(int pos) {
        return pos == 0 || !TextUtils.equals(mAdapter.getData().get(pos).getDateStr(),mAdapter.getData().get(pos - 1).getDateStr());
    }

    /**
     * getItemOffsets reserves space to the left of each row and above each date group, and onDraw
     * paints the timeline into that space beneath the item views.
     */
    private class MyItemDecotion extends RecyclerView.ItemDecoration {
        private TextPaint mDatePaint, mTimePaint;//画笔
        private Paint mPaint;//画笔

        public MyItemDecotion() {
            mDatePaint = new TextPaint();
            mDatePaint.setAntiAlias(true);//设置抗锯齿
            mDatePaint.setTextSize(Jdp2px.sp2px(mContext, 16));
            mDatePaint.setColor(Color.BLACK);
            mDatePaint.setTextAlign(Paint.Align.LEFT);

            mTimePaint = new TextPaint();
            mTimePaint.setAntiAlias(true);//设置抗锯齿
            mTimePaint.setTextSize(Jdp2px.sp2px(mContext, 13));
            mTimePaint.setColor(Color.parseColor("#747373"));
            mTimePaint.setTextAlign(Paint.Align.LEFT);

            // Used for both the vertical line and the dot, so they share the grey colour and the
            // 1dp stroke.
            mPaint = new Paint();
            mPaint.setColor(Color.parseColor("#e6e6e6"));
            mPaint.setAntiAlias(true);
            mPaint.setStrokeWidth(Jdp2px.dip2px(mContext, 1));

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int pos = parent.getChildAdapterPosition(view);
            JLog.e("count -->" + mAdapter.getFooterLayoutCount());
            // The view type separates data rows from the adapter's extra rows, which get no
            // offsets.
            int itemViewType = mAdapter.getItemViewType(pos);
            // 819 and 546 are the adapter's footer and load-more view types
            if (itemViewType != 819 && itemViewType != 546 && isFirst(pos)) { //如果是第一个
                // The 20dp gap above a group's first row is where onDraw puts the date, whose
                // baseline sits at the row's top.
                outRect.top = Jdp2px.dip2px(mContext, 20);
            }
            if (itemViewType != 819 && itemViewType != 546) {
                // Every data row moves 100dp right, leaving the left column free for the date,
                // time, line and dot.
                outRect.left = Jdp2px.dip2px(mContext, 100);
            }


        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // Only the children currently laid out are drawn, not the whole adapter.
            final int childCount = parent.getChildCount();

            for (int i = 0; i < childCount; i++) {
                final View view = parent.getChildAt(i);
                int pos = parent.getChildAdapterPosition(view);
                int itemViewType = mAdapter.getItemViewType(pos);
                // The loop stops at the first non-data row, so any children after it are not
                // drawn.
                if (itemViewType == 819 || itemViewType == 546 || itemViewType == 1365) {
                    break;
                }

                int top = view.getTop();
                int bottom = view.getBottom();
                // The vertical centre of the row; the time text and the dot are both centred on
                // it.
                int top2bottomY = (top + bottom) / 2;

                if (isFirst(pos)) {
                    int dateBottom = view.getTop();
                    c.drawText(mAdapter.getData().get(pos).getDateStr(), Jdp2px.dip2px(mContext, 20), dateBottom, mDatePaint);
                }

                String time = mAdapter.getData().get(pos).getTimeStr();
                Rect timeRect = new Rect();
                // The measured bounds give the time text's height, used for centring, and its
                // width, used to place the line.
                mTimePaint.getTextBounds(time, 0, time.length(), timeRect);
                int timeHeight = timeRect.bottom - timeRect.top;

                int timeBottom = top2bottomY + timeHeight / 2;
                // The baseline is the centre plus half the text height: for a row from 100 to 200
                // with 30px-tall text it is 165, which centres the text vertically.
                c.drawText(time, Jdp2px.dip2px(mContext, 30), timeBottom, mTimePaint);

                // The line's x is 50dp plus the time width, 20dp past the end of the time text
                // that starts at 30dp; it starts 20dp above the row so it also spans the gap
                // before a date group.
                c.drawLine(Jdp2px.dip2px(mContext, 50) + timeRect.right - timeRect.left, top - Jdp2px.dip2px(mContext, 20), Jdp2px.dip2px(mContext, 50) + timeRect.right - timeRect.left, bottom, mPaint);

                // A 5dp-radius dot sits on the line at the row's vertical centre.
                c.drawCircle(Jdp2px.dip2px(mContext, 50) + timeRect.right - timeRect.left, top2bottomY, Jdp2px.dip2px(mContext, 5), mPaint);
            }
        }
    }

}
