/*
 * Submits a refund request for one order, with a reason from a spinner filled from the refund_why
 * array and a free-text note. onViewClicked reads the order id from the intent, posts the three
 * values, and calls onSubmitted on success. getPageTitle, onSubmitted and EXTRA_ORDER_ID are not
 * private, so a subclass can change the title and what follows a successful submit.
 */
package com.android.leji.mine.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请退款: a reason from the list and a note for one mall order (a resale order has its own
 * request, ReReturnGoodsActivity); ReturnGoodsActivity opens it.
 */
public class RefundActivity extends BaseActivity {

    /**
     * Protected so launching code and subclasses use the same key. A missing extra makes orderId
     * null, and that null is still sent.
     */
    protected static final String EXTRA_ORDER_ID = "orderId";

    @BindView(R.id.sp_reason)
    Spinner mSpReason;
    @BindView(R.id.edt_msg)
    EditText mEdtMsg;

    private String[] mReasons;

    protected String getPageTitle() {
        return "申请退款";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_refund);
        initToolBar(getPageTitle());
        // The spinner adapter is built from this same array, so a spinner position indexes
        // mReasons directly. The array must not be empty: with no selection the position is -1.
        mReasons = getResources().getStringArray(R.array.refund_why);
        mSpReason.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, mReasons));
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        Map<String, Object> params = new HashMap<>();
        String url = "/leji/api/orders/refundOrderApply/v100";
        params.put("orderId", orderId);
        params.put("reason", mReasons[mSpReason.getSelectedItemPosition()]);
        // The note is sent untrimmed and may be empty.
        params.put("desc", mEdtMsg.getText().toString());
        preLoad();
        RetrofitUtils.getApi().returnGoods(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> response) throws Throwable {
                        JToast.show("提交成功");
                        onSubmitted();
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        postLoad();
                    }
                });
    }

    protected void onSubmitted() {
        finish();
    }
}
