/*
 * Finds the RecyclerView with id rl_sort_video under a root view and stores it in SortActivity's
 * mRlSortVideo. unbind clears that field again.
 */
package com.android.leji.video.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class SortActivity_ViewBinding implements Unbinder {
  private SortActivity target;

  @UiThread
  public SortActivity_ViewBinding(SortActivity target) {
    // Takes the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortActivity_ViewBinding(SortActivity target, View source) {
    this.target = target;

    // Throws if no view with that id exists under source or if it is not a RecyclerView.
    target.mRlSortVideo = Utils.findRequiredViewAsType(source, R.id.rl_sort_video, "field 'mRlSortVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlSortVideo = null;
  }
}
