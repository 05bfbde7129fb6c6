// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.spread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RedPackageSpreadActivity's right-hand text view, tab layout and view pager by id, and
 * sends clicks on the text view to onViewClicked; unbind later clears all of it.
 */
public class RedPackageSpreadActivity_ViewBinding implements Unbinder {
  private RedPackageSpreadActivity target;

  /**
   * Keeps the clickable tv_right view so unbind can still detach its listener after the target's
   * fields have been nulled.
   */
  private View view2131361996;

  @UiThread
  public RedPackageSpreadActivity_ViewBinding(RedPackageSpreadActivity target) {
    // With no root given, lookups run against the activity window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageSpreadActivity_ViewBinding(final RedPackageSpreadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if tv_right is absent from the layout, and
    // castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked gets a single call for
    // a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageSpreadActivity target = this.target;
    // A second unbind fails here rather than running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
  }
}
