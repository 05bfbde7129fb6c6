/*
 * Shows the signed-in user's ant value, integral value and list of business channels, and starts
 * the screens that act on them. onCreate builds the dialog, adapter and click listeners once.
 * Every onResume reads the stored user and fires three independent GET requests keyed by the
 * mobile number: ants, integrals and channels. Each reply fills its own views and switches
 * transfer buttons and divider lines on or off. The channel reply replaces the shared beans list,
 * which item clicks and the add button read later. The ant reply stores antValue, which is handed
 * to the ant transfer screen.
 */
package com.android.leji.mine.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JSharedPreferenceUtil;
import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.adapter.MiracleBusinessAccessAdapter;
import com.android.leji.mine.bean.AntsAndIntegralsBean;
import com.android.leji.mine.bean.ChannelsBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.dialog.AllTransDialog;
import com.android.leji.mine.ui.distribution.DistributionAccessActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 奇迹商务
 */

public class MiracleBusinessActivity extends BaseActivity {

    /**
     * The right toolbar text serves as the add button and is made visible only when the channel
     * list comes back non-empty.
     */
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.business_access_recyclerview)
    RecyclerView mRecyMain;

    @BindView(R.id.nothing_layout)
    AutoLinearLayout mLayout;

    @BindView(R.id.ant_value_tv)
    TextView mTvAnts;

    @BindView(R.id.integral_value_tv)
    TextView mTvIntegral;

    @BindView(R.id.all_trans_bt)
    TextView mTvTrans;

    @BindView(R.id.ants_trans_bt)
    TextView mAntsTransBt;

    /**
     * The three dividers are set by two different replies: the channel reply sets line and
     * line_two, and the integral reply sets line_three and line_two. The final state of line_two
     * depends on which reply arrives last.
     */
    @BindView(R.id.line)
    View mTvLine;
    @BindView(R.id.line_two)
    View mTvLineTwo;
    @BindView(R.id.line_three)
    View mTvLineThree;
    //数据适配器
    private MiracleBusinessAccessAdapter mAdapter;
    //数据
    private List<ChannelsBean.ChannelBean> beans = new ArrayList<>();

    private ProgressDialog progressDialog;
    /**
     * Raw ant amount from the last successful ants reply, passed as a string to the transfer
     * screen. It stays 0 if that request has not succeeded.
     */
    private int antValue = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_miracle_business);
        initToolBar("奇迹商务");
        // Runs once here and not in onResume, because initData on every resume relies on the
        // progress dialog, adapter and listeners already existing.
        initView();
    }

    /**
     * Sends three requests that complete in any order. Each callback guards or updates only its
     * own views, so one failure leaves the other sections intact.
     */
    private void initData() {
        UserBean userBean = new UserBean();
        try {
            // Fills the bean from the "USER" preference store. If that fails, the error is only
            // logged and the URLs are still built from whatever the bean holds.
            new JSharedPreferenceUtil.Builder().build(mContext, "USER").get(userBean);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The ants error, the channel error and the channel success close this dialog. The
        // integral callbacks leave it alone.
        progressDialog.show();
        String url = "https://service.example/v1/users/" + userBean.getMobile() + "/ants";
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the ant value shows "0". The null check skips the update once
                        // the view fields have been cleared.
                        progressDialog.cancel();
                        if (mTvAnts != null) {
                            mTvAnts.setText("0");
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AntsAndIntegralsBean ants = new Gson().fromJson(response, AntsAndIntegralsBean.class);
                        // Kept before formatting so ants_trans_bt can forward the unformatted
                        // number.
                        antValue = ants.getData();
                        if (mTvAnts != null) {
                            mTvAnts.setText(AmountUtil.getIntValue(ants.getData()));
                        }

                    }
                });
        String url_two = "https://service.example/v1/users/" + userBean.getMobile() + "/integrals";
        OkHttpUtils.get()
                .url(url_two)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mTvIntegral != null) {
                            mTvIntegral.setText("0");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        AntsAndIntegralsBean antsAndIntegralsBean = new Gson().fromJson(response, AntsAndIntegralsBean.class);

                        mTvIntegral.setText(AmountUtil.getIntValue(antsAndIntegralsBean.getData()));
                        // With zero integrals there is nothing to move, so the "transfer all"
                        // button and its divider are hidden and line_two takes their place. Any
                        // other value shows the button.
                        if (antsAndIntegralsBean.getData() == 0) {
                            mTvTrans.setVisibility(View.GONE);
                            mTvLineThree.setVisibility(View.GONE);
                            mTvLineTwo.setVisibility(View.VISIBLE);
                        }else {
                            mTvTrans.setVisibility(View.VISIBLE);
                            mTvLineThree.setVisibility(View.VISIBLE);
                            mTvLineTwo.setVisibility(View.GONE);
                        }
                    }
                });
        String url_channel = "https://service.example//v1/users/" + userBean.getMobile() + "/channels";
        OkHttpUtils.get()
                .url(url_channel)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        progressDialog.cancel();
                        if (mLayout != null) {
                            mLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    // Returning true passes every HTTP status to parseNetworkResponse, which
                    // decides success itself.
                    @Override
                    public boolean validateReponse(Response response, int id) {
                        return true;
                    }

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws IOException {
                        // Only 2xx bodies reach onResponse. For any other status the body text
                        // becomes the IOException message, and the request ends in onError, which
                        // shows the empty layout.
                        if (response.code() >= 200 && response.code() < 300) {
                            return response.body().string();
                        }
                        throw new IOException(response.body().string());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        progressDialog.cancel();
                        ChannelsBean channelsBean = new Gson().fromJson(response, ChannelsBean.class);
                        beans = channelsBean.getData();
                        // A non-empty list shows the list and the add button. Any channel whose id
                        // is 3 reveals the ant transfer button. For ids [1, 3] the loop turns on
                        // ants_trans_bt and line and hides line_two, while for [1, 2] those views
                        // keep their previous state.
                        if (beans.size() > 0) {
                            mTvRight.setVisibility(View.VISIBLE);
                            mAdapter.setNewData(beans);
                            mRecyMain.setVisibility(View.VISIBLE);
                            mLayout.setVisibility(View.GONE);
                            for (int i = 0; i < beans.size(); i++) {
                                if (beans.get(i).getId() == 3) {
                                    mAntsTransBt.setVisibility(View.VISIBLE);
                                    mTvLine.setVisibility(View.VISIBLE);
                                    mTvLineTwo.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            mRecyMain.setVisibility(View.GONE);
                            mLayout.setVisibility(View.VISIBLE);
                            mAntsTransBt.setVisibility(View.GONE);
                            mTvLine.setVisibility(View.GONE);
                            mTvLineTwo.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initView() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("数据加载中，请稍后...");
        progressDialog.setCancelable(false);
        mAdapter = new MiracleBusinessAccessAdapter(R.layout.miracle_business_access_item);
        //设置管理器
        mRecyMain.setLayoutManager(new LinearLayoutManager(mContext));
        //设置适配器
        mRecyMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Channel id 3 opens the distribution screen. Every other channel opens the apply
                // form with that channel's route URL and name.
                if (beans.get(position).getId() == 3) {
                    launch(mContext, DistributionAccessActivity.class);
                } else {
                    Intent intentPush = new Intent(mContext, ApplyFormActivity.class);
                    intentPush.putExtra("access_url", beans.get(position).getRouteUrl());
                    intentPush.putExtra("access_name", beans.get(position).getName());
                    startActivity(intentPush);
                }
            }
        });
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add, 0, 0, 0);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentPush = new Intent(mContext, UserActivivateAccessActivity.class);
                // Passes the current list. Before the channel reply arrives this is the initial
                // empty ArrayList.
                intentPush.putExtra("channel_beans", (Serializable) beans);
                startActivity(intentPush);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so values changed on screens opened from here show up on
        // return.
        initData();

    }

    @OnClick({R.id.tv_left, R.id.value_layout, R.id.integral_layout, R.id.all_trans_bt, R.id.ants_trans_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;

            case R.id.value_layout:
                launch(mContext, AntListActivity.class);
                break;

            case R.id.integral_layout:
                launch(mContext, IntegralListActivity.class);
                break;

            case R.id.all_trans_bt:
                final AllTransDialog dialog = new AllTransDialog(mContext, R.style.testDialog);
                dialog.setListenerInterface(new AllTransDialog.ListenerInterface() {
                    @Override
                    public void confirm() {
                        // Posts the transfer-all request with a body built from null. On success
                        // the integral view is reset to "0" and the layout switches to the
                        // zero-integral arrangement.
                        RetrofitUtils.getApi()
                                .trantsValue("/leji/api/miracleIntegrals/transferAllIntegrals/v100", RetrofitUtils.getBody(null))
                                .compose(RxUtil.io())
                                .subscribe(new CallBack<ResponseBean>() {
                                    @Override
                                    public void onNextResponse(@NonNull ResponseBean memberAntInfoResponseBean) throws Throwable {
                                        JToast.show("恭喜您转入成功！");
                                        mTvIntegral.setText("0");
                                        mTvTrans.setVisibility(View.GONE);
                                        mTvLineThree.setVisibility(View.GONE);
                                        mTvLineTwo.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onErrorResponse(Throwable t) {
                                        super.onErrorResponse(t);
                                    }
                                });
                        // The dialog closes right after subscribing, without waiting for the
                        // reply.
                        dialog.cancel();
                    }

                    @Override
                    public void cancel() {
                        dialog.cancel();
                    }
                });
                dialog.show();
                break;
            case R.id.ants_trans_bt:
                // Forwards antValue as text, for example "0" when the ants request has not yet
                // succeeded.
                launch(mContext, TransDistributionValueActivity.class, String.valueOf(antValue));
                break;
        }
    }
}
