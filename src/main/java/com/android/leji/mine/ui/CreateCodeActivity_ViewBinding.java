/*
 * Connects CreateCodeActivity to its layout. The constructor finds the text field and the image
 * view by id and wires the create button to onViewClicked, and unbind undoes all of it. The
 * one-argument constructor searches from the window's decor view.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class CreateCodeActivity_ViewBinding implements Unbinder {
  private CreateCodeActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View view2131755439;

  @UiThread
  public CreateCodeActivity_ViewBinding(CreateCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCodeActivity_ViewBinding(final CreateCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onViewClicked'");
    view2131755439 = view;
    // The debouncing listener ignores taps that arrive while a previous tap is still being
    // handled, so a quick burst starts one QR task.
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
    CreateCodeActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtCode = null;
    target.mIvCode = null;

    view2131755439.setOnClickListener(null);
    view2131755439 = null;
  }
}
