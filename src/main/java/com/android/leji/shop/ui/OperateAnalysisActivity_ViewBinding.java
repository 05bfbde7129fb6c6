// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Links the activity's bound views to their ids and routes taps on the order analysis row to
 * onViewClicked; unbind undoes both.
 */
public class OperateAnalysisActivity_ViewBinding implements Unbinder {
  private OperateAnalysisActivity target;

  /**
   * Kept only so unbind can detach the listener it set.
   */
  private View view2131362417;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public OperateAnalysisActivity_ViewBinding(OperateAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateAnalysisActivity_ViewBinding(final OperateAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view has another type.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'mTvViewCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_analysis, "method 'onViewClicked'");
    view2131362417 = view;
    // The debouncing listener ignores a tap that comes while an earlier click is still pending.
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
    OperateAnalysisActivity target = this.target;
    // A second unbind fails here because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvViewCount = null;

    view2131362417.setOnClickListener(null);
    view2131362417 = null;
  }
}
