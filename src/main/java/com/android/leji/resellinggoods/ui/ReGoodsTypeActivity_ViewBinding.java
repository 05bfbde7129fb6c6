/*
 * Connects ReGoodsTypeActivity's right text, TabLayout and ViewPager fields to views found by id,
 * searching the window's decor view unless a root view is given. unbind sets those fields back to
 * null and clears its own target, so a second call throws IllegalStateException.
 */
package com.android.leji.resellinggoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class ReGoodsTypeActivity_ViewBinding implements Unbinder {
  private ReGoodsTypeActivity target;

  @UiThread
  public ReGoodsTypeActivity_ViewBinding(ReGoodsTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReGoodsTypeActivity_ViewBinding(ReGoodsTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if a view is missing or has the wrong class, and the
    // description names the field in that error.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'mTabTop'", TabLayout.class);
    target.mVpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'mVpGoods'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReGoodsTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTabTop = null;
    target.mVpGoods = null;
  }
}
