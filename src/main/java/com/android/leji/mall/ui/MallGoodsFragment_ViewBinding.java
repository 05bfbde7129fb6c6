/*
 * Binds MallGoodsFragment's goods list: the constructor finds the required RecyclerView by id in
 * source and stores it on the fragment, and unbind clears that field.
 */
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class MallGoodsFragment_ViewBinding implements Unbinder {
  private MallGoodsFragment target;

  @UiThread
  public MallGoodsFragment_ViewBinding(MallGoodsFragment target, View source) {
    this.target = target;

    target.mRlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGoodsFragment target = this.target;
    // The target is cleared on the first call, so calling unbind again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGoods = null;
  }
}
