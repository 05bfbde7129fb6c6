/*
 * Connects MallGoodsFragment2's two RecyclerViews and its empty-state layout to the inflated view:
 * the constructor looks up each id in source and assigns it to the target's fields, and unbind
 * clears them.
 */
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MallGoodsFragment2_ViewBinding implements Unbinder {
  private MallGoodsFragment2 target;

  @UiThread
  public MallGoodsFragment2_ViewBinding(MallGoodsFragment2 target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking any of these ids fails while binding.
    target.mRlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlGoods'", RecyclerView.class);
    target.rerl_goods = Utils.findRequiredViewAsType(source, R.id.rerl_goods, "field 'rerl_goods'", RecyclerView.class);
    target.mNothingLayout = Utils.findRequiredViewAsType(source, R.id.nothing_layout, "field 'mNothingLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGoodsFragment2 target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGoods = null;
    target.rerl_goods = null;
    target.mNothingLayout = null;
  }
}
