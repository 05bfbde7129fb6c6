/*
 * Wires the fragment's two view fields to the inflated layout and clears them again. The
 * constructor looks up the RecyclerView and the LinearLayout by id and casts them to their field
 * types. unbind nulls both fields along with its own target reference, so calling it a second time
 * throws.
 */
package com.android.leji.shop.editshop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class ShopInsertPlateFragment_ViewBinding implements Unbinder {
  private ShopInsertPlateFragment target;

  @UiThread
  public ShopInsertPlateFragment_ViewBinding(ShopInsertPlateFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.single_list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInsertPlateFragment target = this.target;
    // The target reference is the only record of whether the bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayout = null;
  }
}
