/*
 * Connects OrderInfoActivity's annotated fields to views found under a root view and sends clicks
 * on the logistics row to onViewClicked. Every view is required, so a missing id or a wrong view
 * type fails during binding rather than later. unbind clears all fields and the click listener,
 * and it can run only once per binding.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that null to detect a second call.
   */
  private OrderInfoActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the logistics row.
   */
  private View layoutLogisticsView;

  /**
   * Uses the window's decor view as the root in which all ids are looked up.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception raised when the id is missing or the view is
    // of a different type.
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_order_create_date, "field 'mTvOrderCreateDate'", TextView.class);
    target.mTvAcceptStation = Utils.findRequiredViewAsType(source, R.id.tv_accept_station, "field 'mTvAcceptStation'", TextView.class);
    target.mTvAcceptDate = Utils.findRequiredViewAsType(source, R.id.tv_accept_date, "field 'mTvAcceptDate'", TextView.class);
    target.mTvReceivePerson = Utils.findRequiredViewAsType(source, R.id.tv_receive_person, "field 'mTvReceivePerson'", TextView.class);
    target.mTvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'mTvReceivePhone'", TextView.class);
    target.mTvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'mTvReceiveAddress'", TextView.class);
    target.mRlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlGoods'", RecyclerView.class);
    target.mTvPostMoney = Utils.findRequiredViewAsType(source, R.id.tv_post_money, "field 'mTvPostMoney'", TextView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", TextView.class);
    target.mTvUseBean = Utils.findRequiredViewAsType(source, R.id.tv_use_bean, "field 'mTvUseBean'", TextView.class);
    target.mRlAmountContainer = Utils.findRequiredViewAsType(source, R.id.rl_amount_container, "field 'mRlAmountContainer'", RelativeLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // Looked up once because the same view serves both the mLogisticsBean field and the
    // onViewClicked handler.
    View view = Utils.findRequiredView(source, R.id.layout_logistics, "field 'mLayoutLogistics' and method 'onViewClicked'");
    target.mLayoutLogistics = Utils.castView(view, R.id.layout_logistics, "field 'mLayoutLogistics'", RelativeLayout.class);
    layoutLogisticsView = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap cannot open
    // LogisticActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvUseIntegration = Utils.findRequiredViewAsType(source, R.id.tv_use_integration, "field 'mTvUseIntegration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderStatus = null;
    target.mTvOrderNo = null;
    target.mTvOrderCreateDate = null;
    target.mTvAcceptStation = null;
    target.mTvAcceptDate = null;
    target.mTvReceivePerson = null;
    target.mTvReceivePhone = null;
    target.mTvReceiveAddress = null;
    target.mRlGoods = null;
    target.mTvPostMoney = null;
    target.mTvCard = null;
    target.mTvUseBean = null;
    target.mRlAmountContainer = null;
    target.mTvAmount = null;
    target.mLayoutLogistics = null;
    target.mTvTime = null;
    target.mTvRemark = null;
    target.mTvLeft = null;
    target.mTvUseIntegration = null;

    // Removing the listener drops the anonymous class's reference to the activity captured at bind
    // time.
    layoutLogisticsView.setOnClickListener(null);
    layoutLogisticsView = null;
  }
}
