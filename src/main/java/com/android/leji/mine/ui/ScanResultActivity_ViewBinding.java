// Generated code from Butter Knife. Do not modify!
package com.android.leji.mine.ui;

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
 * Binds seven display views of ScanResultActivity and sends clicks on the submit and cancel text
 * views to its onViewClicked, passing the clicked view so one handler serves both.
 */
public class ScanResultActivity_ViewBinding implements Unbinder {
  private ScanResultActivity target;

  /**
   * Kept only so unbind can detach the listener on tv_submit.
   */
  private View view2131361993;

  /**
   * Kept only so unbind can detach the listener on tv_cancel.
   */
  private View view2131362250;

  @UiThread
  public ScanResultActivity_ViewBinding(ScanResultActivity target) {
    // Lookups cover the activity's whole decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
    this.target = target;

    View view;
    // These seven views are found by type and get no listener, so unbind only has to null them.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // tv_submit is both a field and a click source, so it is found once, type-checked by castView,
    // and then stored.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131361993 = view;
    // The debouncing listener ignores a second tap that comes before its reset runs, so submit is
    // handled once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cancel is bound the same way as tv_submit and uses the same handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131362250 = view;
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
    ScanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of running twice.
    this.target = null;

    // All nine fields are cleared, including the two clickable text views.
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mTvCode = null;
    target.mTvLocation = null;
    target.mTvNote = null;
    target.mTvState = null;
    target.mTvSubmit = null;
    target.mTvCancel = null;

    // Removing both listeners releases the anonymous listeners that hold the activity.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
    view2131362250.setOnClickListener(null);
    view2131362250 = null;
  }
}
