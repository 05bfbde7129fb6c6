/*
 * Connects the three layout views of `MyVideoFragment` to its fields and clears them again. The
 * constructor looks each one up by id and type, and `unbind` nulls them. A missing or wrongly
 * typed view makes the lookup throw instead of leaving a field null.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyVideoFragment_ViewBinding implements Unbinder {
  private MyVideoFragment target;

  @UiThread
  public MyVideoFragment_ViewBinding(MyVideoFragment target, View source) {
    this.target = target;

    target.mRlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'mRlCoupons'", RecyclerView.class);
    target.mNoDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoDataContainer'", LinearLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy, because `this.target` is cleared before the fields are reset; a
    // second `unbind` therefore throws instead of running twice.
    MyVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlCoupons = null;
    target.mNoDataContainer = null;
    target.mSrl = null;
  }
}
