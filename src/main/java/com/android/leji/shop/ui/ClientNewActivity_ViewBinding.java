/*
 * Connects ClientNewActivity's mRecyclerView field to the list_view view. The one-argument
 * constructor looks it up in the activity's decor view, and unbind clears both the field and the
 * target reference.
 */
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class ClientNewActivity_ViewBinding implements Unbinder {
  private ClientNewActivity target;

  @UiThread
  public ClientNewActivity_ViewBinding(ClientNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientNewActivity_ViewBinding(ClientNewActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientNewActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
