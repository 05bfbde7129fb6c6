/*
 * Connects ReCommentGoodsActivity's mRlGoods to the rl_goods view, and clears it again on unbind.
 * The one-argument constructor searches the window's decor view, so it must run after the content
 * view is set. The lookup is required, so a layout without rl_goods fails at construction.
 */
package com.android.leji.resellinggoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class ReCommentGoodsActivity_ViewBinding implements Unbinder {
  private ReCommentGoodsActivity target;

  @UiThread
  public ReCommentGoodsActivity_ViewBinding(ReCommentGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReCommentGoodsActivity_ViewBinding(ReCommentGoodsActivity target, View source) {
    this.target = target;

    target.mRlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReCommentGoodsActivity target = this.target;
    // The target is cleared before the field, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGoods = null;
  }
}
