/*
 * Binds the receive-address edit screen's views into the activity's fields and sends clicks on the
 * area text and the submit button to the activity's onViewClicked. unbind reverses this and clears
 * both click listeners. ButterKnife's required lookups throw if an id is missing from the layout,
 * so the layout must already be set when the constructor runs.
 */
package com.android.leji.shop.editshop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class EdtReceiveAddressManageActivity_ViewBinding implements Unbinder {
  private EdtReceiveAddressManageActivity target;

  /**
   * Kept only so that unbind can detach the area view's click listener.
   */
  private View view2131755237;

  private View view2131755226;

  @UiThread
  public EdtReceiveAddressManageActivity_ViewBinding(EdtReceiveAddressManageActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdtReceiveAddressManageActivity_ViewBinding(final EdtReceiveAddressManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    // Looked up untyped first so that the same reference serves as both the mTvArea field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    view2131755237 = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtAddressInfo = Utils.findRequiredViewAsType(source, R.id.edt_address_info, "field 'mEdtAddressInfo'", EditText.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'mCbDefault'", CheckBox.class);
    // The submit button gets no field on the activity and is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131755226 = view;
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
    EdtReceiveAddressManageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtName = null;
    target.mEdtPhone = null;
    target.mTvArea = null;
    target.mEdtAddressInfo = null;
    target.mCbDefault = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131755237.setOnClickListener(null);
    view2131755237 = null;
    view2131755226.setOnClickListener(null);
    view2131755226 = null;
  }
}
