// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.editshop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's list view and makes the add-goods view call onViewClicked; tv_add_goods has
 * no field in the activity, so its view is kept only in view2131362316 for unbind.
 */
public class ShopEditPlateActivity_ViewBinding implements Unbinder {
  private ShopEditPlateActivity target;

  private View view2131362316;

  /**
   * Relies on the decor view already holding the inflated layout; a missing list_view or
   * tv_add_goods throws IllegalStateException.
   */
  @UiThread
  public ShopEditPlateActivity_ViewBinding(ShopEditPlateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEditPlateActivity_ViewBinding(final ShopEditPlateActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'onViewClicked'");
    view2131362316 = view;
    // Repeat taps that arrive before the debouncer is re-enabled on the main thread are dropped,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEditPlateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener releases the anonymous class that captures target.
    view2131362316.setOnClickListener(null);
    view2131362316 = null;
  }
}
