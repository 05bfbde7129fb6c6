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
 * Butter Knife binding for ReceiveAddressManageActivity. It fills the mRlAddress list and sends
 * debounced clicks on tv_add to onViewClicked. tv_add is held only here, not on the target.
 */
public class ReceiveAddressManageActivity_ViewBinding implements Unbinder {
  private ReceiveAddressManageActivity target;

  /**
   * Held so that unbind can detach the tv_add listener. Without it, the view would keep a listener
   * that points at the activity.
   */
  private View view2131362068;

  @UiThread
  public ReceiveAddressManageActivity_ViewBinding(ReceiveAddressManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveAddressManageActivity_ViewBinding(final ReceiveAddressManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131362068 = view;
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
    ReceiveAddressManageActivity target = this.target;
    // Clears target first so a repeated unbind throws, then nulls the list field and removes the
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlAddress = null;

    view2131362068.setOnClickListener(null);
    view2131362068 = null;
  }
}
