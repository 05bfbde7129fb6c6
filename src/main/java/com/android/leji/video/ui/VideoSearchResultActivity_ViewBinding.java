/*
 * Finds the result RecyclerView (rl_video) and the no-data LinearLayout (ll_no_data) under a root
 * view and stores them in VideoSearchResultActivity's fields. unbind clears both fields again.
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

public class VideoSearchResultActivity_ViewBinding implements Unbinder {
  private VideoSearchResultActivity target;

  @UiThread
  public VideoSearchResultActivity_ViewBinding(VideoSearchResultActivity target) {
    // Takes the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSearchResultActivity_ViewBinding(VideoSearchResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or if the view has a different type.
    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'", RecyclerView.class);
    target.mNoDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoDataContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSearchResultActivity target = this.target;
    // Calling unbind twice throws. The target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlVideo = null;
    target.mNoDataContainer = null;
  }
}
