// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sends clicks on btn_login and btn_register to LoginForeActivity.onViewClicked; no view fields
 * are set on the activity.
 */
public class LoginForeActivity_ViewBinding implements Unbinder {
  private LoginForeActivity target;

  /**
   * Holds btn_login, and the next field holds btn_register, so unbind can clear their listeners.
   */
  private View view2131362322;

  private View view2131362323;

  @UiThread
  public LoginForeActivity_ViewBinding(LoginForeActivity target) {
    // Falls back to the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForeActivity_ViewBinding(final LoginForeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if btn_login is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view2131362322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view2131362323 = view;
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
    // There are no activity fields to clear here, so the field itself is checked and nulled; a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131362322.setOnClickListener(null);
    view2131362322 = null;
    view2131362323.setOnClickListener(null);
    view2131362323 = null;
  }
}
