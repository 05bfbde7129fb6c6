/*
 * Wires ReGoodsInfoActivity's view fields to the views of its layout and routes clicks on eight
 * views to the activity's onClicked or onViewClicked. The constructor finds each id under the
 * source view, casts it and stores it in the target. For clickable views it also keeps the view in
 * a field of its own, so unbind can remove the listener later. The constructor comes first and
 * unbind must run exactly once, because a second call throws. Every lookup is required, so a
 * layout missing any of these ids fails at construction.
 */
package com.android.leji.resellinggoods.ui;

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

public class ReGoodsInfoActivity_ViewBinding implements Unbinder {
  private ReGoodsInfoActivity target;

  /**
   * These eight references exist only so unbind can detach the click listeners. Four of the views,
   * such as layout_comment, have no field in the activity, so these are their only references.
   */
  private View viewTvRecommend;
  private View viewTvCollection;
  private View viewRlShareLayout;
  private View viewLayoutComment;
  private View viewTvBusGo;
  private View viewTvBusContact;
  private View viewTvBuy;
  private View viewTvAddShoppingCart;

  @UiThread
  public ReGoodsInfoActivity_ViewBinding(ReGoodsInfoActivity target) {
    // Searches the whole window's decor view, so this constructor works only after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReGoodsInfoActivity_ViewBinding(final ReGoodsInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: it holds the raw View while the typed field and the
    // listener are set.
    View view;
    target.mBannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'mBannerTop'", Banner.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // The field name and the id differ here; the quoted text names the field as it appears in the
    // error a missing view raises.
    target.mTvantValue = Utils.findRequiredViewAsType(source, R.id.tv_ant_amount, "field 'mTvantValue'", TextView.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mTvPost'", TextView.class);
    target.mTvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'mTvSaleNum'", TextView.class);
    target.mTvPostArea = Utils.findRequiredViewAsType(source, R.id.tv_post_area, "field 'mTvPostArea'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mIvBusIcon = Utils.findRequiredViewAsType(source, R.id.iv_bus_icon, "field 'mIvBusIcon'", ImageView.class);
    target.mTvBusName = Utils.findRequiredViewAsType(source, R.id.tv_bus_name, "field 'mTvBusName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart, "field 'mTvShoppingCart'", TextView.class);
    // Lookup and cast are separate steps, so the untyped view can be kept for unbind while the
    // typed field is assigned. The description names both the field and the handler for error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend' and method 'onClicked'");
    target.mTvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    viewTvRecommend = view;
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable posted
    // after the previous click has run, so rapid repeated taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_recommend, tv_collection and tv_add_shopping_cart go to onClicked; the other five go
        // to onViewClicked, and each handler must tell its views apart by id.
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onClicked'");
    target.mTvCollection = Utils.castView(view, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    viewTvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mIvBody = Utils.findRequiredViewAsType(source, R.id.iv_body, "field 'mIvBody'", ImageView.class);
    target.mLayoutBody = Utils.findRequiredViewAsType(source, R.id.layout_body, "field 'mLayoutBody'", LinearLayout.class);
    target.mSharePriceLayout = Utils.findRequiredViewAsType(source, R.id.share_price_layout, "field 'mSharePriceLayout'", LinearLayout.class);
    target.mIvArr = Utils.findRequiredViewAsType(source, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    // The share row is bound as a RelativeLayout field and also sends clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_share_layout, "field 'mShareLayout' and method 'onViewClicked'");
    target.mShareLayout = Utils.castView(view, R.id.rl_share_layout, "field 'mShareLayout'", RelativeLayout.class);
    viewRlShareLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFirstPrice = Utils.findRequiredViewAsType(source, R.id.tv_first_price, "field 'mTvFirstPrice'", TextView.class);
    target.mTvNextPrice = Utils.findRequiredViewAsType(source, R.id.tv_next_price, "field 'mTvNextPrice'", TextView.class);
    target.mTvThirdPrice = Utils.findRequiredViewAsType(source, R.id.tv_third_price, "field 'mTvThirdPrice'", TextView.class);
    target.layout_first = Utils.findRequiredViewAsType(source, R.id.layout_first, "field 'layout_first'", LinearLayout.class);
    target.layout_next = Utils.findRequiredViewAsType(source, R.id.layout_next, "field 'layout_next'", LinearLayout.class);
    target.layout_third = Utils.findRequiredViewAsType(source, R.id.layout_third, "field 'layout_third'", LinearLayout.class);
    // From here on the views only get click handlers and no activity field, so layout changes to
    // these ids affect only click routing.
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    viewLayoutComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bus_go, "method 'onViewClicked'");
    viewTvBusGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bus_contact, "method 'onViewClicked'");
    viewTvBusContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_add_shopping_cart is clickable only, while tv_shopping_cart above is bound as
    // mTvShoppingCart with no listener.
    view = Utils.findRequiredView(source, R.id.tv_add_shopping_cart, "method 'onClicked'");
    viewTvAddShoppingCart = view;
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
    // Copies the target to a local and clears the field first, so a repeated call fails at the
    // next check before anything is touched.
    ReGoodsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind.
    target.mBannerTop = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvAmount = null;
    target.mTvantValue = null;
    target.mTvPost = null;
    target.mTvSaleNum = null;
    target.mTvPostArea = null;
    target.mTvComment = null;
    target.mIvBusIcon = null;
    target.mTvBusName = null;
    target.mTvTitle = null;
    target.mTvLeft = null;
    target.mTvShoppingCart = null;
    target.mTvRecommend = null;
    target.mTvCollection = null;
    target.mIvBody = null;
    target.mLayoutBody = null;
    target.mSharePriceLayout = null;
    target.mIvArr = null;
    target.mShareLayout = null;
    target.mTvFirstPrice = null;
    target.mTvNextPrice = null;
    target.mTvThirdPrice = null;
    target.layout_first = null;
    target.layout_next = null;
    target.layout_third = null;

    // Listeners are removed before the stored references are dropped; each reference was set
    // during construction, so all are non-null on the first unbind.
    viewTvRecommend.setOnClickListener(null);
    viewTvRecommend = null;
    viewTvCollection.setOnClickListener(null);
    viewTvCollection = null;
    viewRlShareLayout.setOnClickListener(null);
    viewRlShareLayout = null;
    viewLayoutComment.setOnClickListener(null);
    viewLayoutComment = null;
    viewTvBusGo.setOnClickListener(null);
    viewTvBusGo = null;
    viewTvBusContact.setOnClickListener(null);
    viewTvBusContact = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvAddShoppingCart.setOnClickListener(null);
    viewTvAddShoppingCart = null;
  }
}
