/*
 * Binds CustomerMessageFragment's pull-to-refresh list from the given root by id, failing if that
 * view is missing or of another type. unbind clears that field and the held fragment, and calling
 * it twice throws IllegalStateException.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alibaba.mobileim.fundamental.widget.refreshlist.YWPullToRefreshListView;
import com.android.leji.R;

public class CustomerMessageFragment_ViewBinding implements Unbinder {
  private CustomerMessageFragment target;

  @UiThread
  public CustomerMessageFragment_ViewBinding(CustomerMessageFragment target, View source) {
    this.target = target;

    target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mPullToRefreshListView'", YWPullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshListView = null;
  }
}
