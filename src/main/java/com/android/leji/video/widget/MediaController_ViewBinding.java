/*
 * Connects MediaController to its inflated layout. The constructor looks up the bound views,
 * stores them in the target's package-private fields and routes tv_play, tv_turn and tv_screen
 * clicks to target.onClick through debouncing listeners. unbind clears those fields and listeners.
 * The three view fields keep the clickable views so unbind can detach their listeners.
 */
package com.android.leji.video.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class MediaController_ViewBinding implements Unbinder {
  private MediaController target;

  private View view2131756697;

  private View view2131756701;

  private View view2131756702;

  @UiThread
  public MediaController_ViewBinding(MediaController target) {
    // Uses the target itself as the view root, whereas MediaController binds with its inflated
    // layout as the source.
    this(target, target);
  }

  @UiThread
  public MediaController_ViewBinding(final MediaController target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, and the message names the
    // field and method.
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'mTvPlay' and method 'onClick'");
    target.mTvPlay = Utils.castView(view, R.id.tv_play, "field 'mTvPlay'", TextView.class);
    view2131756697 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mTvCurrentTime'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_turn, "field 'mTvTurn' and method 'onClick'");
    target.mTvTurn = Utils.castView(view, R.id.tv_turn, "field 'mTvTurn'", TextView.class);
    view2131756701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_screen has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onClick'");
    view2131756702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaController target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPlay = null;
    target.mSeekBar = null;
    target.mTvCurrentTime = null;
    target.mTvDuration = null;
    target.mTvTurn = null;

    view2131756697.setOnClickListener(null);
    view2131756697 = null;
    view2131756701.setOnClickListener(null);
    view2131756701 = null;
    view2131756702.setOnClickListener(null);
    view2131756702 = null;
  }
}
