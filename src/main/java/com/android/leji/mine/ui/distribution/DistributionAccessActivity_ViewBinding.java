/*
 * Connects DistributionAccessActivity's annotated fields to views looked up by id under a root
 * view, and routes taps on details_view to target.onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind reverses everything: it clears each field and the click
 * listener, and because it nulls target first, a second call throws IllegalStateException.
 */
package com.android.leji.mine.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;
import com.zhy.autolayout.AutoLinearLayout;

public class DistributionAccessActivity_ViewBinding implements Unbinder {
  private DistributionAccessActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View view2131755476;

  @UiThread
  public DistributionAccessActivity_ViewBinding(DistributionAccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionAccessActivity_ViewBinding(final DistributionAccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so the layout and these fields must stay in step.
    target.mTotalDistribtutionValue = Utils.findRequiredViewAsType(source, R.id.totalDistributionValue, "field 'mTotalDistribtutionValue'", TextView.class);
    target.mCurrenDateAntsValue = Utils.findRequiredViewAsType(source, R.id.currenDateAntsValue, "field 'mCurrenDateAntsValue'", TextView.class);
    target.mTotalAntsValue = Utils.findRequiredViewAsType(source, R.id.totalAntsValue, "field 'mTotalAntsValue'", TextView.class);
    target.mTotalPersonalPerformance = Utils.findRequiredViewAsType(source, R.id.totalPersonalPerformance, "field 'mTotalPersonalPerformance'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.nothing_layout, "field 'mLayout'", AutoLinearLayout.class);
    target.mTvActivate = Utils.findRequiredViewAsType(source, R.id.tv_can_activate, "field 'mTvActivate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_view, "method 'onClick'");
    view2131755476 = view;
    // The debouncing listener filters taps that arrive in quick succession before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionAccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalDistribtutionValue = null;
    target.mCurrenDateAntsValue = null;
    target.mTotalAntsValue = null;
    target.mTotalPersonalPerformance = null;
    target.mRecyclerView = null;
    target.mTvName = null;
    target.mLayout = null;
    target.mTvActivate = null;

    // Detaching the listener drops the view's reference to this binding and, through it, to the
    // target.
    view2131755476.setOnClickListener(null);
    view2131755476 = null;
  }
}
