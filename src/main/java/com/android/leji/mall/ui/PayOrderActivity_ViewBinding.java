// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the title, amount and two payment checkboxes of PayOrderActivity, and sends taps on
 * tv_left and tv_submit to one debounced onViewClicked. unbind clears everything once.
 */
public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  /**
   * Kept only for unbind, because tv_left has no field in the activity.
   */
  private View view2131361978;

  /**
   * Likewise for tv_submit, which has no activity field.
   */
  private View view2131361993;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // The decor-view root means the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // The two checkboxes get no listener here, so unbind only nulls their fields.
    target.mCbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_ali_pay, "field 'mCbAliPay'", CheckBox.class);
    target.mCbWechatPay = Utils.findRequiredViewAsType(source, R.id.cb_wechat_pay, "field 'mCbWechatPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131361978 = view;
    // Back and submit both call onViewClicked, which must distinguish them by id. Rapid repeat
    // taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131361993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvAmount = null;
    target.mCbAliPay = null;
    target.mCbWechatPay = null;

    // Detaching the listeners removes their hold on the activity.
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
  }
}
