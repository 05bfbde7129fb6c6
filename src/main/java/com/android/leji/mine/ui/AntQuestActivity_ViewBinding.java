/*
 * Connects the bottom layout of AntQuestActivity to its onClick method through a
 * DebouncingOnClickListener, which ignores rapid repeat taps. The view is kept so the listener can
 * be removed later. unbind clears the target, detaches the listener and drops the view reference,
 * and a second call throws IllegalStateException. The one-argument constructor searches the
 * window's decor view.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class AntQuestActivity_ViewBinding implements Unbinder {
  private AntQuestActivity target;

  private View rlayoutBottomView;

  @UiThread
  public AntQuestActivity_ViewBinding(AntQuestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AntQuestActivity_ViewBinding(final AntQuestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlayout_bottom, "method 'onClick'");
    rlayoutBottomView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlayoutBottomView.setOnClickListener(null);
    rlayoutBottomView = null;
  }
}
