// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds NewMallFragment's main list, back-to-top button, pull-to-refresh container, logo, root
 * layout and message image, and routes four click targets to onViewClicked. Every lookup is
 * required, so source must contain every id used here.
 */
public class NewMallFragment_ViewBinding implements Unbinder {
  private NewMallFragment target;

  /**
   * Each View field keeps a view that has a click listener, so unbind can remove that listener
   * later.
   */
  private View view2131362405;

  private View view2131362693;

  private View view2131362167;

  private View view2131362695;

  @UiThread
  public NewMallFragment_ViewBinding(final NewMallFragment target, View source) {
    this.target = target;

    View view;
    // A field-only binding: rl_main must exist and be a RecyclerView, or the lookup throws.
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RecyclerView.class);
    // iv_to_top is bound both as mIvTop and as a click target forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'mIvTop' and method 'onViewClicked'");
    target.mIvTop = Utils.castView(view, R.id.iv_to_top, "field 'mIvTop'", ImageView.class);
    view2131362405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // PtrClassicFrameLayout comes from the in.srain.cube pull-to-refresh library, and
    // swipe_container must be declared as that type.
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", PtrClassicFrameLayout.class);
    // The logo is stored in mIcBusLogo and also shares onViewClicked with the other three click
    // targets.
    view = Utils.findRequiredView(source, R.id.ic_bus_logo, "field 'mIcBusLogo' and method 'onViewClicked'");
    target.mIcBusLogo = Utils.castView(view, R.id.ic_bus_logo, "field 'mIcBusLogo'", ImageView.class);
    view2131362693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout and message image are fields only; no click handler is attached to either
    // here.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mImgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'mImgMessage'", ImageView.class);
    // tv_search and layout_message are click-only bindings with no fragment field, so unbind
    // touches only their listener fields.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131362167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message, "method 'onViewClicked'");
    view2131362695 = view;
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
    // The local copy lets this.target be cleared first, so a repeated unbind throws instead of
    // nulling the fields twice.
    NewMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all six bound fields so the fragment drops its view references after unbind.
    target.mRlMain = null;
    target.mIvTop = null;
    target.mSwipeContainer = null;
    target.mIcBusLogo = null;
    target.mRootLayout = null;
    target.mImgMessage = null;

    // Removes exactly the four listeners set in the constructor and then forgets each view.
    view2131362405.setOnClickListener(null);
    view2131362405 = null;
    view2131362693.setOnClickListener(null);
    view2131362693 = null;
    view2131362167.setOnClickListener(null);
    view2131362167 = null;
    view2131362695.setOnClickListener(null);
    view2131362695 = null;
  }
}
