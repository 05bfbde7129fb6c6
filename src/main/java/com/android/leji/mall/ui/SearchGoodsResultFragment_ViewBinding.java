/*
 * Binds the fragment's goods RecyclerView and its placeholder layout from the inflated view passed
 * in. unbind clears both fields and drops the target, so a second unbind throws
 * IllegalStateException.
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

public class SearchGoodsResultFragment_ViewBinding implements Unbinder {
  private SearchGoodsResultFragment target;

  @UiThread
  public SearchGoodsResultFragment_ViewBinding(SearchGoodsResultFragment target, View source) {
    this.target = target;

    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlVideo'", RecyclerView.class);
    target.mNothingLayout = Utils.findRequiredViewAsType(source, R.id.nothing_layout, "field 'mNothingLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsResultFragment target = this.target;
    // target is set to null after the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlVideo = null;
    target.mNothingLayout = null;
  }
}
