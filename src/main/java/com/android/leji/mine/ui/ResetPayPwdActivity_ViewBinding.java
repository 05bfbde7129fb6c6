// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.android.leji.utils.PasswordInputView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the single password input of ResetPayPwdActivity and clears it in unbind; no listeners are
 * involved.
 */
public class ResetPayPwdActivity_ViewBinding implements Unbinder {
  private ResetPayPwdActivity target;

  @UiThread
  public ResetPayPwdActivity_ViewBinding(ResetPayPwdActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPayPwdActivity_ViewBinding(ResetPayPwdActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if input_pwd is missing or is not a PasswordInputView.
    target.mInputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'mInputPwd'", PasswordInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPayPwdActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPwd = null;
  }
}
