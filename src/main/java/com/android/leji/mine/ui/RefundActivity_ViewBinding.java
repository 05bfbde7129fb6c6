// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RefundActivity's reason spinner and note field, and calls the activity's no-argument
 * onViewClicked when the submit button is tapped.
 */
public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View view2131362102;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.mSpReason = Utils.findRequiredViewAsType(source, R.id.sp_reason, "field 'mSpReason'", Spinner.class);
    target.mEdtMsg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'mEdtMsg'", EditText.class);
    // The submit button has no activity field; the binding keeps it only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131362102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, matching onViewClicked's empty parameter list.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a repeated unbind throw at the check above.
    this.target = null;

    target.mSpReason = null;
    target.mEdtMsg = null;

    // Detaching the listener stops the button from holding the activity through the closure.
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
