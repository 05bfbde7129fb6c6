/*
 * Binds AdPositionListActivity's list view from its layout and clears that reference on unbind.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class AdPositionListActivity_ViewBinding implements Unbinder {
  private AdPositionListActivity target;

  @UiThread
  public AdPositionListActivity_ViewBinding(AdPositionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPositionListActivity_ViewBinding(AdPositionListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no rl_data view or it is not a RecyclerView.
    target.mRlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'mRlData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPositionListActivity target = this.target;
    // A second unbind call fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlData = null;
  }
}
