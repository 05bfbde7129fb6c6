// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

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
 * Binds the result list and title label of the more-goods screen; it sets no listeners, so unbind
 * only clears these two fields.
 */
public class SourceGoodsMoreActivity_ViewBinding implements Unbinder {
  private SourceGoodsMoreActivity target;

  @UiThread
  public SourceGoodsMoreActivity_ViewBinding(SourceGoodsMoreActivity target) {
    // Uses the decor view as root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceGoodsMoreActivity_ViewBinding(SourceGoodsMoreActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws IllegalStateException and stops binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceGoodsMoreActivity target = this.target;
    // Fails on a second unbind because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTitle = null;
  }
}
