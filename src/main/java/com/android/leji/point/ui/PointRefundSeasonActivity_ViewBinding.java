// Generated code from Butter Knife. Do not modify!
package com.android.leji.point.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views of the activity, among them a spinner and an edit box, and routes clicks on
 * btn_submit and iv_add to the same onViewClicked, which must branch on the view's id.
 */
public class PointRefundSeasonActivity_ViewBinding implements Unbinder {
  private PointRefundSeasonActivity target;

  /**
   * Holds btn_submit, which has no activity field, so unbind can detach its listener.
   */
  private View view2131362102;

  /**
   * Holds iv_add for the same reason.
   */
  private View view2131362477;

  @UiThread
  public PointRefundSeasonActivity_ViewBinding(PointRefundSeasonActivity target) {
    // Uses the window's decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointRefundSeasonActivity_ViewBinding(final PointRefundSeasonActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // mSpinner is an AppCompatSpinner bound to the edt_reason id; if the layout puts another class
    // there, the cast throws at bind time.
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'mSpinner'", AppCompatSpinner.class);
    target.mEdtMsg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'mEdtMsg'", EditText.class);
    target.mLayoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'mLayoutPic'", LinearLayout.class);
    // The local view variable is reused for both click targets, so each is stored in its own field
    // right after lookup.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131362102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view2131362477 = view;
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
    PointRefundSeasonActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvAmount = null;
    target.mSpinner = null;
    target.mEdtMsg = null;
    target.mLayoutPic = null;

    // Each stored click target loses its listener so the anonymous classes no longer point at the
    // activity.
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
    view2131362477.setOnClickListener(null);
    view2131362477 = null;
  }
}
