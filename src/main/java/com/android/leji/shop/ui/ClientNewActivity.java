/*
 * Lists one category of store customers, chosen by the "type" extra, in a paged RecyclerView whose
 * header shows the total and the seven-day increase. getData refreshes the header and requests
 * page mPage from the endpoint that matches the type; the load-more listener bumps mPage before
 * calling it again. Page 1 replaces the adapter data or shows a screen-filling empty footer, later
 * pages are appended, and the item count decides whether more pages are offered. Tapping a row
 * opens ClientDetailActivity for that customer's id.
 */
package com.android.leji.shop.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JWindows;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.ClientNewAdapter;
import com.android.leji.shop.bean.ClientNewBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;

public class ClientNewActivity extends BaseActivity {
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    /**
     * 1 selects new, 2 deal and 3 view customers; it defaults to 1 when the extra is absent, and
     * any other value leaves the url empty.
     */
    private int mType;
    private int mAllNum;
    private int mNewNum;
    private ClientNewAdapter mAdapter;
    /**
     * One-based page number; incremented before each load-more request.
     */
    private int mPage = 1;
    private String mTitle;
    /**
     * Header views stay null until addHeader runs, and getData writes to them, so addHeader must
     * come before the first getData.
     */
    private TextView mTvType;
    private TextView mTvNewNum;
    private TextView mTvChange;
    private TextView mTvLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_client_new);
        mTitle = getIntent().getStringExtra("title");
        initToolBar(mTitle);
        mType = getIntent().getIntExtra("type",1);
        mAllNum = getIntent().getIntExtra("allNum",0);
        mNewNum = getIntent().getIntExtra("newNum",0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // This 10dp divider only offsets the first data row; see MyItemDivider.
        mRecyclerView.addItemDecoration(new MyItemDivider(Jdp2px.dip2px(mContext,10)));

        mAdapter = new ClientNewAdapter(R.layout.liststview_client_buy,mType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClientDetailActivity.launch(mContext,mAdapter.getItem(position).getId());
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter moves forward before the request, and the page-size check in
                // the response uses this new value.
                mPage++;
                getData();
            }
        },mRecyclerView);

        // Must run before getData, which fills the header's text views.
        addHeader();
        getData();
    }

    private void addHeader() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.client_header_new_recycler,
                mRecyclerView,false);
        mAdapter.addHeaderView(headerView);

        mTvType = headerView.findViewById(R.id.tv_type);
        mTvNewNum  = headerView.findViewById(R.id.tv_new_num);
        mTvChange  = headerView.findViewById(R.id.tv_change);
        mTvLine = headerView.findViewById(R.id.tv_line);
    }

    private void getData() {
        // The header is reset from the intent counts on every page load, not from the server
        // response.
        mTvNewNum.setText(""+mAllNum);
        mTvChange.setText(Html.fromHtml("7日新增"+ "<font color=\"#14aa00\">"+
                mNewNum+"</>人"));

        String url = "";

        switch(mType) {
            case 1: // 新客户
                url = "/leji/api/store/getNewCustomerList/v100";
                // New customers have no seven-day figure, so the line and change text are hidden;
                // INVISIBLE keeps their space in the layout.
                mTvLine.setVisibility(View.INVISIBLE);
                mTvChange.setVisibility(View.INVISIBLE);
                break;
            case 2:// 成交客户
                url = "/leji/api/store/getDealCustomerList/v100";
                break;
            case 3: // 浏览用户
                url = "/leji/api/store/getViewCustomerList/v100";
                break;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", mPage);
        // The page size 20 here must match the 20 in the more-pages check below.
        params.put("pageSize", Constants.PAGE_SIZE);

        RetrofitUtils.getApi()
                .getNewCustomerList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<ClientNewBean>>>io())
                .compose(this.<ResponseBean<List<ClientNewBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<ClientNewBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<ClientNewBean>> listResponseBean) throws Throwable {
                        List<ClientNewBean> data = listResponseBean.getData();

                        // Only the first page decides between real data and the empty view; later
                        // pages always append.
                        if(mPage == 1) {
                            if (data.size() > 0) {
                                mAdapter.setNewData(data);
                            } else {
                                View footerView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view,
                                        mRecyclerView, false);

                                mAdapter.addFooterView(footerView);

                                LinearLayout footerLayout = mAdapter.getFooterLayout();
                                if (footerLayout != null) {
                                    int heightPixels = JWindows.getDisplayMetrics(mContext).heightPixels;
                                    int headHeight = Jdp2px.dip2px(mContext, 181);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Footer height is the screen height minus 181dp, so the empty
                                    // view fills the space below the header; for example, a 1920px
                                    // screen at 3x density gets 1920 − 543 = 1377px.
                                    layoutParams.height = heightPixels - headHeight;
                                    footerLayout.setLayoutParams(layoutParams);
                                }
                            }
                        } else {
                            mAdapter.addData(data);
                        }

                        // More pages are expected only while the loaded count reaches mPage times
                        // 20. After page 2 with 35 items, 35 is below 40, so loading ends; with 40
                        // it stays open.
                        if(mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else  {
                            mAdapter.loadMoreEnd();
                        }
                    }
                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        if (mPage > 1) {
                            mPage--;
                        }
                        // Lets the adapter show its load-more failure state.
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /* 列表首项顶部间距 */
    private class MyItemDivider extends RecyclerView.ItemDecoration {

        /**
         * Top gap in pixels for the first list row.
         */
        private int mSpace;

        public MyItemDivider(int space) {
            this.mSpace = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // 只在第一行顶部添加一个偏移
            if(parent.getChildLayoutPosition(view) == 1) {
                // Layout position 0 is the header view, so position 1 is the first customer row,
                // and only that row gets the top gap.
                outRect.top = mSpace;
            }
        }
    }
}
