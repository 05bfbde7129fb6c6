/*
 * Assigns AlreadyCashActivity's RecyclerView field from the layout by id, and sets it back to null
 * on unbind.
 */
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class AlreadyCashActivity_ViewBinding implements Unbinder {
  private AlreadyCashActivity target;

  @UiThread
  public AlreadyCashActivity_ViewBinding(AlreadyCashActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlreadyCashActivity_ViewBinding(AlreadyCashActivity target, View source) {
    this.target = target;

    // Throws if list_view is missing or is not a RecyclerView, so no null field can be left
    // behind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyCashActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
