// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills four view fields of LogisticActivity: status, name and number texts and a RecyclerView. No
 * click handling is set up.
 */
public class LogisticActivity_ViewBinding implements Unbinder {
  private LogisticActivity target;

  @UiThread
  public LogisticActivity_ViewBinding(LogisticActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticActivity_ViewBinding(LogisticActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
    // type, so all four ids must exist in the layout.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mRlLogistics = Utils.findRequiredViewAsType(source, R.id.rl_logistics, "field 'mRlLogistics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's four view fields are null.
    target.mTvStatus = null;
    target.mTvName = null;
    target.mTvNo = null;
    target.mRlLogistics = null;
  }
}
