// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns BusinessLicenseActivity's agree checkbox and sends debounced clicks on btn_submit to
 * onViewClicked, which reads that checkbox. btn_submit is kept only in view2131362102, so unbind
 * can remove its listener after nulling the checkbox field. A second unbind throws.
 */
public class BusinessLicenseActivity_ViewBinding implements Unbinder {
  private BusinessLicenseActivity target;

  private View view2131362102;

  @UiThread
  public BusinessLicenseActivity_ViewBinding(BusinessLicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessLicenseActivity_ViewBinding(final BusinessLicenseActivity target, View source) {
    this.target = target;

    View view;
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    // The description names only the method, because btn_submit has no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131362102 = view;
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
    BusinessLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbAgree = null;

    // Removing the listener stops taps from reaching an activity whose checkbox field is now null.
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
