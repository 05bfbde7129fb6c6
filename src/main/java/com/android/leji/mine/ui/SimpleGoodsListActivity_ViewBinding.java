/*
 * Butter Knife binding for SimpleGoodsListActivity. The one-argument constructor uses the window's
 * decor view as the search root. The two-argument constructor finds the RecyclerView and the
 * pull-to-refresh layout by id and assigns them to the activity's fields.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SimpleGoodsListActivity_ViewBinding implements Unbinder {
  private SimpleGoodsListActivity target;

  @UiThread
  public SimpleGoodsListActivity_ViewBinding(SimpleGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleGoodsListActivity_ViewBinding(SimpleGoodsListActivity target, View source) {
    this.target = target;

    target.mRlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlGoods'", RecyclerView.class);
    target.mPtrFresh = Utils.findRequiredViewAsType(source, R.id.ptr_fresh, "field 'mPtrFresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleGoodsListActivity target = this.target;
    // A second unbind throws, since target is nulled on the first; after that check, both view
    // fields are cleared so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGoods = null;
    target.mPtrFresh = null;
  }
}
