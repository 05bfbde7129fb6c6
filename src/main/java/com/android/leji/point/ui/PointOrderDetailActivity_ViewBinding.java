// Generated code from Butter Knife. Do not modify!
package com.android.leji.point.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Writes twelve image and text views into the activity's fields and wires rl_logistics_container
 * clicks to onViewClicked; unbind nulls all of them and detaches the listener.
 */
public class PointOrderDetailActivity_ViewBinding implements Unbinder {
  private PointOrderDetailActivity target;

  /**
   * Keeps rl_logistics_container, which has no activity field, so unbind can still reach it to
   * remove the listener.
   */
  private View view2131362467;

  @UiThread
  public PointOrderDetailActivity_ViewBinding(PointOrderDetailActivity target) {
    // Binding from the decor view only works after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointOrderDetailActivity_ViewBinding(final PointOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // The field mTvPoints is bound to the tv_price id, so field and id names differ here; renaming
    // either side must keep this pairing.
    target.mTvPoints = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPoints'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // Likewise mTvOrderSn reads tv_order_no, and mTvOrderDate on the next line reads
    // tv_order_create_date.
    target.mTvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderSn'", TextView.class);
    target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_create_date, "field 'mTvOrderDate'", TextView.class);
    target.mIvArr = Utils.findRequiredViewAsType(source, R.id.iv_arr_right, "field 'mIvArr'", ImageView.class);
    // Only the click method is bound for this container, but the lookup still throws if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.rl_logistics_container, "method 'onViewClicked'");
    view2131362467 = view;
    // Debounced, so taps that arrive before the main thread re-enables the listener reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointOrderDetailActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvGoodName = null;
    target.mTvDesc = null;
    target.mTvPoints = null;
    target.mTvState = null;
    target.mTvTime = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvOrderSn = null;
    target.mTvOrderDate = null;
    target.mIvArr = null;

    // Removing the listener releases the activity reference captured by the anonymous listener.
    view2131362467.setOnClickListener(null);
    view2131362467 = null;
  }
}
