// Generated code from Butter Knife. Do not modify!
package com.android.leji.point.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up eleven text and image views and stores them in the activity's fields; there are no
 * click bindings, so unbind only nulls fields.
 */
public class PointOrderReFundInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings are already cleared.
   */
  private PointOrderReFundInfoActivity target;

  @UiThread
  public PointOrderReFundInfoActivity_ViewBinding(PointOrderReFundInfoActivity target) {
    // The decor view serves as the root, so the activity must have set its layout before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointOrderReFundInfoActivity_ViewBinding(PointOrderReFundInfoActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws
    // IllegalStateException with the quoted field name, and binding stops at that field.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Field mTvfail is bound to id tv_refund_fail, so field and id names do not match one to one.
    target.mTvfail = Utils.findRequiredViewAsType(source, R.id.tv_refund_fail, "field 'mTvfail'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvRefundMoney'", TextView.class);
    target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mTvRefundTime'", TextView.class);
    target.mTvRefundId = Utils.findRequiredViewAsType(source, R.id.tv_refund_id, "field 'mTvRefundId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointOrderReFundInfoActivity target = this.target;
    // unbind can run only once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be collected even while the activity object lives on.
    target.mTvState = null;
    target.mTvTime = null;
    target.mTvfail = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mTvRefundReason = null;
    target.mTvRefundMoney = null;
    target.mTvRefundTime = null;
    target.mTvRefundId = null;
  }
}
