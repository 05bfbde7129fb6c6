package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;

import com.android.leji.mine.bean.OrderInfoBean;

/**
 * 退货申请 for a mall order: the refund request form; the order list (closed on the way here)
 * opens again on its refund tab afterwards.
 */
public class ReturnGoodsActivity extends RefundActivity {

    public static void launch(Context context, OrderInfoBean info) {
        Intent intent = new Intent(context, ReturnGoodsActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, info.getId());
        context.startActivity(intent);
    }

    @Override
    protected String getPageTitle() {
        return "退货申请";
    }

    @Override
    protected void onSubmitted() {
        Intent intent = new Intent(mContext, MyOrderListActivity.class);
        intent.putExtra("index", 4);
        start(intent);
        finish();
    }
}
