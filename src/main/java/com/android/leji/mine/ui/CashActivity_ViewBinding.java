// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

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
 * Assigns CashActivity's six display and input views found under the given root, and sends
 * debounced taps on btn_submit to onViewClicked. btn_submit is kept in its own field only so
 * unbind can remove that listener after clearing the six activity fields.
 */
public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  private View view2131362102;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvAcount = Utils.findRequiredViewAsType(source, R.id.tv_acount, "field 'mTvAcount'", TextView.class);
    target.mTvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'mTvRatio'", TextView.class);
    target.mTvBean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'mTvBean'", TextView.class);
    target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", EditText.class);
    target.mTvReduceNum = Utils.findRequiredViewAsType(source, R.id.tv_reduce_num, "field 'mTvReduceNum'", TextView.class);
    // Only a listener is needed here, so the view is fetched without a cast and has no field in
    // the activity.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131362102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called, so the handler receives no view; btn_submit is
        // the only view that reaches it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    // A second unbind finds the null left by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvAcount = null;
    target.mTvRatio = null;
    target.mTvBean = null;
    target.mEdtAmount = null;
    target.mTvReduceNum = null;

    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
