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
 * Butter Knife binding for HinDialog: sets mTvContent from text_content, sends clicks on both
 * bt_no and bt_yes to the same target.onClick with the tapped view, and undoes all of this in
 * unbind.
 */
public class HinDialog_ViewBinding implements Unbinder {
  private HinDialog target;

  /**
   * This field and the next keep the two buttons so that unbind can remove their listeners.
   */
  private View view2131362616;

  private View view2131362617;

  @UiThread
  public HinDialog_ViewBinding(HinDialog target) {
    // Searches from the dialog window's decor view, so the layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HinDialog_ViewBinding(final HinDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_no, "method 'onClick'");
    view2131362616 = view;
    // The debouncing listener drops a click that lands before the main thread re-enables clicks,
    // so a fast double tap usually runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_yes, "method 'onClick'");
    view2131362617 = view;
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
    HinDialog target = this.target;
    // Fails on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    view2131362616.setOnClickListener(null);
    view2131362616 = null;
    view2131362617.setOnClickListener(null);
    view2131362617 = null;
  }
}
