/*
 * Wires GoodSourceActivity to its layout. It finds the tab layout, pager, panel, drop-down header,
 * category grid, overlay and arrow by id and assigns them to the activity's fields. It routes
 * clicks on the drop-down header, the overlay and the search view to onViewClicked, through
 * debouncing listeners that drop rapid repeat taps. unbind() nulls those fields and removes the
 * listeners, and a second call throws.
 */
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.common.widget.JViewPager;
import com.android.leji.R;
import com.androidkun.xtablayout.XTabLayout;

public class GoodSourceActivity_ViewBinding implements Unbinder {
  private GoodSourceActivity target;

  /**
   * The three click-source views are kept here so unbind() can remove their listeners. The search
   * view has no matching field on the activity.
   */
  private View rlayoutPdView;

  private View viewPopView;

  private View tvSearchView;

  @UiThread
  public GoodSourceActivity_ViewBinding(GoodSourceActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodSourceActivity_ViewBinding(final GoodSourceActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", JViewPager.class);
    target.llayout_pd = Utils.findRequiredViewAsType(source, R.id.llayout_pd, "field 'llayout_pd'", LinearLayout.class);
    // findRequiredView fails with the quoted description if the id is absent. Here one view serves
    // as both the rlayout_pd field and a click source.
    view = Utils.findRequiredView(source, R.id.rlayout_pd, "field 'rlayout_pd' and method 'onViewClicked'");
    target.rlayout_pd = Utils.castView(view, R.id.rlayout_pd, "field 'rlayout_pd'", RelativeLayout.class);
    rlayoutPdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_sort_pd = Utils.findRequiredViewAsType(source, R.id.rl_sort_pd, "field 'rl_sort_pd'", RecyclerView.class);
    // The overlay is bound as a plain View, since the activity only changes its visibility and
    // listens for clicks on it.
    view = Utils.findRequiredView(source, R.id.view_pop, "field 'viewpop' and method 'onViewClicked'");
    target.viewpop = view;
    viewPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'mTvArrow'", TextView.class);
    // The search view is looked up only to attach a click listener. The activity keeps no field
    // for it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    GoodSourceActivity target = this.target;
    // A second unbind() call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.llayout_pd = null;
    target.rlayout_pd = null;
    target.rl_sort_pd = null;
    target.viewpop = null;
    target.mTvArrow = null;

    // Listeners are removed as well as fields cleared, so the views no longer hold callbacks into
    // the activity.
    rlayoutPdView.setOnClickListener(null);
    rlayoutPdView = null;
    viewPopView.setOnClickListener(null);
    viewPopView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
