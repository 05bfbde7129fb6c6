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
 * Binds the rl_coupons list and the tv_total text of WriteOffDetailActivity; it sets no click
 * handlers, so unbind only clears fields.
 */
public class WriteOffDetailActivity_ViewBinding implements Unbinder {
  private WriteOffDetailActivity target;

  @UiThread
  public WriteOffDetailActivity_ViewBinding(WriteOffDetailActivity target) {
    // Without an explicit source, the lookups search the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteOffDetailActivity_ViewBinding(WriteOffDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the expected type.
    target.mRlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'mRlCoupons'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteOffDetailActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlCoupons = null;
    target.mTvTotal = null;
  }
}
