/*
 * Implements ButterKnife's Unbinder for RedPackageDetailActivity. The constructor finds each
 * annotated view by its id and stores it in the matching field. unbind() later sets all of those
 * fields to null. The fields are filled in a single pass, so they are ready as soon as
 * construction returns.
 */
package com.android.leji.shop.spread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class RedPackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(); that null is how a second unbind() is detected.
   */
  private RedPackageDetailActivity target;

  @UiThread
  public RedPackageDetailActivity_ViewBinding(RedPackageDetailActivity target) {
    // With no view given, the search starts from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageDetailActivity_ViewBinding(RedPackageDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class; the quoted field name is used in that error message.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mTvShareTitle'", TextView.class);
    target.mTvShareDesc = Utils.findRequiredViewAsType(source, R.id.tv_share_desc, "field 'mTvShareDesc'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlJoinNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_join_num_layout, "field 'mLlJoinNumLayout'", LinearLayout.class);
    target.mTvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'mTvJoinNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageDetailActivity target = this.target;
    // Calling unbind() twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.mTvRight = null;
    target.mTvName = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvDesc = null;
    target.mTvShareTitle = null;
    target.mTvShareDesc = null;
    target.mRecyclerView = null;
    target.mLlJoinNumLayout = null;
    target.mTvJoinNum = null;
  }
}
