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
 * Sends debounced taps on start_main to CashResultActivity's no-argument onViewClicked. No
 * activity fields are assigned, so binding only adds that one listener and unbind only removes it.
 */
public class CashResultActivity_ViewBinding implements Unbinder {
  private CashResultActivity target;

  private View view2131362136;

  @UiThread
  public CashResultActivity_ViewBinding(CashResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashResultActivity_ViewBinding(final CashResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_main, "method 'onViewClicked'");
    view2131362136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks and clears the target field directly, with no local copy, because nothing on the
    // activity needs nulling; a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131362136.setOnClickListener(null);
    view2131362136 = null;
  }
}
