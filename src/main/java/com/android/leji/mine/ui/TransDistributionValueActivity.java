/*
 * Lets the user move part of the balance in antsValue, which arrives through the intent, into a
 * distribution channel. A text watcher keeps the submit button enabled only while the input parses
 * above zero. submit checks the amount against antsValue and then branches on whether the current
 * user has a store id: it either asks for confirmation first or rounds the amount down to a whole
 * number before calling trans. trans runs a two-step exchange: a first POST returns a pending
 * transfer with a serial number, and a dialog then sends that serial number to a confirm or a
 * cancel endpoint. One progress dialog is shown and dismissed around every request.
 */
package com.android.leji.mine.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.mine.bean.TransValueBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.dialog.HinDialog;
import com.android.leji.mine.dialog.TransAntsValueDialog;
import com.android.leji.mine.ui.distribution.DistributionAccessActivity;
import com.android.leji.utils.AmountUtil;
import com.android.leji.views.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class TransDistributionValueActivity extends BaseActivity {
    @BindView(R.id.edt_value)
    ClearEditText mEdtValue;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    /**
     * Upper bound for a transfer, parsed in onCreate from the intent's string extra under the key
     * id. submit rejects any input larger than this.
     */
    private double antsValue;

    /**
     * Shared by the first transfer request and the later confirm or cancel request, so each
     * callback dismisses the same dialog that was shown before its call.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_trans_distribution_value);
        initToolBar("转移蚂蚁值");
        // The extra must hold a number string, because Double.parseDouble throws for anything
        // else, including a missing extra.
        antsValue = Double.parseDouble(getIntent().getStringExtra("id"));
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在请求数据中，请稍后...");
        // Keeps the submit button in step with the text: empty or non-positive input disables it
        // and switches to the inactive background.
        mEdtValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String trim = editable.toString();
                if (TextUtils.isEmpty(trim)) {
                    mBtSubmit.setBackgroundResource(R.drawable.bt_trans_no);
                    mBtSubmit.setEnabled(false);
                } else {
                    double value;
                    try {
                        // Text that does not parse, such as a lone minus sign, counts as 0 and
                        // leaves the button disabled, while "0.5" parses to 0.5 and enables it.
                        value = Double.parseDouble(trim);
                    } catch (NumberFormatException e) {
                        value = 0;
                    }
                    if (value > 0) {
                        mBtSubmit.setBackgroundResource(R.drawable.bt_trans_yes);
                        mBtSubmit.setEnabled(true);
                    } else {
                        mBtSubmit.setBackgroundResource(R.drawable.bt_trans_no);
                        mBtSubmit.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Rejects empty input and amounts above antsValue, then branches on the user's store id.
     * Example: with antsValue 10, an input of 10.5 shows the over-limit toast, while 10 passes.
     */
    @OnClick(R.id.bt_submit)
    public void submit() {
        // The current user comes from the GlobalMember holder; its store id picks the branch and
        // its user id goes into the request URL.
        UserBean userBean = GlobalMember.getInstance().getUserBean();
        final String input = mEdtValue.getEditableText().toString();
        if (TextUtils.isEmpty(input)) {
            JToast.show("输入不能为空");
        } else {
            if (Double.parseDouble(input) > antsValue) {
                JToast.show("需填写小于或者等于可用蚂蚁值的数量");
            } else {
                // Without a store id the user must first accept a hint dialog; its cancel does
                // nothing, so no request is made in that case.
                if (userBean.getStoreId() == null) {
                    HinDialog hinDialog = new HinDialog(mContext, R.style.testDialog, "由于您还没拥有团队业绩，是否确认转入？");
                    hinDialog.setListenerInterface(new HinDialog.ListenerInterface() {
                        @Override
                        public void confirm() {
                            // In this branch the typed string is sent as it stands, fraction
                            // included.
                            trans(input, userBean.getUserId());
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    hinDialog.show();
                } else {
                    // Drops the fraction: 12.7 floors to 12.0, which formats as "12.0". Locale.US
                    // makes the separator a dot, so cutting at that dot leaves "12".
                    String amount = String.format(Locale.US, "%.1f", Math.floor(Double.parseDouble(input)));
                    amount = amount.substring(0, amount.indexOf("."));
                    trans(amount, userBean.getUserId());
                }
            }
        }
    }

    /**
     * First step of the transfer: posts the amount, then lets the user confirm or cancel the
     * pending transfer named by the returned serial number. The confirm and cancel URLs need that
     * serial number, so those calls can only follow a successful response here.
     */
    private void trans(String input, final String userId) {
        progressDialog.show();
        String url = "http://team.service.example/v1/members/" + userId + "/antBalance";
        // The body is the Value object serialized by Gson: a single value field that holds the
        // amount as a double.
        OkHttpUtils
                .postString()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(new Value(Double.parseDouble(input))))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.cancel();
                        JToast.show("转入失败！");
                    }

                    // Accepting every response here moves the status check into
                    // parseNetworkResponse.
                    @Override
                    public boolean validateReponse(Response response, int id) {
                        return true;
                    }

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws IOException {
                        // A status outside 200–299 throws with the response body as the message,
                        // which sends the call to onError instead of onResponse.
                        if (response.code() < 200 || response.code() >= 300)
                            throw new IOException(response.body().string());
                        return response.body().string();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        progressDialog.cancel();
                        // The returned data carries the amount to be transferred and the serial
                        // number that identifies this transfer.
                        final TransValueBean bean = new Gson().fromJson(response, TransValueBean.class);
                        String content = "";
                        // If the returned value is at least the requested amount, the dialog asks
                        // the user to confirm that value; otherwise it shows the too-large
                        // message. In both cases the dialog is wired to the same confirm and
                        // cancel handlers below.
                        if (bean.getData().getValue() >= Double.parseDouble(input)) {
                            content = "您将转移" + AmountUtil.getIntValue(bean.getData().getValue()) + "蚂蚁值至分销通道，是否确认？";
                        } else {
                            content = "您输入的蚂蚁值数量大于可用蚂蚁值，请输入小于可用蚂蚁值的数量！";
                        }
                        final TransAntsValueDialog transAntsValueDialog = new TransAntsValueDialog(mContext, R.style.testDialog, content);
                        transAntsValueDialog.show();
                        transAntsValueDialog.setmInterface(new TransAntsValueDialog.MyListenerInterface() {
                            @Override
                            public void confirm() {
                                // Confirms the pending transfer by serial number. On success the
                                // activity opens DistributionAccessActivity and finishes itself,
                                // so going back does not return to this form.
                                progressDialog.show();
                                String url = "http://team.service.example/v1/members/" + userId + "/antBalance/" + bean.getData().getSerialNumber() + "/confirm";
                                OkHttpUtils.post().url(url).build().execute(new StringCallback() {

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        progressDialog.cancel();
                                        JToast.show("转入失败！");
                                        transAntsValueDialog.cancel();
                                    }

                                    @Override
                                    public boolean validateReponse(Response response, int id) {
                                        return true;
                                    }

                                    @Override
                                    public String parseNetworkResponse(Response response, int id) throws IOException {
                                        if (response.code() < 200 || response.code() >= 300)
                                            throw new IOException(response.body().string());
                                        return response.body().string();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {

                                        progressDialog.cancel();
                                        JToast.show("转入成功！");
                                        transAntsValueDialog.cancel();
                                        launch(mContext, DistributionAccessActivity.class);
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void cancel() {

                                // Cancels the pending transfer by serial number. On success or
                                // failure the dialog closes and the user stays on this screen.
                                progressDialog.show();
                                String url = "http://team.service.example/v1/members/" + userId + "/antBalance/" + bean.getData().getSerialNumber() + "/cancel";
                                OkHttpUtils.post().url(url).build().execute(new StringCallback() {

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        progressDialog.cancel();
                                        JToast.show("取消转入失败！");
                                        transAntsValueDialog.cancel();

                                    }

                                    @Override
                                    public boolean validateReponse(Response response, int id) {
                                        return true;
                                    }

                                    @Override
                                    public String parseNetworkResponse(Response response, int id) throws IOException {
                                        if (response.code() < 200 || response.code() >= 300)
                                            throw new IOException(response.body().string());
                                        return response.body().string();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        progressDialog.cancel();
                                        JToast.show("取消转入成功！");
                                        transAntsValueDialog.cancel();

                                    }
                                });
                            }
                        });

                    }
                });
    }

    /**
     * Request body for the first transfer step. Gson reads the private field, so the object
     * serializes as a single value entry.
     */
    private class Value {
        private double value;

        public Value(double value) {
            this.value = value;
        }
    }
}
