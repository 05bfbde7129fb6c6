/*
 * Wires MoreGoodsListActivity's mRlGoods RecyclerView to the rl_goods view on construction and
 * clears that field again on unbind.
 */
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class MoreGoodsListActivity_ViewBinding implements Unbinder {
  private MoreGoodsListActivity target;

  @UiThread
  public MoreGoodsListActivity_ViewBinding(MoreGoodsListActivity target) {
    // With only the activity given, the window's decor view is the root that is searched, so any
    // view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreGoodsListActivity_ViewBinding(MoreGoodsListActivity target, View source) {
    this.target = target;

    target.mRlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreGoodsListActivity target = this.target;
    // Because target is nulled next, unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGoods = null;
  }
}
