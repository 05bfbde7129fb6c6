// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills six TextView fields of a CashDetailActivity from its layout and clears them again in
 * unbind, with no click handlers attached.
 */
public class CashDetailActivity_ViewBinding implements Unbinder {
  private CashDetailActivity target;

  @UiThread
  public CashDetailActivity_ViewBinding(CashDetailActivity target) {
    // Uses the window decor view as the root, so the activity must have set its content view
    // before this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashDetailActivity_ViewBinding(CashDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is absent or the view is
    // not a TextView, so one missing view aborts the whole bind.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'mTvWay'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDetailActivity target = this.target;
    // Stops a second unbind: target is set to null just below, so a repeat call fails at once
    // instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so code that touches them after unbind gets a
    // NullPointerException.
    target.mTvNum = null;
    target.mTvWay = null;
    target.mTvTime = null;
    target.mTvName = null;
    target.mTvProgress = null;
    target.mTvAccount = null;
  }
}
