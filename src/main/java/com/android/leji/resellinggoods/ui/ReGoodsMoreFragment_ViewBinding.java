/*
 * Fills the fragment's list and empty-state view fields from the inflated layout when constructed,
 * and nulls them again on unbind.
 */
package com.android.leji.resellinggoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ReGoodsMoreFragment_ViewBinding implements Unbinder {
  private ReGoodsMoreFragment target;

  @UiThread
  public ReGoodsMoreFragment_ViewBinding(ReGoodsMoreFragment target, View source) {
    this.target = target;

    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlVideo'", RecyclerView.class);
    target.mNothingLayout = Utils.findRequiredViewAsType(source, R.id.nothing_layout, "field 'mNothingLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReGoodsMoreFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlVideo = null;
    target.mNothingLayout = null;
  }
}
