/*
 * Binds ReGoodsMoreActivity's mTabTop and mVpGoods to tab_top and vp_goods in the given view tree,
 * or in the window's decor view when only the activity is given. Both lookups are required, so a
 * layout missing either id fails at construction. unbind clears both fields and throws if called a
 * second time.
 */
package com.android.leji.resellinggoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class ReGoodsMoreActivity_ViewBinding implements Unbinder {
  private ReGoodsMoreActivity target;

  @UiThread
  public ReGoodsMoreActivity_ViewBinding(ReGoodsMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReGoodsMoreActivity_ViewBinding(ReGoodsMoreActivity target, View source) {
    this.target = target;

    target.mTabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'mTabTop'", TabLayout.class);
    target.mVpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'mVpGoods'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReGoodsMoreActivity target = this.target;
    // The target is nulled before the fields are cleared, so only the first unbind reaches them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabTop = null;
    target.mVpGoods = null;
  }
}
