// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.editshop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the logo image and sends taps on it and on the submit button to one onViewClicked;
 * btn_submit has no field in the activity, so its view is held here only for unbind.
 */
public class ShopLogoActivity_ViewBinding implements Unbinder {
  private ShopLogoActivity target;

  /**
   * Both view fields are kept so unbind can detach the listeners that capture target.
   */
  private View view2131362241;

  private View view2131362102;

  /**
   * The decor view must already contain iv_logo and btn_submit, or findRequiredView throws
   * IllegalStateException naming what was expected.
   */
  @UiThread
  public ShopLogoActivity_ViewBinding(ShopLogoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopLogoActivity_ViewBinding(final ShopLogoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo' and method 'onViewClicked'");
    target.mIvLogo = Utils.castView(view, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    view2131362241 = view;
    // Debouncing means a fast double tap on the logo or on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131362102 = view;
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
    ShopLogoActivity target = this.target;
    // A second unbind throws; target is nulled before the fields are cleared, so this check trips
    // on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;

    view2131362241.setOnClickListener(null);
    view2131362241 = null;
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
