// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the rl_coupons list and the tv_total text of WriteOffRecordActivity and clears both fields
 * on unbind.
 */
public class WriteOffRecordActivity_ViewBinding implements Unbinder {
  private WriteOffRecordActivity target;

  @UiThread
  public WriteOffRecordActivity_ViewBinding(WriteOffRecordActivity target) {
    // Without an explicit source, the lookups search the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteOffRecordActivity_ViewBinding(WriteOffRecordActivity target, View source) {
    this.target = target;

    // The rl_coupons id is bound to the field mRlCoupon, and the message names that field if the
    // lookup fails.
    target.mRlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'mRlCoupon'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteOffRecordActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlCoupon = null;
    target.mTvTotal = null;
  }
}
