// Generated code from Butter Knife. Do not modify!
package com.android.leji.point.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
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
 * Binds the activity's drawer layout, drawer container and two list views, and sends clicks on
 * tv_right and iv_left to one onViewClicked, which must tell them apart by the clicked view's id.
 */
public class PointHouseActivity_ViewBinding implements Unbinder {
  private PointHouseActivity target;

  /**
   * Keeps the tv_right view so unbind can remove its listener after the activity field is nulled.
   */
  private View view2131361996;

  /**
   * Keeps the iv_left view; the activity has no field for it, so this reference is the only way
   * unbind reaches its listener.
   */
  private View view2131362144;

  @UiThread
  public PointHouseActivity_ViewBinding(PointHouseActivity target) {
    // Searching from the decor view requires the activity's layout to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointHouseActivity_ViewBinding(final PointHouseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerContainer = Utils.findRequiredViewAsType(source, R.id.drawer_container, "field 'mDrawerContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mDrawerRecyclerView = Utils.findRequiredViewAsType(source, R.id.drawer_list_view, "field 'mDrawerRecyclerView'", RecyclerView.class);
    // The quoted text names only the method, so a missing iv_left is reported as a missing click
    // target rather than a field.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view2131362144 = view;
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
    PointHouseActivity target = this.target;
    // A repeat unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mDrawerLayout = null;
    target.mDrawerContainer = null;
    target.mRecyclerView = null;
    target.mDrawerRecyclerView = null;

    // Both listeners are removed so neither anonymous class keeps the activity reachable through
    // its captured target.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362144.setOnClickListener(null);
    view2131362144 = null;
  }
}
