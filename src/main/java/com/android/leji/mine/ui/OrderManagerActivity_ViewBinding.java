// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.common.widget.JViewPager;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds OrderManagerActivity's tab layout and JViewPager, and sends taps on rlayout_order to
 * onViewClicked with the tapped view.
 */
public class OrderManagerActivity_ViewBinding implements Unbinder {
  private OrderManagerActivity target;

  private View view2131362420;

  @UiThread
  public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManagerActivity_ViewBinding(final OrderManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The view under view_pager must be a JViewPager. Any other type makes the typed lookup throw,
    // naming mViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", JViewPager.class);
    // rlayout_order has no activity field, so this stored reference is the only way unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.rlayout_order, "method 'onViewClicked'");
    view2131362420 = view;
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
    OrderManagerActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener stops the view from holding the activity through the closure.
    view2131362420.setOnClickListener(null);
    view2131362420 = null;
  }
}
