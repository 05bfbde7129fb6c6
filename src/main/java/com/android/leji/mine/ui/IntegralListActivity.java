/*
 * Shows the user's voucher ledger: a header with the remaining and total values above a list of
 * records fetched over HTTP. onCreate sets up the toolbar help icon, the list, its header and its
 * divider, then calls getData for page 1. Scrolling to the end increments mPage and calls getData
 * again. getData looks up the stored user's mobile number and requests that user's records.
 * onResponse fills the header, then shows either the list or the empty-state layout.
 */
package com.android.leji.mine.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JSharedPreferenceUtil;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.adapter.IntegralListsAdapter;
import com.android.leji.mine.bean.IntegralsValuesBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class IntegralListActivity extends BaseActivity{


    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.nothing_layout)
    AutoLinearLayout mLayout;
    private View mHeader;
    private TextView mTvRemainIntegralValues;
    private TextView mTvTotalIntegralValues;
    private IntegralListsAdapter mAdapter;
    /**
     * Page counter starting at 1; the load-more listener increments it before each further
     * request, and onResponse treats 1 as a fresh load.
     */
    private int mPage = 1;
    /**
     * Divider line inside the header, shown only when page 1 returns at least one record.
     */
    private TextView mLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_integral_list);
        initToolBar("代金券明细");
        // Reveals the toolbar's right text view and puts the help icon on its left; tapping it
        // opens IntegralQuestActivity through onClick.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.help_icon,0,0,0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new IntegralListsAdapter(R.layout.integral_list_item);
        // Must follow the adapter's creation, because initHeader adds the header to mAdapter, and
        // must precede getData, whose callback writes the header's text views.
        initHeader();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        Drawable drawable=ContextCompat.getDrawable(mContext,R.drawable.drawable_vertical_divider_item);
        if (drawable != null){
            itemDecoration.setDrawable(drawable);
        }
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        //上拉加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting; onResponse then compares the adapter's item
                // count against mPage*20.
                mPage++;
                getData();
            }
        },mRecyclerView);
        getData();
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_right:
                launch(mContext,IntegralQuestActivity.class);
                break;
        }
    }

    /**
     * 创建头部
     */
    private void initHeader() {
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.integral_list_header_view_layout,null,false);
        mAdapter.addHeaderView(mHeader);
        mTvRemainIntegralValues = (TextView) mHeader.findViewById(R.id.remain_integral_values);
        mTvTotalIntegralValues = (TextView) mHeader.findViewById(R.id.total_integral_values);
        mLine = (TextView) mHeader.findViewById(R.id.tv_line_show);
    }

    private void getData() {
        UserBean userBean = new UserBean();
        try {
            // Fills userBean from the "USER" preference store; if reflective access fails, the
            // trace is printed, the bean keeps its defaults, and the URL below is built from
            // whatever getMobile then returns.
            new JSharedPreferenceUtil.Builder().build(mContext,"USER").get(userBean);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        String url = "http://api.example//v1/users/" + userBean.getMobile() + "/integralsDetails";
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only when both views exist: hides the header divider and shows the empty-state
                // layout.
                if (mLayout != null && mLine != null){
                    mLine.setVisibility(View.GONE);
                    mLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Parses the whole body into IntegralsValuesBean; the header totals are refreshed
                // on every response, whatever the page.
                IntegralsValuesBean beans = new Gson().fromJson(response,IntegralsValuesBean.class);
                List<IntegralsValuesBean.DataBean.IntegralsRecordsBean> data = beans.getData().getIntegralsRecords();
                mTvRemainIntegralValues.setText(AmountUtil.getIntValue(beans.getData().getRemainValue()));
                mTvTotalIntegralValues.setText(AmountUtil.getIntValue(beans.getData().getTotalValue()));
                if (mPage == 1){
                    if (data.size() > 0){
                        // Reverses the received records in place before they replace the adapter's
                        // data.
                        Collections.reverse(data);
                        mAdapter.setNewData(data);
                        if (mLayout!=null) {
                            mLayout.setVisibility(View.GONE);
                        }
                        mLine.setVisibility(View.VISIBLE);
                    }else {
                        if (mLayout!=null) {
                            mLayout.setVisibility(View.VISIBLE);
                        }
                        mLine.setVisibility(View.GONE);
                    }
                }else {
                    // For later pages the adapter's current count picks the footer state: on page
                    // 2, 40 or more items calls loadMoreComplete so loading can continue, while 35
                    // calls loadMoreEnd and stops further load-more requests.
                    if (mAdapter.getData().size()>=mPage*20){
                        mAdapter.loadMoreComplete();
                    }else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        });
    }
}
