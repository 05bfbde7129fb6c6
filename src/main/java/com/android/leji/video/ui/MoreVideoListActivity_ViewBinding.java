/*
 * Connects MoreVideoListActivity's recycler, top banner and no-data container to views under a
 * given root, and clears all three fields on unbind. The one-argument constructor searches the
 * window's decor view, so the layout must already be set.
 */
package com.android.leji.video.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;
import com.youth.banner.Banner;

public class MoreVideoListActivity_ViewBinding implements Unbinder {
  private MoreVideoListActivity target;

  @UiThread
  public MoreVideoListActivity_ViewBinding(MoreVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreVideoListActivity_ViewBinding(MoreVideoListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. A layout that lacks
    // any of the three views fails at bind time.
    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'", RecyclerView.class);
    target.mBannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'mBannerTop'", Banner.class);
    target.mNoDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoDataContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreVideoListActivity target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.mRlVideo = null;
    target.mBannerTop = null;
    target.mNoDataContainer = null;
  }
}
