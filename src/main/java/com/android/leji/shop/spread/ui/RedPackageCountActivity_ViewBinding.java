/*
 * Links RedPackageCountActivity's list and six text fields to views by id, and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view, so the
 * activity's content must already be set when it runs. The two-argument form looks up each view
 * and casts it to the field's type. unbind nulls every field and throws on a second call, because
 * the first call clears the target reference.
 */
package com.android.leji.shop.spread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class RedPackageCountActivity_ViewBinding implements Unbinder {
  private RedPackageCountActivity target;

  @UiThread
  public RedPackageCountActivity_ViewBinding(RedPackageCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageCountActivity_ViewBinding(RedPackageCountActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if the id is missing from the source
    // or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'mTvJoin'", TextView.class);
    target.mTvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'mTvPrize'", TextView.class);
    target.mTvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'mTvGet'", TextView.class);
    target.mTvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'mTvJoinNum'", TextView.class);
    target.mTvPrizeNum = Utils.findRequiredViewAsType(source, R.id.tv_prize_num, "field 'mTvPrizeNum'", TextView.class);
    target.mTvGetNum = Utils.findRequiredViewAsType(source, R.id.tv_get_num, "field 'mTvGetNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageCountActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvJoin = null;
    target.mTvPrize = null;
    target.mTvGet = null;
    target.mTvJoinNum = null;
    target.mTvPrizeNum = null;
    target.mTvGetNum = null;
  }
}
