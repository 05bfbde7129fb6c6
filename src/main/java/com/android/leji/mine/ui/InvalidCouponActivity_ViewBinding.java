/*
 * Looks up the rl_coupons RecyclerView in InvalidCouponActivity's view tree, assigns it to
 * mRlCoupons, and clears that field again on unbind.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class InvalidCouponActivity_ViewBinding implements Unbinder {
  private InvalidCouponActivity target;

  @UiThread
  public InvalidCouponActivity_ViewBinding(InvalidCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvalidCouponActivity_ViewBinding(InvalidCouponActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.mRlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'mRlCoupons'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidCouponActivity target = this.target;
    // Copies the target to a local so the field can be nulled before the view reference is
    // cleared; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlCoupons = null;
  }
}
