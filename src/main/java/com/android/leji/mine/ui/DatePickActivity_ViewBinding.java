// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the DatePicker and sends clicks on the confirm button to onViewClicked.
 */
public class DatePickActivity_ViewBinding implements Unbinder {
  private DatePickActivity target;

  /**
   * Held so unbind can detach the confirm button's listener, because the button itself has no
   * field.
   */
  private View view2131362217;

  @UiThread
  public DatePickActivity_ViewBinding(DatePickActivity target) {
    // Searches the activity's decor view for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickActivity_ViewBinding(final DatePickActivity target, View source) {
    this.target = target;

    View view;
    target.mDpDate = Utils.findRequiredViewAsType(source, R.id.dp_date, "field 'mDpDate'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131362217 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a fast double tap sets the result and calls finish once.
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
    DatePickActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDpDate = null;

    view2131362217.setOnClickListener(null);
    view2131362217 = null;
  }
}
