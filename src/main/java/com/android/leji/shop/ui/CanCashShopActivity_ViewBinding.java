// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the price text and the submit button of a CanCashShopActivity, then undoes both in unbind,
 * so each instance serves one bind and one unbind.
 */
public class CanCashShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so null means the bindings are already
   * cleared.
   */
  private CanCashShopActivity target;

  /**
   * Keeps the submit button so unbind can detach the click listener set in the constructor.
   */
  private View view2131362102;

  @UiThread
  public CanCashShopActivity_ViewBinding(CanCashShopActivity target) {
    // For an activity the window decor view is the search root, so the content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanCashShopActivity_ViewBinding(final CanCashShopActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming mTvPrice if the layout has no tv_price view or it is not
    // a TextView.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131362102 = view;
    // The listener is debounced, so a quick second tap is dropped, and each accepted click passes
    // the clicked view to onViewClicked.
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
    CanCashShopActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;

    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
