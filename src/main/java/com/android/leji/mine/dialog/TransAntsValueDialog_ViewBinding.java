// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for TransAntsValueDialog: fills mTvContent from tv_content and wires
 * bt_ant_confirm and then bt_ant_cancel to the dialog's single onClick(View).
 */
public class TransAntsValueDialog_ViewBinding implements Unbinder {
  private TransAntsValueDialog target;

  /**
   * Kept only so unbind can clear the confirm button's listener; the next field does the same for
   * cancel.
   */
  private View view2131362928;

  private View view2131362929;

  @UiThread
  public TransAntsValueDialog_ViewBinding(TransAntsValueDialog target) {
    // Binds from the window's decor view, which holds the layout only if setContentView ran first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransAntsValueDialog_ViewBinding(final TransAntsValueDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_content is missing or is not a TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ant_confirm, "method 'onClick'");
    view2131362928 = view;
    // Both listeners share Butter Knife's debounce guard, so quick taps on the two buttons can
    // reduce to a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ant_cancel, "method 'onClick'");
    view2131362929 = view;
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
    TransAntsValueDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    view2131362928.setOnClickListener(null);
    view2131362928 = null;
    view2131362929.setOnClickListener(null);
    view2131362929 = null;
  }
}
