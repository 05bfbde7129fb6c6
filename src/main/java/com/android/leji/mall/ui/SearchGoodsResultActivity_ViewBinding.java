/*
 * Binds the activity's tab layout and view pager by id, looking them up in the window's decor view
 * and casting them to their declared types. unbind clears both fields and drops the target, so
 * calling it a second time throws IllegalStateException.
 */
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;
import com.androidkun.xtablayout.XTabLayout;

public class SearchGoodsResultActivity_ViewBinding implements Unbinder {
  private SearchGoodsResultActivity target;

  @UiThread
  public SearchGoodsResultActivity_ViewBinding(SearchGoodsResultActivity target) {
    // The decor view is the root of the whole window, so the lookup reaches any view set through
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsResultActivity_ViewBinding(SearchGoodsResultActivity target, View source) {
    this.target = target;

    target.mTabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'mTabTop'", XTabLayout.class);
    target.mVpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'mVpGoods'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsResultActivity target = this.target;
    // target is set to null here, which is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabTop = null;
    target.mVpGoods = null;
  }
}
