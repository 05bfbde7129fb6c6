/*
 * Butter Knife binding that fills RedPacketActivity's surface view and timer fields from the
 * layout and clears them on unbind. The one-argument constructor uses the activity's decor view as
 * the search root. findRequiredViewAsType fails if either view is missing or has the wrong type.
 */
package com.android.leji.app.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
    this.target = target;

    target.mRedPacketView = Utils.findRequiredViewAsType(source, R.id.red_packet_view, "field 'mRedPacketView'", TranslateSurfaceView.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedPacketView = null;
    target.mTvTimer = null;
  }
}
