// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.editshop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for JDPlateActivity. The one-argument constructor searches the window's
 * decor view, and the only view bound is tv_right, into mTvRight.
 */
public class JDPlateActivity_ViewBinding implements Unbinder {
  private JDPlateActivity target;

  @UiThread
  public JDPlateActivity_ViewBinding(JDPlateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDPlateActivity_ViewBinding(JDPlateActivity target, View source) {
    this.target = target;

    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JDPlateActivity target = this.target;
    // A second unbind throws, because target is cleared on the first. The field is then nulled so
    // the activity drops the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
  }
}
