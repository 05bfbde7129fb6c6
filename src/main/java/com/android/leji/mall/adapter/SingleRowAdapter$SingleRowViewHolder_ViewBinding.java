/*
 * Generated view binding for the single-row goods holder: the constructor finds the required goods
 * LinearLayout in the row view and stores it on the holder, and unbind() later clears that
 * reference.
 */
package com.android.leji.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class SingleRowAdapter$SingleRowViewHolder_ViewBinding implements Unbinder {
  private SingleRowAdapter.SingleRowViewHolder target;

  @UiThread
  public SingleRowAdapter$SingleRowViewHolder_ViewBinding(SingleRowAdapter.SingleRowViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout has no view with this id or the view
    // is not a LinearLayout, so a layout change shows up when the holder is created.
    target.mLayoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'mLayoutGoods'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleRowAdapter.SingleRowViewHolder target = this.target;
    // The holder is cleared before its field is nulled, so a second unbind() always throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutGoods = null;
  }
}
