// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.editshop.ui;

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
 * Binds ShopEditActivity's name, logo and call views and routes taps on those three plus the
 * address view to its single onViewClicked, which must tell them apart by view id; unbind undoes
 * each step.
 */
public class ShopEditActivity_ViewBinding implements Unbinder {
  private ShopEditActivity target;

  /**
   * Each view field keeps one clickable view so unbind can later remove its listener; tv_address
   * has no field in the activity, so this class holds the only handle for it.
   */
  private View view2131361983;

  private View view2131362241;

  private View view2131362183;

  private View view2131362188;

  /**
   * Looks up views under the window's decor view, so it must run after the activity's content view
   * is set; otherwise findRequiredView throws IllegalStateException with the quoted description.
   */
  @UiThread
  public ShopEditActivity_ViewBinding(ShopEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEditActivity_ViewBinding(final ShopEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and castView fails if the found view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    view2131361983 = view;
    // DebouncingOnClickListener drops further clicks until it is re-enabled on the main thread, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo' and method 'onViewClicked'");
    target.mIvLogo = Utils.castView(view, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    view2131362241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'mTvCall' and method 'onViewClicked'");
    target.mTvCall = Utils.castView(view, R.id.tv_call, "field 'mTvCall'", TextView.class);
    view2131362183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    view2131362188 = view;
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
    ShopEditActivity target = this.target;
    // A second unbind throws here; target is nulled right after, so any repeat call trips this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvLogo = null;
    target.mTvCall = null;

    // Clearing each listener drops the anonymous class that captures target, so views that outlive
    // the activity no longer reference it.
    view2131361983.setOnClickListener(null);
    view2131361983 = null;
    view2131362241.setOnClickListener(null);
    view2131362241 = null;
    view2131362183.setOnClickListener(null);
    view2131362183 = null;
    view2131362188.setOnClickListener(null);
    view2131362188 = null;
  }
}
