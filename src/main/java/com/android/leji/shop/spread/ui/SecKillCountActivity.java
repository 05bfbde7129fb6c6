/*
 * Shows sales records for one seckill activity. The activity's id comes from the "id" extra, which
 * launch() sets. getData() loads pages of 20 records into a list. Page 1 also fills the
 * total-sales header and replaces the list; later pages append to it. Load-more raises mPage and
 * calls getData() again, and a failed request rolls mPage back. Tapping a record opens
 * OrderInfoActivity for that record's order.
 */
package com.android.leji.shop.spread.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.mine.ui.OrderInfoActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.adapter.SecKillCountAdapter;
import com.android.leji.shop.spread.bean.SecKillCountBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class SecKillCountActivity extends BaseActivity {


    @BindView(R.id.tv_buy_num)
    TextView mTvBuyNum;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    private long mId;
    private SecKillCountAdapter mAdapter;
    private int mPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_sec_kill_count);
        initToolBar("秒杀统计");
        // Defaults to 0 if the caller supplied no "id". The request is then sent with id 0.
        mId = getIntent().getLongExtra("id", 0);
        initView();
        getData();
    }

    private void initView() {
        // Rows use the red-record list layout. Each row is separated by a 1 dp top gap from
        // ItemDivider.
        mAdapter = new SecKillCountAdapter(R.layout.listview_red_record);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 1)));
        mRecyclerView.setAdapter(mAdapter);

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SecKillCountBean item = mAdapter.getItem(position);
                // Passes the record's shipping channel, shipping code and order id (turned into a
                // string by concatenation) to the order detail screen.
                OrderInfoActivity.launch(mContext, item.getShippingChannel(),
                        item.getShippingCode(), item.getOrderId() + "");
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Fetches page mPage of 20 buy records for mId. The subscription ends when the activity is
        // destroyed.
        RetrofitUtils.getApi().getSeckKillBuyRecord(mId, MyApp.getUserToken(), mPage, 20)
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<SecKillCountBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<SecKillCountBean>> listResponseBean) throws Throwable {
                        List<SecKillCountBean> data = listResponseBean.getData();
                        //第一页
                        if (mPage == 1) {
                            // The total comes from the response's total field and is shown only
                            // when page 1 arrives. The number is wrapped in a font tag so it
                            // renders in red-orange.
                            mTvBuyNum.setText(Html.fromHtml("活动总销量 : <font color = \"#f23300\">"
                                    + listResponseBean.getTotal() + "</font>"));
                            mAdapter.setNewData(data);
                            if (data.size() == 0) {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        //加载更多的处理
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Steps back the page that load-more advanced, so the next attempt repeats
                        // it. Page 1 is left unchanged.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }


    /**
     * Starts this screen for the seckill activity with the given id, passed under the "id" extra.
     */
    public static void launch(Context context, long id) {
        Intent intent = new Intent(context, SecKillCountActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * 分隔线
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {

        /**
         * Pixel height of the gap placed above each row.
         */
        private int mSpace = 0;

        /**
         * @param space 分隔线的像素 单位px
         */
        public ItemDivider(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = mSpace;
        }
    }
}
