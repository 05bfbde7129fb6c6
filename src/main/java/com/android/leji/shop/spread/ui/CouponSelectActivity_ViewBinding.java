// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.spread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Links a CouponSelectActivity's tab layout, view pager, two linear layouts and count text to
 * views under a root. It also sends clicks from the search row and tv_submit to onViewClicked.
 */
public class CouponSelectActivity_ViewBinding implements Unbinder {
  private CouponSelectActivity target;

  /**
   * These hold the two clickable views so unbind can remove their listeners. tv_submit is
   * referenced only here, not in the activity.
   */
  private View view2131362184;

  private View view2131361993;

  @UiThread
  public CouponSelectActivity_ViewBinding(CouponSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSelectActivity_ViewBinding(final CouponSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The id is spelled ll_serarch_layout in the layout and is bound to mLlSearchLayout both as a
    // field and for clicks. mSearchLayout below is a different view.
    view = Utils.findRequiredView(source, R.id.ll_serarch_layout, "field 'mLlSearchLayout' and method 'onViewClicked'");
    target.mLlSearchLayout = Utils.castView(view, R.id.ll_serarch_layout, "field 'mLlSearchLayout'", LinearLayout.class);
    view2131362184 = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // tv_submit must exist in the layout or findRequiredView throws, even though no field holds
    // it.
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
    CouponSelectActivity target = this.target;
    // Only the first call passes; a second throws because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLlSearchLayout = null;
    target.mSearchLayout = null;
    target.mTvNum = null;

    view2131362184.setOnClickListener(null);
    view2131362184 = null;
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
  }
}
