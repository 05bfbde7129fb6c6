// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CouponFragment's coupon list, refresh layout, empty-state container and its hint text from
 * the fragment's root view.
 */
public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  /**
   * Unlike the activity bindings, this class has no one-argument constructor, so the caller must
   * supply the inflated root as source.
   */
  @UiThread
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    target.mRlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'mRlCoupons'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", PtrClassicFrameLayout.class);
    // ll_no_data must be a LinearLayout and tv_hint a TextView, or findRequiredViewAsType throws
    // IllegalStateException naming the field.
    target.mNoDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoDataContainer'", LinearLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // A repeated unbind throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlCoupons = null;
    target.mSrl = null;
    target.mNoDataContainer = null;
    target.mTvHint = null;
  }
}
