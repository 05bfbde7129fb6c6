/*
 * Connects ModifyGradeActivity's three text fields and its save button to the views with matching
 * ids, and routes save clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor searches from the window's decor view. unbind nulls the fields and detaches the
 * listener. It may run only once, since a second call throws IllegalStateException.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class ModifyGradeActivity_ViewBinding implements Unbinder {

  private ModifyGradeActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View btnSaveView;

  @UiThread
  public ModifyGradeActivity_ViewBinding(ModifyGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyGradeActivity_ViewBinding(final ModifyGradeActivity target, View source) {
    this.target = target;

    target.edt_teacher_name = Utils.findRequiredViewAsType(source, R.id.edt_teacher_name, "field 'edt_teacher_name'", EditText.class);
    target.edt_dianpu_name = Utils.findRequiredViewAsType(source, R.id.edt_dianpu_name, "field 'edt_dianpu_name'", EditText.class);
    target.edt_vip_name = Utils.findRequiredViewAsType(source, R.id.edt_vip_name, "field 'edt_vip_name'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    // The debouncing wrapper drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ModifyGradeActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_teacher_name = null;
    target.edt_dianpu_name = null;
    target.edt_vip_name = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
