/*
 * Sets the three view fields of TradingActivity by id, from the window's decor view or a given
 * root view, using ButterKnife's findRequiredViewAsType, which throws when a view is missing or
 * has another type. unbind sets those fields back to null.
 */
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;
import com.android.leji.mine.view.DropDownMenu;

public class TradingActivity_ViewBinding implements Unbinder {
  private TradingActivity target;

  @UiThread
  public TradingActivity_ViewBinding(TradingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingActivity_ViewBinding(TradingActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mReRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view_o, "field 'mReRecyclerView'", RecyclerView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mReRecyclerView = null;
    target.mDropDownMenu = null;
  }
}
