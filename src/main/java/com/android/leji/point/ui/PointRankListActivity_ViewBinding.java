/*
 * Binds the RecyclerView field of PointRankListActivity to the view with id list_view and clears
 * it when unbind is called.
 */
package com.android.leji.point.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class PointRankListActivity_ViewBinding implements Unbinder {
  private PointRankListActivity target;

  @UiThread
  public PointRankListActivity_ViewBinding(PointRankListActivity target) {
    // Looks the view up in the window's decor view, which requires the layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointRankListActivity_ViewBinding(PointRankListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRankListActivity target = this.target;
    // A second call throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
