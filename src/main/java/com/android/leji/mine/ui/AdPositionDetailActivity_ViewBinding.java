/*
 * Connects AdPositionDetailActivity's annotated fields to the views in its layout and routes taps
 * on the drop-down row to onViewClicked until unbind releases them.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class AdPositionDetailActivity_ViewBinding implements Unbinder {
  private AdPositionDetailActivity target;

  private View view2131755228;

  @UiThread
  public AdPositionDetailActivity_ViewBinding(AdPositionDetailActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPositionDetailActivity_ViewBinding(final AdPositionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // change that drops one of these ids fails here.
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_drop_down, "field 'mDropDown' and method 'onViewClicked'");
    target.mDropDown = Utils.castView(view, R.id.ll_drop_down, "field 'mDropDown'", LinearLayout.class);
    // Kept so unbind can remove the click listener from the same view.
    view2131755228 = view;
    // Rapid repeated taps are ignored rather than each opening the popup again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBgColor = Utils.findRequiredViewAsType(source, R.id.tv_bg_color, "field 'mTvBgColor'", TextView.class);
    target.mTvDropdown = Utils.findRequiredViewAsType(source, R.id.tv_drop_down, "field 'mTvDropdown'", TextView.class);
    target.mIvDropdown = Utils.findRequiredViewAsType(source, R.id.iv_drop_down, "field 'mIvDropdown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPositionDetailActivity target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBanner = null;
    target.mDropDown = null;
    target.mTvBgColor = null;
    target.mTvDropdown = null;
    target.mIvDropdown = null;

    view2131755228.setOnClickListener(null);
    view2131755228 = null;
  }
}
