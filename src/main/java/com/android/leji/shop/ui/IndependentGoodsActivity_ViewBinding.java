/*
 * Binds the views of IndependentGoodsActivity's layout into the activity's fields and sends taps
 * on five of them to the activity's single onViewClicked handler. unbind undoes all of this. The
 * constructor looks up each view by id in the source tree, and Utils fails at once if a required
 * view is missing or has the wrong type. The constructor also keeps a private reference to every
 * view that got a listener. unbind works only once after construction: it nulls the activity's
 * fields and detaches those listeners, so the views stop pointing back at the activity.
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

import com.android.leji.R;
import com.android.leji.views.ClearEditText;

public class IndependentGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private IndependentGoodsActivity target;

  /**
   * Views that received click listeners are kept in these fields so unbind can remove the
   * listeners later.
   */
  private View view2131755595;

  private View view2131755351;

  private View view2131755593;

  private View view2131755588;

  private View view2131755226;

  @UiThread
  public IndependentGoodsActivity_ViewBinding(IndependentGoodsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndependentGoodsActivity_ViewBinding(final IndependentGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", RecyclerView.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
    target.rlayout_top = Utils.findRequiredViewAsType(source, R.id.rlayout_top, "field 'rlayout_top'", RelativeLayout.class);
    // Lookup and cast are two steps here because the same view is both stored in a field and given
    // a listener. The description names both, so a failure message shows which binding broke.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onViewClicked'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    view2131755595 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayout_search = Utils.findRequiredViewAsType(source, R.id.rlayout_search, "field 'rlayout_search'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txt_cancel' and method 'onViewClicked'");
    target.txt_cancel = Utils.castView(view, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
    view2131755593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_pop, "field 'rlayout_pop' and method 'onViewClicked'");
    target.rlayout_pop = Utils.castView(view, R.id.rlayout_pop, "field 'rlayout_pop'", RelativeLayout.class);
    view2131755588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.mClearEditText, "field 'mClearEditText'", ClearEditText.class);
    target.list_view_pop = Utils.findRequiredViewAsType(source, R.id.list_view_pop, "field 'list_view_pop'", RecyclerView.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    // tv_submit is bound only for its click and the activity has no field for it, so this private
    // reference is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131755226 = view;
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
    IndependentGoodsActivity target = this.target;
    // Clearing target on the first call makes any later unbind fail here instead of touching views
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
    target.layout_top = null;
    target.rlayout_top = null;
    target.layout_search = null;
    target.rlayout_search = null;
    target.tv_left = null;
    target.txt_cancel = null;
    target.rlayout_pop = null;
    target.mClearEditText = null;
    target.list_view_pop = null;
    target.view_top = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable.
    view2131755595.setOnClickListener(null);
    view2131755595 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755593.setOnClickListener(null);
    view2131755593 = null;
    view2131755588.setOnClickListener(null);
    view2131755588 = null;
    view2131755226.setOnClickListener(null);
    view2131755226 = null;
  }
}
