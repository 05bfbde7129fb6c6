/*
 * Binds and releases the banner view for a PlateBannerHolder. The constructor finds banner_top in
 * the item view and assigns it, and unbind clears it.
 */
package com.android.leji.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;
import com.youth.banner.Banner;

public class PlateBannerAdapter$PlateBannerHolder_ViewBinding implements Unbinder {
  private PlateBannerAdapter.PlateBannerHolder target;

  @UiThread
  public PlateBannerAdapter$PlateBannerHolder_ViewBinding(PlateBannerAdapter.PlateBannerHolder target,
      View source) {
    this.target = target;

    // Throws if banner_top is absent or is not a Banner, with the field name in the message.
    target.mBannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'mBannerTop'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlateBannerAdapter.PlateBannerHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerTop = null;
  }
}
