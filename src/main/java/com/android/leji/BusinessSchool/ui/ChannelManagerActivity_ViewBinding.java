/*
 * Connects ChannelManagerActivity's fields to their views and routes clicks on the drag_tv view to
 * save(); unbind clears these links again.
 */
package com.android.leji.BusinessSchool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class ChannelManagerActivity_ViewBinding implements Unbinder {
  private ChannelManagerActivity target;

  private View dragTvView;

  @UiThread
  public ChannelManagerActivity_ViewBinding(ChannelManagerActivity target) {
    // Without a source view, the activity window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelManagerActivity_ViewBinding(final ChannelManagerActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id or the view has a different type, so a
    // layout change fails here at once.
    target.mChannelsRecyclerView = Utils.findRequiredViewAsType(source, R.id.channel_manager, "field 'mChannelsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.drag_tv, "field 'mChannel' and method 'save'");
    target.mChannel = Utils.castView(view, R.id.drag_tv, "field 'mChannel'", TextView.class);
    dragTvView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap starts a single save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelManagerActivity target = this.target;
    // A second call to unbind fails, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChannelsRecyclerView = null;
    target.mChannel = null;

    // The listener is removed so the view no longer holds a reference to the activity after
    // unbinding.
    dragTvView.setOnClickListener(null);
    dragTvView = null;
  }
}
