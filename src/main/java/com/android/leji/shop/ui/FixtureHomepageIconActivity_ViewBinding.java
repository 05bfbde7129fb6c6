/*
 * Wires FixtureHomepageIconActivity to its layout. It looks up the right-hand title view and the
 * icon RecyclerView by id, assigns them to the activity's fields, and routes clicks on both title
 * views to finish(View). unbind() clears those fields and listeners.
 */
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class FixtureHomepageIconActivity_ViewBinding implements Unbinder {
  private FixtureHomepageIconActivity target;

  /**
   * Views whose click listeners are kept here so unbind() can detach them.
   */
  private View tvRightView;

  private View tvLeftView;

  @UiThread
  public FixtureHomepageIconActivity_ViewBinding(FixtureHomepageIconActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixtureHomepageIconActivity_ViewBinding(final FixtureHomepageIconActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout. The
    // same view is both the mTvRight field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'finish'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // reaches finish(View) once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.icon_adapter, "field 'mGridView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'finish'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FixtureHomepageIconActivity target = this.target;
    // A second unbind() call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mGridView = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
