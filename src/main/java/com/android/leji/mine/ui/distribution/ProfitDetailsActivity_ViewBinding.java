// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.zhy.autolayout.AutoLinearLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the list, the empty-state layout and the tv_right text of ProfitDetailsActivity, and sends
 * clicks on tv_right to its onClick.
 */
public class ProfitDetailsActivity_ViewBinding implements Unbinder {
  private ProfitDetailsActivity target;

  /**
   * Keeps the tv_right view so unbind can remove its click listener.
   */
  private View view2131361996;

  @UiThread
  public ProfitDetailsActivity_ViewBinding(ProfitDetailsActivity target) {
    // Without an explicit source, the lookups search the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitDetailsActivity_ViewBinding(final ProfitDetailsActivity target, View source) {
    this.target = target;

    View view;
    // list_view is bound to mRecyclerView and nothing_layout to mLayout as an AutoLinearLayout; a
    // missing id or a wrong type throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.nothing_layout, "field 'mLayout'", AutoLinearLayout.class);
    // tv_right is both a field and a click target, so it is found untyped, cast, stored and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    // Butter Knife's debouncing listener ignores a tap that follows another in quick succession,
    // so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitDetailsActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayout = null;
    target.mTvRight = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
  }
}
