/*
 * Binds the fragment's RecyclerView and pull-to-refresh layout from the given root view and nulls
 * both fields on unbind. Unbind may run once; a second call throws IllegalStateException.
 */
package com.android.leji.BusinessSchool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.common.widget.JPtrClassicFrameLayout;
import com.android.leji.R;

public class BusinessVideoListFragment_ViewBinding implements Unbinder {
  private BusinessVideoListFragment target;

  @UiThread
  public BusinessVideoListFragment_ViewBinding(BusinessVideoListFragment target, View source) {
    this.target = target;

    // Throws if rl_main is missing from the layout or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", JPtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the guard above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeLayout = null;
  }
}
