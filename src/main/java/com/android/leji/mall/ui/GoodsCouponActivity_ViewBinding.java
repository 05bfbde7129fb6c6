// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds GoodsCouponActivity's coupon list and sends clicks from the cancel and right text views to
 * one onViewClicked.
 */
public class GoodsCouponActivity_ViewBinding implements Unbinder {
  private GoodsCouponActivity target;

  /**
   * The two stored views exist only so unbind can detach their listeners; neither has a field in
   * the activity.
   */
  private View view2131362250;

  private View view2131361996;

  @UiThread
  public GoodsCouponActivity_ViewBinding(GoodsCouponActivity target) {
    // The search root is the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCouponActivity_ViewBinding(final GoodsCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mRlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'mRlCoupons'", RecyclerView.class);
    // tv_cancel and tv_right are click-only, so onViewClicked has to tell them apart by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131362250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131361996 = view;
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
    GoodsCouponActivity target = this.target;
    // Once target is cleared, another unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mRlCoupons is the only activity field this class touches.
    target.mRlCoupons = null;

    view2131362250.setOnClickListener(null);
    view2131362250 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
  }
}
