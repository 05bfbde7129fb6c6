/*
 * Connects SecKillCountActivity's two view fields to the views with ids tv_buy_num and list_view.
 * If either view is missing or has another type, binding fails. unbind() clears both fields and
 * the stored target. A second call throws, because the target is already null.
 */
package com.android.leji.shop.spread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class SecKillCountActivity_ViewBinding implements Unbinder {
  private SecKillCountActivity target;

  @UiThread
  public SecKillCountActivity_ViewBinding(SecKillCountActivity target) {
    // With no root view given, binding searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillCountActivity_ViewBinding(SecKillCountActivity target, View source) {
    this.target = target;

    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillCountActivity target = this.target;
    // The target is cleared after the first unbind, so unbinding twice raises
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBuyNum = null;
    target.mRecyclerView = null;
  }
}
