// Generated code from Butter Knife. Do not modify!
package com.android.leji.point.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills ten view fields of the activity from the given root and routes clicks on tv_submit to
 * onViewClicked; unbind reverses both steps.
 */
public class PointGoodInfoActivity_ViewBinding implements Unbinder {
  private PointGoodInfoActivity target;

  /**
   * Holds the tv_submit view so unbind can still detach its click listener after the activity
   * field is cleared.
   */
  private View view2131361993;

  @UiThread
  public PointGoodInfoActivity_ViewBinding(PointGoodInfoActivity target) {
    // The decor view is the search root here, so the activity's content view must be set before
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointGoodInfoActivity_ViewBinding(final PointGoodInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'mBanner'", Banner.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mLayoutBody = Utils.findRequiredViewAsType(source, R.id.layout_body, "field 'mLayoutBody'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.llayout_ledou = Utils.findRequiredViewAsType(source, R.id.llayout_ledou, "field 'llayout_ledou'", LinearLayout.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.tv_ledou = Utils.findRequiredViewAsType(source, R.id.tv_ledou, "field 'tv_ledou'", TextView.class);
    // tv_submit is both a field and a click target, so the view is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131361993 = view;
    // The debouncing listener drops taps that come before the main thread re-enables it, so a fast
    // double tap reaches onViewClicked once.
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
    PointGoodInfoActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBanner = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mLayoutBody = null;
    target.mTvName = null;
    target.llayout_ledou = null;
    target.mTvDesc = null;
    target.tv_ledou = null;
    target.mTvSubmit = null;

    // Removing the listener drops the anonymous class's hold on the activity through its captured
    // target.
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
  }
}
