/*
 * Looks up CouponCountFragment's list and no-data views by id in the inflated layout and sets the
 * matching fields, then nulls those fields again on unbind.
 */
package com.android.leji.shop.spread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class CouponCountFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null means the bindings are already cleared.
   */
  private CouponCountFragment target;

  @UiThread
  public CouponCountFragment_ViewBinding(CouponCountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The message
    // names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCountFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlNoData = null;
  }
}
