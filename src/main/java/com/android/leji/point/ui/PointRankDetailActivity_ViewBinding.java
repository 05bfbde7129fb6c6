/*
 * Binds the eight view fields of PointRankDetailActivity to views found by id, and clears them
 * again when unbind is called.
 */
package com.android.leji.point.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class PointRankDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private PointRankDetailActivity target;

  @UiThread
  public PointRankDetailActivity_ViewBinding(PointRankDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointRankDetailActivity_ViewBinding(PointRankDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used in that error message.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'mTvGet'", TextView.class);
    target.mTvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'mTvWay'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mOrderContainer = Utils.findRequiredViewAsType(source, R.id.rl_orderSn_container, "field 'mOrderContainer'", RelativeLayout.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'mTvOrder'", TextView.class);
    target.mGoodContainer = Utils.findRequiredViewAsType(source, R.id.rl_good_container, "field 'mGoodContainer'", RelativeLayout.class);
    target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRankDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mTvNum = null;
    target.mTvGet = null;
    target.mTvWay = null;
    target.mTvTime = null;
    target.mOrderContainer = null;
    target.mTvOrder = null;
    target.mGoodContainer = null;
    target.mTvGoodName = null;
  }
}
