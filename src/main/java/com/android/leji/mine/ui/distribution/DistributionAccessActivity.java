/*
 * Shows the current member's distribution totals, their superior's name and their subordinates,
 * and lets the user activate a distribution channel for one subordinate. Each onResume runs
 * initData, which fires three independent asynchronous GETs whose callbacks fill the bound views
 * in whatever order they return. Confirming an item's activate dialog runs activate, a chain of up
 * to three POSTs where each step starts only from the previous step's success callback. Every
 * ending after the first step calls initData to refresh the screen. The beans list and the single
 * progressDialog are shared by the subordinate load and activation.
 */
package com.android.leji.mine.ui.distribution;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.bean.OnErrorMessageBean;
import com.android.leji.bean.SuperiorBean;
import com.android.leji.mine.adapter.ShowJuniorAdapter;
import com.android.leji.mine.bean.DistributionValueBean;
import com.android.leji.mine.bean.ShowJuniorBean;
import com.android.leji.mine.bean.TransValueBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.dialog.ActivateStaueShowDialog;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * 分销业绩通道
 */
public class DistributionAccessActivity extends BaseActivity{

    /**
     * These fields are filled by the binding class from the ids in their annotations; its unbind
     * sets them back to null, which is why several network callbacks null-check them.
     */
    @BindView(R.id.totalDistributionValue)
    TextView mTotalDistribtutionValue;
    @BindView(R.id.currenDateAntsValue)
    TextView mCurrenDateAntsValue;
    @BindView(R.id.totalAntsValue)
    TextView mTotalAntsValue;
    @BindView(R.id.totalPersonalPerformance)
    TextView mTotalPersonalPerformance;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.nothing_layout)
    AutoLinearLayout mLayout;
    @BindView(R.id.tv_can_activate)
    TextView mTvActivate;
    private ShowJuniorAdapter mAdapter;
    /**
     * Backing list for the subordinates; the subordinate callback replaces it with the parsed
     * server list, and the confirm handler reads the tapped entry from it by adapter position.
     */
    private List<ShowJuniorBean.DataBean> beans = new ArrayList<>();
    /**
     * Created once in initView with the activation message, so the same text also shows while the
     * subordinate list loads.
     */
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_distribution_access);
        initToolBar("分销业绩通道");
        initView();

    }

    private void initView() {

        progressDialog = new ProgressDialog(mContext);
        // Not cancelable by the user, so only the request callbacks close it; each path that shows
        // it must cancel it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在进行激活，请稍等...");

        mAdapter = new ShowJuniorAdapter(R.layout.distribution_show_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.setAdapter(mAdapter);

        initListener();
    }

    private void initListener() {

        // One dialog instance serves every tap; each tap replaces its listener, so confirm acts on
        // the most recently tapped position.
        final ActivateStaueShowDialog activateStaueShowDialog = new ActivateStaueShowDialog(this, R.style.testDialog);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int i) {
                switch (view.getId()) {
                    case R.id.dis_activate:
                        //显示对话框
                        activateStaueShowDialog.setmInterface(new ActivateStaueShowDialog.MyListenerInterface() {
                            @Override
                            public void confirm() {
                                // beans is read when the user confirms, not when they tap; the
                                // mobile goes to the channel step and the member id, as text, to
                                // the balance steps.
                                activate(beans.get(i).getMobile(),String.valueOf(beans.get(i).getMemberId()));
                                activateStaueShowDialog.cancel();
                            }

                            @Override
                            public void cancel() {
                                activateStaueShowDialog.cancel();
                            }
                        });
                        activateStaueShowDialog.show();
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {

        // The current member's id selects whose totals, subordinates and superior are requested.
        UserBean userBean = GlobalMember.getInstance().getUserBean();
        //获取分销业绩通道
        String url = "http://members-api.example/v1/members/" + userBean.getId() + "/distribution";

        // Totals request; onError is empty, so a failure leaves the four figures as they were.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public boolean validateReponse(Response response, int id) {
               // Returning true lets every status code reach parseNetworkResponse, which does its
               // own 2xx check so the error body is kept.
               return true;
            }

            @Override
            public String parseNetworkResponse(Response response, int id) throws IOException {
                // Any status outside 200–299 becomes an IOException carrying the body text, which
                // the library delivers to onError; a 404 with a JSON body arrives there with that
                // JSON as e.getMessage().
                if(response.code() < 200 || response.code() >= 300){
                    throw new IOException(response.body().string());
                }
                return response.body().string();
            }

            @Override
            public void onResponse(String s, int i) {

                DistributionValueBean bean = new Gson().fromJson(s,DistributionValueBean.class);
                if (null != bean.getData()){
                    mTotalAntsValue.setText(AmountUtil.getIntValue(bean.getData().getTotalAntsValue()));
                    mTotalDistribtutionValue.setText(AmountUtil.getIntValue(bean.getData().getTotalDistributionValue()));
                    mTotalPersonalPerformance.setText(AmountUtil.getIntValue(bean.getData().getTotalPersonalPerformance()));
                    mCurrenDateAntsValue.setText(AmountUtil.getIntValue(bean.getData().getCurrenDateAntsValue()));
                }
            }
        });

        //获取下级
        progressDialog.show();
        // The progress dialog shown above stays up until this request's onResponse or onError
        // cancels it.
        String url1 = "http://members-api.example/v1/members/" + userBean.getId() + "/subordinates";
        OkHttpUtils.get().url(url1).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

                progressDialog.cancel();
            }

            @Override
            public boolean validateReponse(Response response, int id) {
                return true;
            }

            @Override
            public String parseNetworkResponse(Response response, int id) throws IOException {
                if(response.code() < 200 || response.code() >= 300){
                    throw new IOException(response.body().string());
                }
                return response.body().string();
            }

            @Override
            public void onResponse(String s, int i) {

                // Clears before parsing; if data is then null, beans stays empty, neither the list
                // nor the empty layout is updated, and only the dialog is closed.
                beans.clear();
                mAdapter.notifyDataSetChanged();
                ShowJuniorBean bean = new Gson().fromJson(s, ShowJuniorBean.class);

                if (bean.getData() != null){
                    // beans now refers to the server's list, which the adapter also receives, so
                    // the confirm handler and the adapter read the same entries.
                    beans = bean.getData();
                    if (beans.size() > 0){
                        mAdapter.setNewData(beans);
                        mAdapter.notifyDataSetChanged();
                        if(mLayout != null) {
                            mLayout.setVisibility(View.GONE);
                        }


                        // Counts subordinates whose isHasDistrubuteChannel is false; three
                        // subordinates where one already has the channel show 2.
                        List<ShowJuniorBean.DataBean> dataBeans = new ArrayList<>();
                        for (int k = 0;k<beans.size();k++){
                            if (!beans.get(k).isHasDistrubuteChannel()){
                                dataBeans.add(beans.get(k));
                            }
                        }

                        if (mTvActivate != null){
                            mTvActivate.setText(dataBeans.size()+"");
                        }
                    } else {
                        // An empty list shows the empty layout; mTvActivate keeps its previous
                        // count in that case.
                        if (mLayout != null){
                            mLayout.setVisibility(View.VISIBLE);
                        }

                    }
                }

                progressDialog.cancel();
            }
        });


        //获取上级
        String url2 = "http://members-api.example/v1/members/" + userBean.getId() + "/superior";
        // Superior request; any failure, a non-2xx status included, shows 无 ("none"), while a
        // success with null data leaves the previous name.
        OkHttpUtils.get().url(url2).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

                if (mTvName != null){
                    mTvName.setText("无");
                }
            }

            @Override
            public boolean validateReponse(Response response, int id) {
                return true;
            }

            @Override
            public String parseNetworkResponse(Response response, int id) throws IOException {
                if(response.code() < 200 || response.code() >= 300){
                    throw new IOException(response.body().string());
                }
                return response.body().string();
            }

            @Override
            public void onResponse(String s, int i) {

                SuperiorBean bean = new Gson().fromJson(s, SuperiorBean.class);

                if (bean.getData() != null){
                    if (mTvName != null){
                        mTvName.setText(bean.getData());
                    }
                }
            }
        });
    }


    /**
     * Activates the channel in up to three chained steps: POST the channel list for the
     * subordinate's phone, POST a zero value to the subordinate's ant balance, then, only if that
     * returns a serial number, POST a confirmation for it. A failure at any step stops the chain.
     * A first-step failure only closes the dialog and toasts; every later ending closes it, toasts
     * and calls initData.
     */
    public void activate(String subordinatePhone, String memberId){

        progressDialog.show();
        List<Integer> ints = new ArrayList<>();
		ints.add(3);
        // Gson names the key after the field, so this body is {"channels":[3]}.
        final String channels = new Gson().toJson(new ChannelItem(ints));
        UserBean userBean = GlobalMember.getInstance().getUserBean();

        // This path is keyed by the logged-in user's mobile and the subordinate's mobile, not by
        // member ids.
        String url = "http://users-api.example/v1/users/" + userBean.getMobile() + "/subordinate/"
                + subordinatePhone + "/channels";


        OkHttpUtils.postString().url(url)
                .content(channels)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The generic failure toast shows first; if the error text parses, the
                        // server's own message follows as a second toast.
                        JToast.show("激活失败");
                        progressDialog.cancel();
                        // the error body may be missing or not JSON, e.g. on connection failures
                        try {
                            // For non-2xx statuses e.getMessage() holds the body thrown by
                            // parseNetworkResponse.
                            OnErrorMessageBean bean = new Gson().fromJson(e.getMessage(),OnErrorMessageBean.class);
                            if (bean != null) {
                                JToast.show(bean.getMessage());
                            }
                        } catch (JsonParseException ignored) {
                        }
                    }

                    @Override
                    public boolean validateReponse(Response response, int id) {
                        return true;
                    }

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws IOException {
                        if(response.code() < 200 || response.code() >= 300){
                            throw new IOException(response.body().string());
                        }
                        return response.body().string();
                    }

                    @Override
                    public void onResponse(String s, int i) {



                        String url = "http://members-api.example/v1/members/" + memberId + "/antBalance";
                        // The body is {"value":0.0}: Double.parseDouble("0") yields 0.0 and Gson
                        // keys it by the Value field name.
                        OkHttpUtils.postString().url(url).mediaType(MediaType.parse("application/json; charset=utf-8"))
                                .content(new Gson().toJson(new Value(Double.parseDouble("0")))) .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                progressDialog.cancel();
                                JToast.show("激活失败");
                                initData();
                            }

                            @Override
                            public boolean validateReponse(Response response, int id) {
                                return true;
                            }

                            @Override
                            public String parseNetworkResponse(Response response, int id) throws IOException {
                                if(response.code() < 200 || response.code() >= 300){
                                    throw new IOException(response.body().string());
                                }
                                return response.body().string();
                            }

                            @Override
                            public void onResponse(String s, int i) {

                                TransValueBean bean = new Gson().fromJson(s, TransValueBean.class);
                                // TextUtils.isEmpty treats null and "" alike, so a missing serial
                                // number ends the chain as success without confirming; a serial
                                // such as S1 leads to a POST on the S1 confirm path.
                                if (TextUtils.isEmpty(bean.getData().getSerialNumber())){
                                    JToast.show("激活成功");
                                    progressDialog.cancel();
                                    initData();
                                } else {
                                    String url = "http://members-api.example/v1/members/"
                                            + memberId
                                            + "/antBalance"
                                            + "/" + bean.getData().getSerialNumber()
                                            + "/confirm";
                                    // Plain post with no body; only its status decides success or
                                    // failure.
                                    OkHttpUtils.post().url(url).build().execute(new StringCallback(){
                                        @Override
                                        public void onError(Call call, Exception e, int i) {

                                            progressDialog.cancel();
                                            JToast.show("激活失败");
                                            initData();
                                        }

                                        @Override
                                        public boolean validateReponse(Response response, int id) {
                                            return true;
                                        }

                                        @Override
                                        public String parseNetworkResponse(Response response, int id) throws IOException {
                                            if(response.code() < 200 || response.code() >= 300){
                                                throw new IOException(response.body().string());
                                            }
                                            return response.body().string();
                                        }

                                        @Override
                                        public void onResponse(String s, int i) {

                                            progressDialog.cancel();
                                            JToast.show("激活成功");
                                            initData();
                                        }
                                    });
                                }

                            }
                        });
                    }
                });
    }



    /**
     * Tapping details_view opens ProfitDetailsActivity; the binding class attaches this through a
     * debouncing listener.
     */
    @OnClick(R.id.details_view)
    public void onClick() {
        launch(mContext,ProfitDetailsActivity.class);
    }


    /**
     * Gives the channel list a JSON key; Gson reads the private field directly, so no getters are
     * needed.
     */
    class ChannelItem{

        private List<Integer> channels;

        public ChannelItem(List<Integer> channel){
            this.channels = channel;
        }
    }

    /**
     * Same pattern for the balance step: the one double field becomes the "value" key.
     */
    private class Value{

        private double value;

        public Value(double value) {
            this.value = value;
        }
    }

}
