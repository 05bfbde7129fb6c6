/*
 * Binds the password input view to AlertPayPwdActivity.mInputPwd and clears it again on unbind.
 * The one-argument constructor looks views up in the window's decor view. unbind may run only
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;
import com.android.leji.utils.PasswordInputView;

public class AlertPayPwdActivity_ViewBinding implements Unbinder {
  private AlertPayPwdActivity target;

  @UiThread
  public AlertPayPwdActivity_ViewBinding(AlertPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertPayPwdActivity_ViewBinding(AlertPayPwdActivity target, View source) {
    this.target = target;

    target.mInputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'mInputPwd'", PasswordInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPwd = null;
  }
}
