// Generated code from Butter Knife. Do not modify!
package com.android.leji.dialog;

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
 * Connects the dialog's confirm and cancel views to its single onClick method, and undoes that in
 * unbind.
 */
public class BackPayActivityDialog_ViewBinding implements Unbinder {
  private BackPayActivityDialog target;

  private View view2131362623;

  private View view2131362624;

  @UiThread
  public BackPayActivityDialog_ViewBinding(BackPayActivityDialog target) {
    // Searches under the dialog window's decor view, so the dialog's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackPayActivityDialog_ViewBinding(final BackPayActivityDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup: if confirm is missing from source, this throws, and the quoted text names
    // the handler in the message.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view2131362623 = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled on the
    // main thread's next pass. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel goes to the same onClick, so the dialog must tell the two buttons apart by the View
    // it receives.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view2131362624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners drops their closures, which hold the dialog; the view fields are then
    // forgotten.
    view2131362623.setOnClickListener(null);
    view2131362623 = null;
    view2131362624.setOnClickListener(null);
    view2131362624 = null;
  }
}
