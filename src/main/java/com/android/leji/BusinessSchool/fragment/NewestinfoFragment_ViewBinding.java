/*
 * Fills the fragment's RecyclerView and pull-to-refresh fields from the inflated view by id, and
 * nulls them again on unbind. The constructor fails if either view is missing or has the wrong
 * type.
 */
package com.android.leji.BusinessSchool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class NewestinfoFragment_ViewBinding implements Unbinder {
  private NewestinfoFragment target;

  @UiThread
  public NewestinfoFragment_ViewBinding(NewestinfoFragment target, View source) {
    this.target = target;

    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestinfoFragment target = this.target;
    // Unbinding is allowed only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlMain = null;
    target.mSwipeContainer = null;
  }
}
