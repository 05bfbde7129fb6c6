// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the shop home screen: icon, name, business id label, banner and the right title label,
 * plus eleven rows that are all required and one optional view, each sending taps to
 * onViewClicked.
 */
public class ShopInfoActivity_ViewBinding implements Unbinder {
  private ShopInfoActivity target;

  /**
   * Thirteen fields keep the clicked views so unbind can remove their listeners; the last may stay
   * null.
   */
  private View view2131361996;

  private View view2131362565;

  private View view2131362566;

  private View view2131362567;

  private View view2131362568;

  private View view2131362569;

  private View view2131362570;

  private View view2131362571;

  private View view2131362572;

  private View view2131361838;

  private View view2131362558;

  private View view2131362559;

  private View view2131755218;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Starts the lookups at the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any root that holds these ids; the one-argument constructor passes the decor
   * view.
   */
  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException on a missing id or wrong class, stopping
    // the binding partway.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // mTvBudId is read from tv_bus_id; the field and id names differ.
    target.mTvBudId = Utils.findRequiredViewAsType(source, R.id.tv_bus_id, "field 'mTvBudId'", TextView.class);
    // mBanner must be a Banner, or the cast check throws.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // tv_right is both the mTvRight field and a click target, from one lookup.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    // The debouncing listener ignores a tap while an earlier click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eleven rows below are click targets only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_customer_manage, "method 'onViewClicked'");
    view2131362565 = view;
    // All listeners call onViewClicked with the tapped view, which is the only way it can tell the
    // rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_mall, "method 'onViewClicked'");
    view2131362566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_manage, "method 'onViewClicked'");
    view2131362567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_analysis, "method 'onViewClicked'");
    view2131362568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good_manage, "method 'onViewClicked'");
    view2131362569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_extend, "method 'onViewClicked'");
    view2131362570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_payment, "method 'onViewClicked'");
    view2131362571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edt_shop, "method 'onViewClicked'");
    view2131362572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_setting, "method 'onViewClicked'");
    view2131361838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_write_off and rl_write_off_record are separate targets, each with its own listener.
    view = Utils.findRequiredView(source, R.id.rl_write_off, "method 'onViewClicked'");
    view2131362558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_write_off_record, "method 'onViewClicked'");
    view2131362559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // a raw id of an older R that no layout here holds: bound as butterknife binds an @Optional one
    view = source.findViewById(2131755218);
    // When nothing carries that id, the field stays null and no listener is set.
    if (view != null) {
      view2131755218 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoActivity target = this.target;
    // A second unbind throws, as target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only five views are activity fields; the rows are cleared through the fields below.
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvBudId = null;
    target.mBanner = null;
    target.mTvRight = null;

    // Each required view's listener is removed before its reference is dropped.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362565.setOnClickListener(null);
    view2131362565 = null;
    view2131362566.setOnClickListener(null);
    view2131362566 = null;
    view2131362567.setOnClickListener(null);
    view2131362567 = null;
    view2131362568.setOnClickListener(null);
    view2131362568 = null;
    view2131362569.setOnClickListener(null);
    view2131362569 = null;
    view2131362570.setOnClickListener(null);
    view2131362570 = null;
    view2131362571.setOnClickListener(null);
    view2131362571 = null;
    view2131362572.setOnClickListener(null);
    view2131362572 = null;
    view2131361838.setOnClickListener(null);
    view2131361838 = null;
    view2131362558.setOnClickListener(null);
    view2131362558 = null;
    view2131362559.setOnClickListener(null);
    view2131362559 = null;
    // The optional view may never have been found, so it is checked before use.
    if (view2131755218 != null) {
      view2131755218.setOnClickListener(null);
      view2131755218 = null;
    }
  }
}
