// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an icon, three TextViews, an amount EditText and the submit button of a CashShopActivity,
 * and releases them in unbind.
 */
public class CashShopActivity_ViewBinding implements Unbinder {
  private CashShopActivity target;

  /**
   * Holds the submit button so unbind can remove its listener, and it is the only view this binder
   * keeps a reference to.
   */
  private View view2131362102;

  @UiThread
  public CashShopActivity_ViewBinding(CashShopActivity target) {
    // Delegates to the two-argument constructor with the decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashShopActivity_ViewBinding(final CashShopActivity target, View source) {
    this.target = target;

    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvAcount = Utils.findRequiredViewAsType(source, R.id.tv_acount, "field 'mTvAcount'", TextView.class);
    target.mTvBean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'mTvBean'", TextView.class);
    // The view with id edt_amount must stay an EditText, or the typed lookup throws
    // IllegalStateException.
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEditAmount'", EditText.class);
    // mTvName is bound to the tv_ratio view, so text set through mTvName appears in the tv_ratio
    // TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131362102 = view;
    // The clicked view is passed on, so onViewClicked can tell its source by id.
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
    CashShopActivity target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvAcount = null;
    target.mTvBean = null;
    target.mEditAmount = null;
    target.mTvName = null;

    // Clearing the listener means the button no longer refers to the activity through the
    // anonymous class that captured it.
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
