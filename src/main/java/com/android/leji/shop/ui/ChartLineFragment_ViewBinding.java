// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.android.leji.shop.widge.ChartLineView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the date and amount TextViews and the ChartLineView of a ChartLineFragment, and binds
 * fields only, with no click handlers.
 */
public class ChartLineFragment_ViewBinding implements Unbinder {
  private ChartLineFragment target;

  /**
   * There is no single-argument form, so the caller must pass the fragment's inflated root view as
   * source.
   */
  @UiThread
  public ChartLineFragment_ViewBinding(ChartLineFragment target, View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // The chart_line_view view must be a ChartLineView or a subclass, otherwise the cast check
    // throws IllegalStateException.
    target.mChartLineView = Utils.findRequiredViewAsType(source, R.id.chart_line_view, "field 'mChartLineView'", ChartLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartLineFragment target = this.target;
    // A second unbind throws, and after the first one all three fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvAmount = null;
    target.mChartLineView = null;
  }
}
