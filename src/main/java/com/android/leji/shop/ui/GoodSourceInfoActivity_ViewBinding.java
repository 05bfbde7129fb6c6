// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eighteen fields of a GoodSourceInfoActivity, among them a Banner, layouts, ImageViews and
 * TextViews, plus four click handlers, and two of the clickable views are also fields.
 */
public class GoodSourceInfoActivity_ViewBinding implements Unbinder {
  private GoodSourceInfoActivity target;

  /**
   * There is one stored view per click handler, and unbind is their only user.
   */
  private View view2131362239;

  private View view2131361993;

  private View view2131362246;

  private View view2131362247;

  @UiThread
  public GoodSourceInfoActivity_ViewBinding(GoodSourceInfoActivity target) {
    // Uses the decor view as the root, so every id below must be in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodSourceInfoActivity_ViewBinding(final GoodSourceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Banner comes from the com.youth.banner library, and banner_top must be that class or a
    // subclass.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'mBanner'", Banner.class);
    // The share layout is found once, cast to RelativeLayout for the field and given a listener,
    // so if rl_share_layout is another ViewGroup type the cast throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.rl_share_layout, "field 'mShareLayout' and method 'onViewClicked'");
    target.mShareLayout = Utils.castView(view, R.id.rl_share_layout, "field 'mShareLayout'", RelativeLayout.class);
    view2131362239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share price layout is bound as a plain field without a listener, unlike the share layout
    // above.
    target.mSharePriceLayout = Utils.findRequiredViewAsType(source, R.id.share_price_layout, "field 'mSharePriceLayout'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mLayoutBody = Utils.findRequiredViewAsType(source, R.id.layout_body, "field 'mLayoutBody'", LinearLayout.class);
    // The submit text is both a field and a click source, so the handler receives the same object
    // mTvSubmit holds.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131361993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The first, next and third price TextViews are only displayed, but all three ids must be
    // present or binding fails.
    target.mTvFirstPrice = Utils.findRequiredViewAsType(source, R.id.tv_first_price, "field 'mTvFirstPrice'", TextView.class);
    target.mTvNextPrice = Utils.findRequiredViewAsType(source, R.id.tv_next_price, "field 'mTvNextPrice'", TextView.class);
    target.mTvThirdPrice = Utils.findRequiredViewAsType(source, R.id.tv_third_price, "field 'mTvThirdPrice'", TextView.class);
    target.mIvArr = Utils.findRequiredViewAsType(source, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    target.mTvAntValue = Utils.findRequiredViewAsType(source, R.id.tv_ant_value, "field 'mTvAntValue'", TextView.class);
    // layout_comment and tv_contact get listeners but no fields, and mTvComment is a separate view
    // bound from tv_comment.
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    view2131362246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
    view2131362247 = view;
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
    GoodSourceInfoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields become null, so code that still runs on the activity afterwards must not
    // read them.
    target.mTvTitle = null;
    target.mBanner = null;
    target.mShareLayout = null;
    target.mSharePriceLayout = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mIvLogo = null;
    target.mTvShopName = null;
    target.mTvComment = null;
    target.mLayoutBody = null;
    target.mTvSubmit = null;
    target.mTvFirstPrice = null;
    target.mTvNextPrice = null;
    target.mTvThirdPrice = null;
    target.mIvArr = null;
    target.mTvAntValue = null;

    // Listeners are removed in binding order, and each stored view is set to null right after.
    view2131362239.setOnClickListener(null);
    view2131362239 = null;
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
    view2131362246.setOnClickListener(null);
    view2131362246 = null;
    view2131362247.setOnClickListener(null);
    view2131362247 = null;
  }
}
