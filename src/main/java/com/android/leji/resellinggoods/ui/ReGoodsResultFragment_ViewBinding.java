/*
 * Assigns the result fragment's RecyclerView and empty-state layout from the source view, and on
 * unbind clears both fields and its own target.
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

public class ReGoodsResultFragment_ViewBinding implements Unbinder {
  private ReGoodsResultFragment target;

  @UiThread
  public ReGoodsResultFragment_ViewBinding(ReGoodsResultFragment target, View source) {
    this.target = target;

    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlVideo'", RecyclerView.class);
    target.mNothingLayout = Utils.findRequiredViewAsType(source, R.id.nothing_layout, "field 'mNothingLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReGoodsResultFragment target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlVideo = null;
    target.mNothingLayout = null;
  }
}
