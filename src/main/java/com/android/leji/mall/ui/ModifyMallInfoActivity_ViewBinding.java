// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the logo image and name field of ModifyMallInfoActivity and sends taps on the logo and on
 * btn_submit to one debounced onViewClicked. unbind undoes this once.
 */
public class ModifyMallInfoActivity_ViewBinding implements Unbinder {
  private ModifyMallInfoActivity target;

  /**
   * Holds the logo view so its listener can be removed in unbind.
   */
  private View view2131362241;

  /**
   * btn_submit has no activity field, so this is the only reference unbind has to it.
   */
  private View view2131362102;

  @UiThread
  public ModifyMallInfoActivity_ViewBinding(ModifyMallInfoActivity target) {
    // Requires the activity's layout to be set before the binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyMallInfoActivity_ViewBinding(final ModifyMallInfoActivity target, View source) {
    this.target = target;

    View view;
    // The logo is both a field and a click target, so one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo' and method 'onViewClicked'");
    target.mIvLogo = Utils.castView(view, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    view2131362241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131362102 = view;
    // The logo and the submit button share onViewClicked, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyMallInfoActivity target = this.target;
    // A repeated unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mEdtName = null;

    // Detaching the listeners removes their captured reference to the activity.
    view2131362241.setOnClickListener(null);
    view2131362241 = null;
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
