// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.editshop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the floor editor's name text, plate and picture images, goods name, amount, link, goods
 * container and tv_ant_value text, plus the right-hand text, and routes taps on tv_right,
 * rl_up_img and tv_add_link to one onViewClicked.
 */
public class ShopEdtFloorActivity_ViewBinding implements Unbinder {
  private ShopEdtFloorActivity target;

  /**
   * rl_up_img and tv_add_link have no field in the activity, so these view fields are the only
   * handles unbind has for detaching their listeners.
   */
  private View view2131361996;

  private View view2131362559;

  private View view2131362560;

  /**
   * Looks up views under the decor view; it must run after the content view is set, or the first
   * lookup throws IllegalStateException.
   */
  @UiThread
  public ShopEdtFloorActivity_ViewBinding(ShopEdtFloorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEdtFloorActivity_ViewBinding(final ShopEdtFloorActivity target, View source) {
    this.target = target;

    View view;
    // The eight plain field lookups run before any listener is attached, so a missing id stops
    // construction before any click wiring exists.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvPlate = Utils.findRequiredViewAsType(source, R.id.iv_plate, "field 'mIvPlate'", ImageView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvGoodNname = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodNname'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    // findRequiredViewAsType throws if ll_good_container is not a LinearLayout, so changing that
    // view's type in the layout means changing this field's type too.
    target.mGoodContainer = Utils.findRequiredViewAsType(source, R.id.ll_good_container, "field 'mGoodContainer'", LinearLayout.class);
    target.mTvAntValue = Utils.findRequiredViewAsType(source, R.id.tv_ant_value, "field 'mTvAntValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    // Each of the three clickable views gets its own debounced listener, and all three call the
    // same onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_up_img, "method 'onViewClicked'");
    view2131362559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_link, "method 'onViewClicked'");
    view2131362560 = view;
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
    ShopEdtFloorActivity target = this.target;
    // A repeat unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvPlate = null;
    target.mIvPic = null;
    target.mTvGoodNname = null;
    target.mTvAmount = null;
    target.mTvLink = null;
    target.mGoodContainer = null;
    target.mTvAntValue = null;
    target.mTvRight = null;

    // Clearing the listeners drops the captured reference to the activity from views that may
    // outlive it.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362559.setOnClickListener(null);
    view2131362559 = null;
    view2131362560.setOnClickListener(null);
    view2131362560 = null;
  }
}
