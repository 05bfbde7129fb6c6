/*
 * Connects CouponRainActivity's mIvIcon field to the iv_icon view under a given root, and clears
 * the field on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.android.leji.video.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class CouponRainActivity_ViewBinding implements Unbinder {
  private CouponRainActivity target;

  @UiThread
  public CouponRainActivity_ViewBinding(CouponRainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponRainActivity_ViewBinding(CouponRainActivity target, View source) {
    this.target = target;

    // Throws if iv_icon is missing or is not an ImageView, and names the field in the message.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponRainActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
  }
}
