// Generated code from Butter Knife. Do not modify!
package com.android.leji.shop.spread.ui;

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
import com.android.leji.views.TimerView;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SecKillGoodInfoActivity's 26 view fields and hooks six views to onViewClicked:
 * tv_recommend, ll_sec_buy_layout, layout_back, layout_comment, tv_bus_contact and ll_buy_layout.
 * The last four are click targets only and get no field. Since every click shares one handler, the
 * activity must branch on the view id. unbind clears the fields first and then the six listeners.
 */
public class SecKillGoodInfoActivity_ViewBinding implements Unbinder {
  private SecKillGoodInfoActivity target;

  /**
   * tv_recommend, kept for listener removal.
   */
  private View view2131362234;

  /**
   * ll_sec_buy_layout, kept for listener removal.
   */
  private View view2131362528;

  /**
   * layout_back; it exists here only as a click source.
   */
  private View view2131362535;

  /**
   * layout_comment; click source only.
   */
  private View view2131362246;

  /**
   * tv_bus_contact; click source only.
   */
  private View view2131362265;

  /**
   * ll_buy_layout; click source only.
   */
  private View view2131362536;

  @UiThread
  public SecKillGoodInfoActivity_ViewBinding(SecKillGoodInfoActivity target) {
    // Lookups run against the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillGoodInfoActivity_ViewBinding(final SecKillGoodInfoActivity target, View source) {
    // The target is stored before any lookup, so even a binding that fails part way has a target.
    this.target = target;

    View view;
    // Any required id that is missing or of the wrong type throws IllegalStateException. The
    // fields assigned before the failing lookup stay set.
    target.mIvBusIcon = Utils.findRequiredViewAsType(source, R.id.iv_bus_icon, "field 'mIvBusIcon'", ImageView.class);
    target.mTvBusName = Utils.findRequiredViewAsType(source, R.id.tv_bus_name, "field 'mTvBusName'", TextView.class);
    // tv_recommend is both a field and a click source, so it is found once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend' and method 'onViewClicked'");
    target.mTvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    view2131362234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // mBanner must be a com.youth.banner Banner and mTimeView a TimerView, or the cast check
    // throws.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'mBanner'", Banner.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'mTvSaleNum'", TextView.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mTvPost'", TextView.class);
    // mTvantValue is bound to tv_ant_amount; the id, not the field name, decides which view is
    // used.
    target.mTvantValue = Utils.findRequiredViewAsType(source, R.id.tv_ant_amount, "field 'mTvantValue'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mLayoutBody = Utils.findRequiredViewAsType(source, R.id.layout_body, "field 'mLayoutBody'", LinearLayout.class);
    target.mTvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart, "field 'mTvShoppingCart'", TextView.class);
    target.mTvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'mTvPrice2'", TextView.class);
    target.mIvBody = Utils.findRequiredViewAsType(source, R.id.iv_body, "field 'mIvBody'", ImageView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'mTimeView'", TimerView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    // The sec-kill buy row is cast to LinearLayout and is also clickable.
    view = Utils.findRequiredView(source, R.id.ll_sec_buy_layout, "field 'mLlSecBuyLayout' and method 'onViewClicked'");
    target.mLlSecBuyLayout = Utils.castView(view, R.id.ll_sec_buy_layout, "field 'mLlSecBuyLayout'", LinearLayout.class);
    view2131362528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'mTvPrice1'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    target.mRlSecKillBg = Utils.findRequiredViewAsType(source, R.id.rl_sec_kill_bg, "field 'mRlSecKillBg'", RelativeLayout.class);
    target.mTvStateDesc = Utils.findRequiredViewAsType(source, R.id.tv_state_desc, "field 'mTvStateDesc'", TextView.class);
    target.mTvSecPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_sec_price1, "field 'mTvSecPrice1'", TextView.class);
    target.mTvSecBuy = Utils.findRequiredViewAsType(source, R.id.tv_sec_buy, "field 'mTvSecBuy'", TextView.class);
    target.mTvSecPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_sec_price2, "field 'mTvSecPrice2'", TextView.class);
    // This lookup's description names only the method, so no target field is written.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view2131362535 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_bus_contact, "method 'onViewClicked'");
    view2131362265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the three views before it, this click-only view must exist in the layout, or binding
    // throws.
    view = Utils.findRequiredView(source, R.id.ll_buy_layout, "method 'onViewClicked'");
    view2131362536 = view;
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
    SecKillGoodInfoActivity target = this.target;
    // Stops a second unbind, which would otherwise work on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBusIcon = null;
    target.mTvBusName = null;
    target.mTvRecommend = null;
    target.mTvTitle = null;
    target.mBanner = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvSaleNum = null;
    target.mTvPost = null;
    target.mTvantValue = null;
    target.mTvComment = null;
    target.mLayoutBody = null;
    target.mTvShoppingCart = null;
    target.mTvPrice2 = null;
    target.mIvBody = null;
    target.mTimeView = null;
    target.mTvRight = null;
    target.mTvLeft = null;
    target.mLlSecBuyLayout = null;
    target.mTvPrice1 = null;
    target.mTvBuy = null;
    target.mRlSecKillBg = null;
    target.mTvStateDesc = null;
    target.mTvSecPrice1 = null;
    target.mTvSecBuy = null;
    target.mTvSecPrice2 = null;

    // Each stored view loses its listener, which breaks the listener's reference to the activity;
    // the six are handled one by one because the target's fields were already cleared.
    view2131362234.setOnClickListener(null);
    view2131362234 = null;
    view2131362528.setOnClickListener(null);
    view2131362528 = null;
    view2131362535.setOnClickListener(null);
    view2131362535 = null;
    view2131362246.setOnClickListener(null);
    view2131362246 = null;
    view2131362265.setOnClickListener(null);
    view2131362265 = null;
    view2131362536.setOnClickListener(null);
    view2131362536 = null;
  }
}
