/*
 * Implements ButterKnife's Unbinder for RedPackageSpreadFragment. The constructor finds the
 * refresh layout and the list inside the inflated fragment view and stores them in the fragment's
 * fields. unbind() clears both fields and throws if it is called a second time.
 */
package com.android.leji.shop.spread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RedPackageSpreadFragment_ViewBinding implements Unbinder {
  private RedPackageSpreadFragment target;

  @UiThread
  public RedPackageSpreadFragment_ViewBinding(RedPackageSpreadFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or the view has a different class.
    target.mPtrFresh = Utils.findRequiredViewAsType(source, R.id.ptr_fresh, "field 'mPtrFresh'", PtrClassicFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageSpreadFragment target = this.target;
    // target is set to null on the first unbind(), so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFresh = null;
    target.mRecyclerView = null;
  }
}
