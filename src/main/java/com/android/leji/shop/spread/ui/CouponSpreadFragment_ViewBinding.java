/*
 * Links CouponSpreadFragment's list and refresh-layout fields to the views in an inflated layout,
 * and clears them again on unbind. The constructor looks up each required view by id and casts it
 * to the field's type. unbind nulls the fields and may run only once; a second call throws because
 * the target is already cleared.
 */
package com.android.leji.shop.spread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CouponSpreadFragment_ViewBinding implements Unbinder {
  private CouponSpreadFragment target;

  @UiThread
  public CouponSpreadFragment_ViewBinding(CouponSpreadFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFresh = Utils.findRequiredViewAsType(source, R.id.ptr_fresh, "field 'mPtrFresh'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSpreadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrFresh = null;
  }
}
