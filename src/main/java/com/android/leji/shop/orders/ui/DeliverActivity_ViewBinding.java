// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.orders.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for DeliverActivity: assigns the three receiver text views, the carrier
 * spinner and the tracking-number field, and routes taps on tv_submit to onViewClicked.
 */
public class DeliverActivity_ViewBinding implements Unbinder {
  private DeliverActivity target;

  /**
   * The submit view is kept so that unbind can detach its listener.
   */
  private View view2131361993;

  @UiThread
  public DeliverActivity_ViewBinding(DeliverActivity target) {
    // Activity form: the window's decor view is the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverActivity_ViewBinding(final DeliverActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a missing id or a wrong view type fails here rather than
    // leaving a null field for onCreate to hit.
    target.mTvReceivePerson = Utils.findRequiredViewAsType(source, R.id.tv_receive_person, "field 'mTvReceivePerson'", TextView.class);
    target.mTvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'mTvReceivePhone'", TextView.class);
    target.mTvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'mTvReceiveAddress'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_shipping_code, "field 'mEdtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131361993 = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so a
    // fast double tap calls onViewClicked only once.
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
    DeliverActivity target = this.target;
    // A second unbind throws; target is cleared first, so the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReceivePerson = null;
    target.mTvReceivePhone = null;
    target.mTvReceiveAddress = null;
    target.mSpinner = null;
    target.mEdtCode = null;

    // The listener is detached because its anonymous class holds a reference to the activity.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
  }
}
