/*
 * Connects LeaderTermSettingsActivity's three annotated fields to views from its layout and sends
 * taps on the add button to onClickView. unbind reverses this, and it works only once. Utils fails
 * at once if a required view is missing or has the wrong type.
 */
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class LeaderTermSettingsActivity_ViewBinding implements Unbinder {
  private LeaderTermSettingsActivity target;

  /**
   * The add button is kept here so unbind can detach its listener, which captures target.
   */
  private View view2131755597;

  @UiThread
  public LeaderTermSettingsActivity_ViewBinding(LeaderTermSettingsActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderTermSettingsActivity_ViewBinding(final LeaderTermSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tv_add_goods' and method 'onClickView'");
    target.tv_add_goods = Utils.castView(view, R.id.tv_add_goods, "field 'tv_add_goods'", TextView.class);
    view2131755597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderTermSettingsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_add_goods = null;
    target.ll_no_data = null;

    view2131755597.setOnClickListener(null);
    view2131755597 = null;
  }
}
