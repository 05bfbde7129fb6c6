// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three views of VideoCouponActivity and sends clicks on tv_right to onViewClicked; unbind
 * undoes each step.
 */
public class VideoCouponActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private VideoCouponActivity target;

  /**
   * Keeps the tv_right view so unbind can remove the click listener it was given.
   */
  private View view2131361996;

  @UiThread
  public VideoCouponActivity_ViewBinding(VideoCouponActivity target) {
    // Without an explicit source, the lookups search the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCouponActivity_ViewBinding(final VideoCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if tv_right is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    // Butter Knife's debouncing listener ignores a tap that follows another in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'mRlCoupons'", RecyclerView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCouponActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mRlCoupons = null;
    target.mTvHint = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
  }
}
