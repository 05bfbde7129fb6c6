/*
 * Assigns MyOrderFragment_o's four view fields from an inflated view, and clears them again when
 * unbind is called. Unbinding is allowed once per instance.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyOrderFragment_o_ViewBinding implements Unbinder {
  private MyOrderFragment_o target;

  @UiThread
  public MyOrderFragment_o_ViewBinding(MyOrderFragment_o target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type. The quoted string
    // names the field in that error.
    target.mRlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'mRlOrder'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", PtrClassicFrameLayout.class);
    target.mNothingLayout = Utils.findRequiredViewAsType(source, R.id.nothing_layout, "field 'mNothingLayout'", AutoLinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment_o target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields makes the fragment's null checks skip view updates for callbacks that
    // arrive after unbinding.
    target.mRlOrder = null;
    target.mSrl = null;
    target.mNothingLayout = null;
    target.mTvContent = null;
  }
}
