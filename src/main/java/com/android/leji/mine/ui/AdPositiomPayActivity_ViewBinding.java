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
 * Butter Knife binding for AdPositiomPayActivity: assigns seven display views and the submit text
 * view to the activity's fields. Clicks on the submit view, the picture container and the coupon
 * container all go to one onViewClicked(View), which receives the clicked view.
 */
public class AdPositiomPayActivity_ViewBinding implements Unbinder {
  private AdPositiomPayActivity target;

  /**
   * The three saved views exist only so that unbind can remove their listeners.
   */
  private View view2131361993;

  private View view2131361994;

  private View view2131361995;

  @UiThread
  public AdPositiomPayActivity_ViewBinding(AdPositiomPayActivity target) {
    // Searches from the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPositiomPayActivity_ViewBinding(final AdPositiomPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if its id is absent from the
    // layout or the view is not of the given type.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    // The submit view is both a field and a click target, so it is found once and then cast rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131361993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two containers get listeners but no fields, so the activity sees them only through the
    // view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_pic_container, "method 'onViewClicked'");
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon_container, "method 'onViewClicked'");
    view2131361995 = view;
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
    AdPositiomPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the activity again.
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvDays = null;
    target.mTvCount = null;
    target.mIvPic = null;
    target.mTvCoupon = null;
    target.mTvSubmit = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
  }
}
