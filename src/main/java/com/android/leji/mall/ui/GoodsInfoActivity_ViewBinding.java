// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall.ui;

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
 * Fills twenty-six view fields of GoodsInfoActivity and attaches nine debounced click listeners
 * that split between two handlers. onClicked serves tv_collection, tv_recommend and
 * tv_add_shopping_cart. onViewClicked serves rl_share_layout, tv_right, tv_buy, layout_comment,
 * tv_bus_go and tv_bus_contact. unbind nulls every field and detaches every listener, and it may
 * run only once.
 */
public class GoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. unbind uses null here to reject a second call.
   */
  private GoodsInfoActivity target;

  /**
   * Only the nine clickable views are kept in fields like this one. Views bound without a listener
   * need no cleanup beyond clearing the activity's field.
   */
  private View view2131362257;

  private View view2131362239;

  private View view2131361996;

  private View view2131362151;

  private View view2131362246;

  private View view2131362264;

  private View view2131362265;

  private View view2131362234;

  private View view2131362266;

  @UiThread
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // Looks views up under the window's decor view, so the activity must have set its layout
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. If any id, for example banner_top, is missing or has the wrong
    // type, an exception is thrown mid-way, and the fields assigned before it stay set.
    target.mBannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'mBannerTop'", Banner.class);
    target.mTvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart, "field 'mTvShoppingCart'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvPostArea = Utils.findRequiredViewAsType(source, R.id.tv_post_area, "field 'mTvPostArea'", TextView.class);
    target.mTvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'mTvSaleNum'", TextView.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mTvPost'", TextView.class);
    // tv_collection is both a field and a click target. It is fetched once as a plain View, cast
    // for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onClicked'");
    target.mTvCollection = Utils.castView(view, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    view2131362257 = view;
    // The collection toggle goes to onClicked, not onViewClicked. Moving a view between the two
    // handlers means changing the call here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mLayoutBody = Utils.findRequiredViewAsType(source, R.id.layout_body, "field 'mLayoutBody'", LinearLayout.class);
    // The field name mTvantValue does not follow its id tv_ant_amount. Renaming the field means
    // changing this assignment and the one in unbind.
    target.mTvantValue = Utils.findRequiredViewAsType(source, R.id.tv_ant_amount, "field 'mTvantValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share_layout, "field 'mShareLayout' and method 'onViewClicked'");
    target.mShareLayout = Utils.castView(view, R.id.rl_share_layout, "field 'mShareLayout'", RelativeLayout.class);
    view2131362239 = view;
    // onViewClicked receives clicks from six different views, so it must branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSharePriceLayout = Utils.findRequiredViewAsType(source, R.id.share_price_layout, "field 'mSharePriceLayout'", LinearLayout.class);
    target.mIvArr = Utils.findRequiredViewAsType(source, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBusIcon = Utils.findRequiredViewAsType(source, R.id.iv_bus_icon, "field 'mIvBusIcon'", ImageView.class);
    target.mTvBusName = Utils.findRequiredViewAsType(source, R.id.tv_bus_name, "field 'mTvBusName'", TextView.class);
    target.mTvFirstPrice = Utils.findRequiredViewAsType(source, R.id.tv_first_price, "field 'mTvFirstPrice'", TextView.class);
    target.mTvNextPrice = Utils.findRequiredViewAsType(source, R.id.tv_next_price, "field 'mTvNextPrice'", TextView.class);
    target.mTvThirdPrice = Utils.findRequiredViewAsType(source, R.id.tv_third_price, "field 'mTvThirdPrice'", TextView.class);
    // The three price rows are bound only as fields and get no listener, so unbind only nulls
    // them.
    target.layout_first = Utils.findRequiredViewAsType(source, R.id.layout_first, "field 'layout_first'", LinearLayout.class);
    target.layout_next = Utils.findRequiredViewAsType(source, R.id.layout_next, "field 'layout_next'", LinearLayout.class);
    target.layout_third = Utils.findRequiredViewAsType(source, R.id.layout_third, "field 'layout_third'", LinearLayout.class);
    // tv_buy has a listener but no field. The activity reaches it only through the view passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view2131362151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    view2131362246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bus_go, "method 'onViewClicked'");
    view2131362264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bus_contact, "method 'onViewClicked'");
    view2131362265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_recommend and tv_add_shopping_cart share onClicked with tv_collection, so that handler
    // must also branch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onClicked'");
    view2131362234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopping_cart, "method 'onClicked'");
    view2131362266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoActivity target = this.target;
    // Calling unbind twice throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null, so nothing may touch them
    // once unbind has run.
    target.mBannerTop = null;
    target.mTvShoppingCart = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvAmount = null;
    target.mTvPostArea = null;
    target.mTvSaleNum = null;
    target.mTvPost = null;
    target.mTvCollection = null;
    target.mTvTitle = null;
    target.mTvComment = null;
    target.mLayoutBody = null;
    target.mTvantValue = null;
    target.mShareLayout = null;
    target.mSharePriceLayout = null;
    target.mIvArr = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mIvBusIcon = null;
    target.mTvBusName = null;
    target.mTvFirstPrice = null;
    target.mTvNextPrice = null;
    target.mTvThirdPrice = null;
    target.layout_first = null;
    target.layout_next = null;
    target.layout_third = null;

    // Each listener captures the activity. Clearing it, and the stored view, stops the view tree
    // from holding on to the activity.
    view2131362257.setOnClickListener(null);
    view2131362257 = null;
    view2131362239.setOnClickListener(null);
    view2131362239 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362151.setOnClickListener(null);
    view2131362151 = null;
    view2131362246.setOnClickListener(null);
    view2131362246 = null;
    view2131362264.setOnClickListener(null);
    view2131362264 = null;
    view2131362265.setOnClickListener(null);
    view2131362265 = null;
    view2131362234.setOnClickListener(null);
    view2131362234 = null;
    view2131362266.setOnClickListener(null);
    view2131362266 = null;
  }
}
