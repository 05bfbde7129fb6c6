/*
 * Binds IntegralQuestActivity's bottom layout click to the activity's onClick method and undoes
 * that binding in unbind.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class IntegralQuestActivity_ViewBinding implements Unbinder {
  private IntegralQuestActivity target;

  private View view2131755309;

  @UiThread
  public IntegralQuestActivity_ViewBinding(IntegralQuestActivity target) {
    // Without an explicit root view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralQuestActivity_ViewBinding(final IntegralQuestActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rlayout_bottom is absent under source; the view is kept in a field so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.rlayout_bottom, "method 'onClick'");
    view2131755309 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to target.onClick.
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
    // A second unbind throws; otherwise the target and view references are dropped and the click
    // listener removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755309.setOnClickListener(null);
    view2131755309 = null;
  }
}
