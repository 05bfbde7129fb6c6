// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop;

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
 * Wires the dialog's two buttons to its onClick(View) and takes those listeners off again in
 * unbind().
 */
public class FixtureSaveDialog_ViewBinding implements Unbinder {
  private FixtureSaveDialog target;

  private View view2131362661;

  private View view2131362662;

  @UiThread
  public FixtureSaveDialog_ViewBinding(FixtureSaveDialog target) {
    // Searches from the dialog window's decor view, so it must run after setContentView, as
    // FixtureSaveDialog.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixtureSaveDialog_ViewBinding(final FixtureSaveDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_fixture_exit, "method 'onClick'");
    view2131362661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onClick can tell the two buttons apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fixture_save, "method 'onClick'");
    view2131362662 = view;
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
    // A second unbind() throws. There are no view fields to clear, only the two listeners below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131362661.setOnClickListener(null);
    view2131362661 = null;
    view2131362662.setOnClickListener(null);
    view2131362662 = null;
  }
}
