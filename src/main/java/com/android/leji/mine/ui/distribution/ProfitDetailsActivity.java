package com.android.leji.mine.ui.distribution;

import android.app.ProgressDialog;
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

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.mine.adapter.ProfitDetailsAdapter;
import com.android.leji.mine.bean.ProfitDetailsBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ProfitDetailsActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.nothing_layout)
    AutoLinearLayout mLayout;
    private ProfitDetailsAdapter mAdapter;
    private View mHeader;
    private TextView mAlreadyTransWallet,mTvTotalProfit;
    private int mPage = 1;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    private ProgressDialog progressDialog;
    private TextView mLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_profit_details);
        initToolBar("收益明细");
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在获取数据中，请稍后...");
        progressDialog.setCancelable(false);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.help_icon,0,0,0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ProfitDetailsAdapter(R.layout.listview_item_integral_list);
        initHeader();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.drawable_vertical_divider_item);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        },mRecyclerView);


    }

    @Override
    protected void onResume() {
        super.onResume();
        mPage = 1;
        getData();
    }

    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                launch(mContext,ProfitQuestionDetailActivity.class);
                break;
        }
    }

    private void initHeader() {
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.profit_details, null, false);
        mAdapter.addHeaderView(mHeader);
        mAlreadyTransWallet = mHeader.findViewById(R.id.already_trans_wallet);
        mTvTotalProfit = mHeader.findViewById(R.id.total_profit);
        mLine = mHeader.findViewById(R.id.tv_line_show);

        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {

        UserBean userBean = GlobalMember.getInstance().getUserBean();
        String url = "https://members-api.example/v1/members/" + userBean.getId()
                + "/personalDivisionRecords";

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

                progressDialog.cancel();
                if (mPage > 1) {
                    mPage--;
                    mAdapter.loadMoreFail();
                }
                JToast.show("获取数据失败");
                mLine.setVisibility(View.GONE);
                if (mLayout != null) {
                    mLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean validateReponse(Response response, int id) {
                return true;
            }

            @Override
            public String parseNetworkResponse(Response response, int id) throws IOException {
                if (response.code() < 200 || response.code() >= 300) {
                    throw new IOException(response.body().string());
                }
                return response.body().string();
            }

            @Override
            public void onResponse(String s, int i) {

                progressDialog.cancel();
                ProfitDetailsBean beans = new Gson().fromJson(s, ProfitDetailsBean.class);
                List<ProfitDetailsBean.DataBean.PersonalDivisionRecordsBean> data = beans.getData().getPersonalDivisionRecords();

                mAlreadyTransWallet.setText(AmountUtil.getIntValue(beans.getData().getRemainValue()));
                mTvTotalProfit.setText(AmountUtil.getIntValue(beans.getData().getTotalValue()));

                if (mPage == 1) {
                    if (data.size() > 0) {
                        Collections.reverse(data);
                        mAdapter.setNewData(data);
                        mLayout.setVisibility(View.GONE);
                        mLine.setVisibility(View.VISIBLE);
                    } else {
                        mLayout.setVisibility(View.VISIBLE);
                        mLine.setVisibility(View.GONE);
                    }
                } else {
                    if (mAdapter.getData().size() >= mPage * 20) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        });
    }
}
