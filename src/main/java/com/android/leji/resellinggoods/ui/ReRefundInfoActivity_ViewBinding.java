/*
 * Looks up the refund-info activity's eleven views in a given root and stores each one in its
 * matching field. Unbind nulls those fields again and may run only once. No view gets a listener
 * here, so the binder holds only its target.
 */
package com.android.leji.resellinggoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class ReRefundInfoActivity_ViewBinding implements Unbinder {
  private ReRefundInfoActivity target;

  @UiThread
  public ReRefundInfoActivity_ViewBinding(ReRefundInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReRefundInfoActivity_ViewBinding(ReRefundInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the TextView or RecyclerView
    // named. The quoted text only goes into that exception message.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvfail = Utils.findRequiredViewAsType(source, R.id.tv_refund_fail, "field 'mTvfail'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'mTvPrice'", TextView.class);
    target.mTvWay = Utils.findRequiredViewAsType(source, R.id.tv_refund_way, "field 'mTvWay'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_refund_account, "field 'mTvAccount'", TextView.class);
    target.mRlGoods = Utils.findRequiredViewAsType(source, R.id.rl_refund_goods, "field 'mRlGoods'", RecyclerView.class);
    target.mTvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvRefundMoney'", TextView.class);
    target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mTvRefundTime'", TextView.class);
    target.mTvRefundId = Utils.findRequiredViewAsType(source, R.id.tv_refund_id, "field 'mTvRefundId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReRefundInfoActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above still holds even if a later step
    // throws.
    this.target = null;

    // After this point the activity's view fields are null, so any code that reads them once
    // unbind has run gets null instead of a view.
    target.mTvState = null;
    target.mTvTime = null;
    target.mTvfail = null;
    target.mTvPrice = null;
    target.mTvWay = null;
    target.mTvAccount = null;
    target.mRlGoods = null;
    target.mTvRefundReason = null;
    target.mTvRefundMoney = null;
    target.mTvRefundTime = null;
    target.mTvRefundId = null;
  }
}
