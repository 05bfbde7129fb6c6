// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SystemMessageFragment's pull-to-refresh layout and message list, and clears both in
 * unbind.
 */
public class SystemMessageFragment_ViewBinding implements Unbinder {
  private SystemMessageFragment target;

  /**
   * There is only a constructor that takes the source view; a fragment has no window of its own,
   * so the caller must supply the view to search.
   */
  @UiThread
  public SystemMessageFragment_ViewBinding(SystemMessageFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if ptr_fresh is missing or is not a PtrClassicFrameLayout.
    target.mPtrFresh = Utils.findRequiredViewAsType(source, R.id.ptr_fresh, "field 'mPtrFresh'", PtrClassicFrameLayout.class);
    target.mRlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'mRlMessage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageFragment target = this.target;
    // unbind may run only once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFresh = null;
    target.mRlMessage = null;
  }
}
