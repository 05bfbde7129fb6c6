/*
 * Binds the fragment's RecyclerView and refresh layout fields to their views by id. unbind clears
 * them. A second unbind throws because the target is already set to null.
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

public class CollectVideoFragment_ViewBinding implements Unbinder {
  private CollectVideoFragment target;

  @UiThread
  public CollectVideoFragment_ViewBinding(CollectVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The field
    // name in the string is used in that error message.
    target.mRlRank = Utils.findRequiredViewAsType(source, R.id.rl_collection, "field 'mRlRank'", RecyclerView.class);
    target.mPtrRefresh = Utils.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'mPtrRefresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectVideoFragment target = this.target;
    // The target reference doubles as a flag for whether the views are bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRank = null;
    target.mPtrRefresh = null;
  }
}
