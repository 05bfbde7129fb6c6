/*
 * Binds AchievementActivity's seven view fields by finding each required id in the source view and
 * casting it to the field's type. The one-argument constructor searches from the activity window's
 * decor view, so the layout must already be set. unbind nulls every field and clears the target,
 * and calling it a second time throws IllegalStateException.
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
import butterknife.internal.Utils;

import com.android.leji.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or its
    // view has another type, so the layout and these fields must stay in step.
    target.mRlTeam = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'mRlTeam'", RecyclerView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHeader'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvBean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'mTvBean'", TextView.class);
    target.mTvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'mTvGradeName'", TextView.class);
    target.mHeadContainer = Utils.findRequiredViewAsType(source, R.id.ll_head_container, "field 'mHeadContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.mRlTeam = null;
    target.mTvCreateTime = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvBean = null;
    target.mTvGradeName = null;
    target.mHeadContainer = null;
  }
}
