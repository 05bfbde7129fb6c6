// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.editshop.ui;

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
 * Fills ShopMultyAblumSingleActivity's recycler list and right-hand text fields and nulls them on
 * unbind; no click listeners are attached.
 */
public class ShopMultyAblumSingleActivity_ViewBinding implements Unbinder {
  private ShopMultyAblumSingleActivity target;

  /**
   * The content view must already be set, because lookups run under the decor view and throw
   * IllegalStateException when list_view or tv_right is missing or has the wrong type.
   */
  @UiThread
  public ShopMultyAblumSingleActivity_ViewBinding(ShopMultyAblumSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMultyAblumSingleActivity_ViewBinding(ShopMultyAblumSingleActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMultyAblumSingleActivity target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvRight = null;
  }
}
