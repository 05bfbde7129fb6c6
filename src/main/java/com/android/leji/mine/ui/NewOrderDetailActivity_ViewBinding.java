/*
 * Binds the order-detail activity's fields to its views in the style of Butter Knife. The
 * constructor looks up each view by id under a root view and assigns it to the matching field on
 * the activity. unbind clears the target and nulls every field. A binder can be unbound only once.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class NewOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; unbind uses it to detect a repeated call.
   */
  private NewOrderDetailActivity target;

  @UiThread
  public NewOrderDetailActivity_ViewBinding(NewOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderDetailActivity_ViewBinding(NewOrderDetailActivity target, View source) {
    this.target = target;

    // In each lookup, the quoted description names the field in the error raised when a view id is
    // missing or the view has another type.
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
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderDetailActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binder keeps no reference to the activity after unbind.
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the layout is torn
    // down.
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
    target.mTvAmount = null;
    target.mTvRemark = null;
    target.mTvLeft = null;
  }
}
