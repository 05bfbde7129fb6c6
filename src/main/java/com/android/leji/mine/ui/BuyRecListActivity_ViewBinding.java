// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the RecyclerView under the given root, or under the window's decor view when no root is
 * given, and stores it in BuyRecListActivity's field. unbind nulls it and throws if run twice.
 */
public class BuyRecListActivity_ViewBinding implements Unbinder {
  private BuyRecListActivity target;

  @UiThread
  public BuyRecListActivity_ViewBinding(BuyRecListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyRecListActivity_ViewBinding(BuyRecListActivity target, View source) {
    this.target = target;

    // A missing rl_record, or one that is not a RecyclerView, makes this throw at bind time.
    target.mRlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'mRlRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRecListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRecord = null;
  }
}
