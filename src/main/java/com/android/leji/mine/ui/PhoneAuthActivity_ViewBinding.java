// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PhoneAuthActivity's phone and code inputs and its code button. Taps on the code button and
 * the submit button go to onViewClicked with the tapped view, which the activity switches on by
 * id.
 */
public class PhoneAuthActivity_ViewBinding implements Unbinder {
  private PhoneAuthActivity target;

  /**
   * The two stored views let unbind remove both listeners. The submit button has no activity
   * field, so the binding holds its only reference.
   */
  private View view2131362078;

  private View view2131362102;

  @UiThread
  public PhoneAuthActivity_ViewBinding(PhoneAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneAuthActivity_ViewBinding(final PhoneAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    // One lookup gives both the mTvCode field and the view that gets the listener, so the
    // countdown label and the tap target are the same view.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view2131362078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    PhoneAuthActivity target = this.target;
    // Clearing target right after the check makes any further unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mTvCode = null;

    // Removing both listeners stops the views from holding the activity through their closures.
    view2131362078.setOnClickListener(null);
    view2131362078 = null;
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
