/*
 * Lists customers page by page and lets the user sort them by one of three header columns. A
 * header click picks the tab and sort order, restyles the headers and reloads from page 1.
 * Scrolling to the end increments mPage and appends the next page. getData sends tab, orderBy and
 * page to the server, and both paths feed the same adapter. Tapping a row opens the customer
 * detail screen with that row's id.
 */
package com.android.leji.shop.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.mine.adapter.ClientBuyAdapter;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.ClientAllBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;

public class ClientBuyActivity extends BaseActivity {


    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    private ClientBuyAdapter mAdapter;

    @BindView(R.id.tv_sale_num)
    TextView mTvSaleNum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_profit)
    TextView mTvProfit;

    /**
     * The selected column, passed to the adapter through setType on each load.
     */
    private int mTab = 1;//1 销量 2 客单价 3 利润率
    /**
     * Each tab owns a pair of codes, odd for ascending and even for descending: sales 1/2, price
     * 3/4, profit 5/6. It starts at 2, descending sales, to match mTab 1.
     */
    private int mOrderBy = 2;//排序字段 1 销量升序 2 销量降序 3客单价升序 4 客单价降序 5利润率升序 6 利润率降序

    /**
     * One-based page number. It is reset to 1 on every header click and rolled back when a
     * load-more fails.
     */
    private int mPage = 1;

    /**
     * The header currently styled as active; initView sets it to the sales header. It is compared
     * by identity to decide between flipping the direction and switching column.
     */
    private TextView mLastTv;//上一次点击的Tv

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_clientbuy);
        initToolBar(getIntent().getStringExtra("title"));

        initView();

        getData();
    }

    private void initView() {
        mLastTv = mTvSaleNum;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ClientBuyAdapter(R.layout.liststview_client_buy);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClientAllBean clientAllBean = (ClientAllBean) adapter.getData().get(position);
                ClientDetailActivity.launch(mContext, clientAllBean.getId());
            }
        });

        // Load-more increments the page before fetching. onErrorResponse undoes the increment, so
        // the next attempt asks for the same page again.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRecyclerView);
    }

    /**
     * Clicking the active header flips its direction, e.g. price at 4 becomes 3 and shows the up
     * arrow. Clicking another header greys the old one, removes its arrow, and starts the new
     * column descending with the down arrow. setBounds is required because setCompoundDrawables
     * draws nothing without bounds. mLastTv is updated after getData, which does not read it.
     */
    @OnClick({R.id.tv_sale_num, R.id.tv_price, R.id.tv_profit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_sale_num:
                //销量
                if (mLastTv == mTvSaleNum) {
                    mOrderBy = mOrderBy == 1 ? 2 : 1;
                    Drawable drawable = getResources().getDrawable(mOrderBy == 1 ? R.drawable.price_up : R.drawable.price_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvSaleNum.setCompoundDrawables(null, null, drawable, null);
                } else {
                    mOrderBy = 2;
                    mLastTv.setCompoundDrawables(null, null, null, null);
                    mLastTv.setTextColor(Color.parseColor("#999999"));
                    mTvSaleNum.setTextColor(Color.parseColor("#000000"));
                    Drawable drawable = getResources().getDrawable(R.drawable.price_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvSaleNum.setCompoundDrawables(null, null, drawable, null);
                }
                mTab = 1;
                mPage = 1;
                getData();
                mLastTv = mTvSaleNum;
                break;
            case R.id.tv_price:
                //客单价
                if (mLastTv == mTvPrice) {
                    mOrderBy = mOrderBy == 3 ? 4 : 3;
                    Drawable drawable = getResources().getDrawable(mOrderBy == 3 ? R.drawable.price_up : R.drawable.price_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvPrice.setCompoundDrawables(null, null, drawable, null);
                } else {
                    mOrderBy = 4;
                    mLastTv.setCompoundDrawables(null, null, null, null);
                    mLastTv.setTextColor(Color.parseColor("#999999"));
                    mTvPrice.setTextColor(Color.parseColor("#000000"));
                    Drawable drawable = getResources().getDrawable(R.drawable.price_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvPrice.setCompoundDrawables(null, null, drawable, null);
                }
                mPage = 1;
                mTab = 2;
                getData();
                mLastTv = mTvPrice;
                break;
            case R.id.tv_profit:
                //利润率
                if (mLastTv == mTvProfit) {
                    mOrderBy = mOrderBy == 5 ? 6 : 5;
                    Drawable drawable = getResources().getDrawable(mOrderBy == 5 ? R.drawable.price_up : R.drawable.price_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvProfit.setCompoundDrawables(null, null, drawable, null);
                } else {
                    mOrderBy = 6;
                    mLastTv.setCompoundDrawables(null, null, null, null);
                    mLastTv.setTextColor(Color.parseColor("#999999"));
                    mTvProfit.setTextColor(Color.parseColor("#000000"));
                    Drawable drawable = getResources().getDrawable(R.drawable.price_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvProfit.setCompoundDrawables(null, null, drawable, null);
                }
                mPage = 1;
                mTab = 3;
                getData();
                mLastTv = mTvProfit;
                break;
        }
    }


    /**
     * Each call shows loading, and both response paths hide it again.
     */
    private void getData() {
        preLoad();
        mAdapter.setType(mTab);
        String url = "/leji/api/store/getAllComsumerList/v100";
        HashMap<String, Object> params = new HashMap<>();
        params.put("tab", mTab);
        params.put("orderBy", mOrderBy);
        params.put("pageNo", mPage);
        params.put("pageSize", Constants.PAGE_SIZE);
        RetrofitUtils.getApi().getAllComsumerList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<ClientAllBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<ClientAllBean>> listResponseBean) throws Throwable {
                        postLoad();
                        List<ClientAllBean> list = listResponseBean.getData();
                        // Page 1 replaces the list and shows the empty layout when nothing came
                        // back. Later pages are appended.
                        if (mPage == 1) {
                            if (list.size() > 0) {
                                mAdapter.setNewData(list);
                            } else {
                                mAdapter.setNewData(list);
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(list);
                        }
                        // More pages are assumed while the item total reaches mPage * 20. On page
                        // 2, 40 items keep load-more open, while 35 items end it.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Rolling back only above page 1 keeps mPage at 1 or more.
                        if (mPage > 1) {
                            mPage--;
                        }
                        postLoad();
                        mAdapter.loadMoreFail();
                    }
                });

    }
}
