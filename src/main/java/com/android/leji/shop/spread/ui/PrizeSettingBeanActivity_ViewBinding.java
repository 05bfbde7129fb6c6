// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.spread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Links a PrizeSettingBeanActivity's tv_right text and edt_amount field to views under a root. No
 * click handler is bound here, so tv_right gets no listener from this class.
 */
public class PrizeSettingBeanActivity_ViewBinding implements Unbinder {
  private PrizeSettingBeanActivity target;

  @UiThread
  public PrizeSettingBeanActivity_ViewBinding(PrizeSettingBeanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeSettingBeanActivity_ViewBinding(PrizeSettingBeanActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeSettingBeanActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mEdtAmount = null;
  }
}
