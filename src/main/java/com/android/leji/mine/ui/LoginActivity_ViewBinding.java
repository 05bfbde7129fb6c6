// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.android.leji.views.ClearEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LoginActivity's phone and password inputs and sends clicks on four views to one handler,
 * onViewClicked, which must tell them apart by the view it receives.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these four fields keeps one clickable view, in the constructor's lookup order, so
   * unbind can detach its listener.
   */
  private View view2131362102;

  private View view2131362319;

  private View view2131362320;

  private View view2131362321;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The root is the window's decor view, so this constructor works only after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Both inputs must be ClearEditText instances; a missing view or another type throws
    // IllegalStateException naming the field.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", ClearEditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassword'", ClearEditText.class);
    // Only a listener is attached here and no activity field is set, so the lookup message names
    // just the method.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131362102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view2131362319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wei_bo, "method 'onViewClicked'");
    view2131362320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_we_chat, "method 'onViewClicked'");
    view2131362321 = view;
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
    LoginActivity target = this.target;
    // Clearing target before anything else makes a second call throw instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtPassword = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer reach it.
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
    view2131362319.setOnClickListener(null);
    view2131362319 = null;
    view2131362320.setOnClickListener(null);
    view2131362320 = null;
    view2131362321.setOnClickListener(null);
    view2131362321 = null;
  }
}
