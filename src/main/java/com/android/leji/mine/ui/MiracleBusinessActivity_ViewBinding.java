// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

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
 * Binds ten view fields of MiracleBusinessActivity and routes clicks on five views to its single
 * onClick; two of those five are also stored as fields.
 */
public class MiracleBusinessActivity_ViewBinding implements Unbinder {
  private MiracleBusinessActivity target;

  /**
   * These five fields keep the click targets in constructor order (all_trans_bt, ants_trans_bt,
   * tv_left, value_layout, integral_layout) so unbind can detach each listener.
   */
  private View view2131362377;

  private View view2131362378;

  private View view2131361978;

  private View view2131362382;

  private View view2131362383;

  @UiThread
  public MiracleBusinessActivity_ViewBinding(MiracleBusinessActivity target) {
    // Uses the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiracleBusinessActivity_ViewBinding(final MiracleBusinessActivity target, View source) {
    this.target = target;

    View view;
    // tv_right is only stored here and gets no click listener from this class.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRecyMain = Utils.findRequiredViewAsType(source, R.id.business_access_recyclerview, "field 'mRecyMain'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.nothing_layout, "field 'mLayout'", AutoLinearLayout.class);
    target.mTvAnts = Utils.findRequiredViewAsType(source, R.id.ant_value_tv, "field 'mTvAnts'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.integral_value_tv, "field 'mTvIntegral'", TextView.class);
    // The view is found once and used both for the field, through castView, and for the listener,
    // so the field and the clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.all_trans_bt, "field 'mTvTrans' and method 'onClick'");
    target.mTvTrans = Utils.castView(view, R.id.all_trans_bt, "field 'mTvTrans'", TextView.class);
    view2131362377 = view;
    // All five listeners call the same onClick, which must tell the sources apart by the view
    // passed in; rapid repeat taps are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ants_trans_bt, "field 'mAntsTransBt' and method 'onClick'");
    target.mAntsTransBt = Utils.castView(view, R.id.ants_trans_bt, "field 'mAntsTransBt'", TextView.class);
    view2131362378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are bound as plain View with no cast, so line, line_two and line_three may be
    // any view type.
    target.mTvLine = Utils.findRequiredView(source, R.id.line, "field 'mTvLine'");
    target.mTvLineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'mTvLineTwo'");
    target.mTvLineThree = Utils.findRequiredView(source, R.id.line_three, "field 'mTvLineThree'");
    // tv_left, value_layout and integral_layout get only a listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    view2131361978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.value_layout, "method 'onClick'");
    view2131362382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_layout, "method 'onClick'");
    view2131362383 = view;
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
    MiracleBusinessActivity target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mRecyMain = null;
    target.mLayout = null;
    target.mTvAnts = null;
    target.mTvIntegral = null;
    target.mTvTrans = null;
    target.mAntsTransBt = null;
    target.mTvLine = null;
    target.mTvLineTwo = null;
    target.mTvLineThree = null;

    // Listener removal goes through the stored views because the matching activity fields, where
    // there are any, are already null.
    view2131362377.setOnClickListener(null);
    view2131362377 = null;
    view2131362378.setOnClickListener(null);
    view2131362378 = null;
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131362382.setOnClickListener(null);
    view2131362382 = null;
    view2131362383.setOnClickListener(null);
    view2131362383 = null;
  }
}
