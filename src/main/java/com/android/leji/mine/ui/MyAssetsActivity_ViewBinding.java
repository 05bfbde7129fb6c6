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
 * Fills MyAssetsActivity's three TextViews and its RecyclerView from the layout. No listeners are
 * attached.
 */
public class MyAssetsActivity_ViewBinding implements Unbinder {
  private MyAssetsActivity target;

  @UiThread
  public MyAssetsActivity_ViewBinding(MyAssetsActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAssetsActivity_ViewBinding(MyAssetsActivity target, View source) {
    this.target = target;

    // Every id must be present with the right type, or the lookup throws IllegalStateException
    // naming the field.
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    target.mRlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'mRlRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssetsActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the four fields the constructor set.
    target.mTvBalance = null;
    target.mTvTotal = null;
    target.mTvToday = null;
    target.mRlRecord = null;
  }
}
