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
 * Binds the avatar, name and grade views of GradeInfoActivity and sends clicks on six benefit rows
 * to its onViewClicked.
 */
public class GradeInfoActivity_ViewBinding implements Unbinder {
  private GradeInfoActivity target;

  /**
   * There are six fields, one per clickable row, kept only so unbind can detach each listener,
   * because the rows have no fields in the activity.
   */
  private View view2131362278;

  private View view2131362279;

  private View view2131362280;

  private View view2131362281;

  private View view2131362282;

  private View view2131362283;

  @UiThread
  public GradeInfoActivity_ViewBinding(GradeInfoActivity target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeInfoActivity_ViewBinding(final GradeInfoActivity target, View source) {
    this.target = target;

    View view;
    // The three plain fields are found first, so a missing or mistyped one throws
    // IllegalStateException before any listener is set.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'mTvGradeName'", TextView.class);
    // Each row follows one pattern: find the view, keep it in its field, then attach a debouncing
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_bean_weal, "method 'onViewClicked'");
    view2131362278 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, and this pause is shared by all debouncing listeners. A quick double tap opens one
    // page, and a quick tap on a second row is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id, because every row
        // calls the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product, "method 'onViewClicked'");
    view2131362279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_forward, "method 'onViewClicked'");
    view2131362280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_manage, "method 'onViewClicked'");
    view2131362281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_forward, "method 'onViewClicked'");
    view2131362282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_manager, "method 'onViewClicked'");
    view2131362283 = view;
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
    GradeInfoActivity target = this.target;
    // A second unbind throws here, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvGradeName = null;

    // Listeners are removed so the six rows stop referring to the activity, and then each field is
    // nulled.
    view2131362278.setOnClickListener(null);
    view2131362278 = null;
    view2131362279.setOnClickListener(null);
    view2131362279 = null;
    view2131362280.setOnClickListener(null);
    view2131362280 = null;
    view2131362281.setOnClickListener(null);
    view2131362281 = null;
    view2131362282.setOnClickListener(null);
    view2131362282 = null;
    view2131362283.setOnClickListener(null);
    view2131362283 = null;
  }
}
