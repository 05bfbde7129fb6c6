// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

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
 * Binds a TabLayout, a JViewPager and a search click handler of a GoodsfromFragment.
 */
public class GoodsfromFragment_ViewBinding implements Unbinder {
  private GoodsfromFragment target;

  /**
   * Holds the search view, which has no field, so unbind can remove its listener.
   */
  private View view2131362167;

  /**
   * The caller must pass the fragment's root view, since no decor-view form exists here.
   */
  @UiThread
  public GoodsfromFragment_ViewBinding(final GoodsfromFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // view_pager must be a JViewPager or a subclass, not just any ViewPager, or the typed lookup
    // throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", JViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131362167 = view;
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
    GoodsfromFragment target = this.target;
    // A second unbind throws, and after the first one the tab and pager fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    view2131362167.setOnClickListener(null);
    view2131362167 = null;
  }
}
