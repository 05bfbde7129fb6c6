/*
 * Connects RefundAgreeActivity's fields to views in its layout. tv_right serves as both a field
 * and a click target, and rl_address_container is a click target only, with both clicks going to
 * onViewClick. unbind clears the fields and listeners, and a second call throws.
 */
package com.android.leji.shop.orders.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class RefundAgreeActivity_ViewBinding implements Unbinder {
  private RefundAgreeActivity target;

  private View view2131755353;

  private View view2131755442;

  @UiThread
  public RefundAgreeActivity_ViewBinding(RefundAgreeActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundAgreeActivity_ViewBinding(final RefundAgreeActivity target, View source) {
    this.target = target;

    View view;
    // tv_right is looked up once and cast, so the same view serves as mTvRight and as the confirm
    // button.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131755353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvReceivePerson = Utils.findRequiredViewAsType(source, R.id.tv_receive_person, "field 'mTvReceivePerson'", TextView.class);
    target.mTvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'mTvReceivePhone'", TextView.class);
    target.mTvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'mTvReceiveAddress'", TextView.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressLayout'", LinearLayout.class);
    target.mTvAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'mTvAddressHint'", TextView.class);
    target.mEdtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'mEdtDesc'", EditText.class);
    // Only a click is bound for rl_address_container; it is not kept in a field of the activity.
    view = Utils.findRequiredView(source, R.id.rl_address_container, "method 'onViewClick'");
    view2131755442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAgreeActivity target = this.target;
    // Clearing target on the first call makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mTvReceivePerson = null;
    target.mTvReceivePhone = null;
    target.mTvReceiveAddress = null;
    target.mAddressLayout = null;
    target.mTvAddressHint = null;
    target.mEdtDesc = null;

    // Detaches both click listeners so the views no longer call into the activity after unbinding.
    view2131755353.setOnClickListener(null);
    view2131755353 = null;
    view2131755442.setOnClickListener(null);
    view2131755442 = null;
  }
}
