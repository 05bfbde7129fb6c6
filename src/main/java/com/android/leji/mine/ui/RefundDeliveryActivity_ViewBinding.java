/*
 * Butter Knife view binding for RefundDeliveryActivity. The constructor looks up seven views by id
 * under a root view and assigns them to the activity's package-private fields. unbind sets the
 * same fields back to null.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class RefundDeliveryActivity_ViewBinding implements Unbinder {
  private RefundDeliveryActivity target;

  @UiThread
  public RefundDeliveryActivity_ViewBinding(RefundDeliveryActivity target) {
    // With no root given, the activity window's decor view is searched, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDeliveryActivity_ViewBinding(RefundDeliveryActivity target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, the lookup fails, and the quoted field name
    // appears in the error message.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvReceivePerson = Utils.findRequiredViewAsType(source, R.id.tv_receive_person, "field 'mTvReceivePerson'", TextView.class);
    target.mTvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'mTvReceivePhone'", TextView.class);
    target.mTvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'mTvReceiveAddress'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_shipping_code, "field 'mEdtCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDeliveryActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mRecyclerView = null;
    target.mTvReceivePerson = null;
    target.mTvReceivePhone = null;
    target.mTvReceiveAddress = null;
    target.mSpinner = null;
    target.mEdtCode = null;
  }
}
