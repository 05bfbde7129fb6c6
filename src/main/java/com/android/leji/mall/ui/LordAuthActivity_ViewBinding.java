/*
 * Connects LordAuthActivity's annotated fields to views found under a root view, and routes clicks
 * on the license image, the agreement text and the submit button to onViewClicked. Each clickable
 * view is also kept in a field, so unbind() can detach its listener and clear every reference.
 * unbind() may run only once.
 */
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class LordAuthActivity_ViewBinding implements Unbinder {
  private LordAuthActivity target;

  private View ivLicenseView;

  private View tvAgreeView;

  private View btnSubmitView;

  @UiThread
  public LordAuthActivity_ViewBinding(LordAuthActivity target) {
    // The activity's window decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LordAuthActivity_ViewBinding( final LordAuthActivity target,  View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'mIvLicense' and method 'onViewClicked'");
    target.mIvLicense = Utils.castView(view, R.id.iv_license, "field 'mIvLicense'", ImageView.class);
    // The view is kept so unbind() can later clear its listener.
    ivLicenseView = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after the previous
    // one, so a double tap does not start the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onViewClicked'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field; it is looked up only so its click can be routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LordAuthActivity target = this.target;
    // Clearing target first makes any second unbind() call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtName = null;
    target.mEdtAddress = null;
    target.mIvLicense = null;
    target.mEdtCode = null;
    target.mCbAgree = null;
    target.mTvAgree = null;

    // The listeners are removed so the views no longer hold callbacks into the activity.
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
