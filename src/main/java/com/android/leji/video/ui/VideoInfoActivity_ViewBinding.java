// Generated code from Butter Knife. Do not modify!
package com.android.leji.video.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds VideoInfoActivity. It fills the activity's view fields from source and routes clicks on
 * ten views to target.onViewClicked, holding those ten views so unbind can clear their listeners
 * along with every field.
 */
public class VideoInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private VideoInfoActivity target;

  /**
   * Holds tv_expan, the first of the ten clickable views; each view field below exists only so
   * unbind can reach that view's listener.
   */
  private View view2131362594;

  private View view2131362597;

  private View view2131362598;

  private View view2131362602;

  private View view2131362264;

  private View view2131362605;

  private View view2131362610;

  private View view2131362122;

  private View view2131362612;

  /**
   * Holds layout_location, which, like iv_pause and tv_to_comment, sends clicks to onViewClicked
   * but has no field on the activity.
   */
  private View view2131362613;


  /**
   * Roots the lookup at the window's decor view, so the activity's content view must already be
   * set.
   */
  @UiThread
  public VideoInfoActivity_ViewBinding(VideoInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException naming the field when the id is missing or
   * the view has another type, so a layout change breaks here first.
   */
  @UiThread
  public VideoInfoActivity_ViewBinding(final VideoInfoActivity target, View source) {
    // Stored first so that unbind can later reach the activity's fields.
    this.target = target;

    View view;
    // The view under video_view must be a PLVideoTextureView or a subclass of it.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PLVideoTextureView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    // For a view that is both a field and clickable, it is found once, cast into the field, then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tv_expan, "field 'mTvExpan' and method 'onViewClicked'");
    target.mTvExpan = Utils.castView(view, R.id.tv_expan, "field 'mTvExpan'", TextView.class);
    view2131362594 = view;
    // Every listener here forwards the clicked view, so onViewClicked receives it and can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading layout, the recommend goods list and the other views bound without a listener
    // are only filled into fields.
    target.mLayoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLayoutLoading'", LinearLayout.class);
    target.mRlRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rl_recommend_goods, "field 'mRlRecommendGoods'", RecyclerView.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    // mLayout is the view with id video_info_activity, typed as a LinearLayout.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.video_info_activity, "field 'mLayout'", LinearLayout.class);
    target.mFlPreview = Utils.findRequiredViewAsType(source, R.id.fl_preview, "field 'mFlPreview'", FrameLayout.class);
    target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mIvPreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onViewClicked'");
    // mIvCollection is cast to TextView, not ImageView, so iv_collection in the layout must be a
    // TextView or a subclass of it.
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", TextView.class);
    view2131362597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    // mIvShare is also cast to TextView.
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", TextView.class);
    view2131362598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'mLayoutShop'", LinearLayout.class);
    target.mIvShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'mIvShopIcon'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopDecs = Utils.findRequiredViewAsType(source, R.id.tv_shop_decs, "field 'mTvShopDecs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bus_call, "field 'mIvBusCall' and method 'onViewClicked'");
    target.mIvBusCall = Utils.castView(view, R.id.iv_bus_call, "field 'mIvBusCall'", ImageView.class);
    view2131362602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bus_go, "field 'mTvBusGo' and method 'onViewClicked'");
    target.mTvBusGo = Utils.castView(view, R.id.tv_bus_go, "field 'mTvBusGo'", TextView.class);
    view2131362264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    target.mIvBusLocation = Utils.findRequiredViewAsType(source, R.id.iv_bus_location, "field 'mIvBusLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'mLayoutShare' and method 'onViewClicked'");
    target.mLayoutShare = Utils.castView(view, R.id.layout_share, "field 'mLayoutShare'", LinearLayout.class);
    view2131362605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'mLayoutVideo'", LinearLayout.class);
    // mIvComment is a TextView as well.
    target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", TextView.class);
    target.mRlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'mRlCoupons'", RecyclerView.class);
    // mContainer binds rl_comment_container as a RelativeLayout.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.rl_comment_container, "field 'mContainer'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mDecsContainer = Utils.findRequiredViewAsType(source, R.id.ll_shop_decs, "field 'mDecsContainer'", LinearLayout.class);
    // The field mVideoImg binds to to_buy_mall, which must be an ImageView.
    view = Utils.findRequiredView(source, R.id.to_buy_mall, "field 'mVideoImg' and method 'onViewClicked'");
    target.mVideoImg = Utils.castView(view, R.id.to_buy_mall, "field 'mVideoImg'", ImageView.class);
    view2131362610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRedpack = Utils.findRequiredViewAsType(source, R.id.tv_redpack, "field 'mTvRedpack'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // iv_pause, tv_to_comment and layout_location are only click sources; the activity gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_pause, "method 'onViewClicked'");
    view2131362122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_comment, "method 'onViewClicked'");
    view2131362612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location, "method 'onViewClicked'");
    view2131362613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls target, then all 33 view fields on the activity, then
   * removes the ten click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoInfoActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself drops its reference to the activity.
    this.target = null;

    // Nulling the fields lets the activity drop its views; calling a method through one of them
    // after unbind throws NullPointerException.
    target.mVideoView = null;
    target.mTvLeft = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvIntro = null;
    target.mTvMsg = null;
    target.mTvExpan = null;
    target.mLayoutLoading = null;
    target.mRlRecommendGoods = null;
    target.mTvRecommend = null;
    target.mLayout = null;
    target.mFlPreview = null;
    target.mIvPreview = null;
    target.mIvCollection = null;
    target.mIvShare = null;
    target.mLayoutShop = null;
    target.mIvShopIcon = null;
    target.mTvShopName = null;
    target.mTvShopDecs = null;
    target.mIvBusCall = null;
    target.mTvBusGo = null;
    target.mTvShopAddress = null;
    target.mIvBusLocation = null;
    target.mLayoutShare = null;
    target.mLayoutVideo = null;
    target.mIvComment = null;
    target.mRlCoupons = null;
    target.mContainer = null;
    target.mTvTitle = null;
    target.mDecsContainer = null;
    target.mVideoImg = null;
    target.mTvRedpack = null;
    target.mTvCount = null;

    // Each anonymous listener captures target, so removing it keeps the view from holding the
    // activity.
    view2131362594.setOnClickListener(null);
    view2131362594 = null;
    view2131362597.setOnClickListener(null);
    view2131362597 = null;
    view2131362598.setOnClickListener(null);
    view2131362598 = null;
    view2131362602.setOnClickListener(null);
    view2131362602 = null;
    view2131362264.setOnClickListener(null);
    view2131362264 = null;
    view2131362605.setOnClickListener(null);
    view2131362605 = null;
    view2131362610.setOnClickListener(null);
    view2131362610 = null;
    view2131362122.setOnClickListener(null);
    view2131362122 = null;
    view2131362612.setOnClickListener(null);
    view2131362612 = null;
    view2131362613.setOnClickListener(null);
    // This is the last of the ten views; after it, the binding holds no views.
    view2131362613 = null;
  }
}
