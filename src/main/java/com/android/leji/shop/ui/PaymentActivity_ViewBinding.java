// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.common.widget.JViewPager;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the payment screen's tabs, pager and three price labels, and sends taps on the right title
 * label and the three amount rows to onViewClicked.
 */
public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Each of these four fields holds one clicked view so unbind can remove its listener.
   */
  private View view2131361996;

  private View view2131362461;

  private View view2131362462;

  private View view2131362463;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the decor view as root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException here, before any later
    // field is set.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", JViewPager.class);
    target.mTvCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_cash_price, "field 'mTvCashPrice'", TextView.class);
    target.mTvTradePrice = Utils.findRequiredViewAsType(source, R.id.tv_trade_price, "field 'mTvTradePrice'", TextView.class);
    target.mTvAlreadyPrice = Utils.findRequiredViewAsType(source, R.id.tv_already_price, "field 'mTvAlreadyPrice'", TextView.class);
    // tv_right is both a field and a click target: one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    // All four listeners call the same method with the clicked view, which is its only way to tell
    // the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.can_cash_layout, "method 'onViewClicked'");
    view2131362461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_layout, "method 'onViewClicked'");
    view2131362462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_cash_layout, "method 'onViewClicked'");
    view2131362463 = view;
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
    // Target is cleared first, so a repeated unbind throws instead of touching fields that are
    // already null.
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these leaves the activity holding no views after unbind.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvCashPrice = null;
    target.mTvTradePrice = null;
    target.mTvAlreadyPrice = null;
    target.mTvRight = null;

    // Removing the listeners stops the views from calling back into the cleared target.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362461.setOnClickListener(null);
    view2131362461 = null;
    view2131362462.setOnClickListener(null);
    view2131362462 = null;
    view2131362463.setOnClickListener(null);
    view2131362463 = null;
  }
}
