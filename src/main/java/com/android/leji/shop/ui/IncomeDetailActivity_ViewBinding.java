/*
 * Connects IncomeDetailActivity's annotated view fields to the views of its inflated layout and
 * disconnects them again. The constructor looks up every view by id under a root view and casts it
 * to the field's declared type. unbind nulls the same fields and clears target, so each binding
 * can be released only once.
 */
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class IncomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; set to null by unbind, which marks the binding as cleared.
   */
  private IncomeDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type fails at once with an
   * exception whose message names the field from the given description, so an id removed from the
   * layout must also be removed here and from the activity.
   */
  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target, View source) {
    this.target = target;

    // 26 lookups, one per @BindView field of the activity, in declaration order.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.rl_code_container, "field 'mCodeLayout'", RelativeLayout.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'mTvTimeType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mOrderAmountLayout = Utils.findRequiredViewAsType(source, R.id.rl_order_amount, "field 'mOrderAmountLayout'", RelativeLayout.class);
    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTradeLayout = Utils.findRequiredViewAsType(source, R.id.rl_trade_container, "field 'mTradeLayout'", RelativeLayout.class);
    target.mTvTradePrice = Utils.findRequiredViewAsType(source, R.id.tv_trade_price, "field 'mTvTradePrice'", TextView.class);
    target.mBuyerLayout = Utils.findRequiredViewAsType(source, R.id.rl_buyer_container, "field 'mBuyerLayout'", RelativeLayout.class);
    target.mTvBuyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'mTvBuyer'", TextView.class);
    target.mAgentLayout = Utils.findRequiredViewAsType(source, R.id.rl_agent_container, "field 'mAgentLayout'", RelativeLayout.class);
    target.mTvAgentPrice = Utils.findRequiredViewAsType(source, R.id.tv_agent_price, "field 'mTvAgentPrice'", TextView.class);
    target.mAgenterLayout = Utils.findRequiredViewAsType(source, R.id.rl_agenter_container, "field 'mAgenterLayout'", RelativeLayout.class);
    target.mTvAgenter = Utils.findRequiredViewAsType(source, R.id.tv_agenter, "field 'mTvAgenter'", TextView.class);
    target.mWithdrwaWayLayout = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_way_container, "field 'mWithdrwaWayLayout'", RelativeLayout.class);
    target.mTvWithdawWay = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_way, "field 'mTvWithdawWay'", TextView.class);
    target.mWithdrawAccountLayout = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_acount_container, "field 'mWithdrawAccountLayout'", RelativeLayout.class);
    target.mTvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'mTvWithdrawAccount'", TextView.class);
    target.mTvPayeeLayout = Utils.findRequiredViewAsType(source, R.id.rl_payee_container, "field 'mTvPayeeLayout'", RelativeLayout.class);
    target.mTvPayee = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'mTvPayee'", TextView.class);
    target.mAntLayouut = Utils.findRequiredViewAsType(source, R.id.rl_ant_container, "field 'mAntLayouut'", RelativeLayout.class);
    target.mTvAntPrice = Utils.findRequiredViewAsType(source, R.id.tv_ant_price, "field 'mTvAntPrice'", TextView.class);
    target.mRlCouponContainer = Utils.findRequiredViewAsType(source, R.id.rl_coupon_container, "field 'mRlCouponContainer'", RelativeLayout.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on every later call.
    this.target = null;

    // Dropping the view references releases the views even if the activity object lives on;
    // neither fill method may run after this, since both use these fields.
    target.mTvNum = null;
    target.mTvType = null;
    target.mCodeLayout = null;
    target.mTvCode = null;
    target.mTvTimeType = null;
    target.mTvTime = null;
    target.mOrderAmountLayout = null;
    target.mTvOrderAmount = null;
    target.mTradeLayout = null;
    target.mTvTradePrice = null;
    target.mBuyerLayout = null;
    target.mTvBuyer = null;
    target.mAgentLayout = null;
    target.mTvAgentPrice = null;
    target.mAgenterLayout = null;
    target.mTvAgenter = null;
    target.mWithdrwaWayLayout = null;
    target.mTvWithdawWay = null;
    target.mWithdrawAccountLayout = null;
    target.mTvWithdrawAccount = null;
    target.mTvPayeeLayout = null;
    target.mTvPayee = null;
    target.mAntLayouut = null;
    target.mTvAntPrice = null;
    target.mRlCouponContainer = null;
    target.mTvCouponPrice = null;
  }
}
