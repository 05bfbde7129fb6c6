// Generated code from Butter Knife. Do not modify!
package com.android.leji.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.leji.R;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Ties MallFragment's ad, activity images, goods lists, banner and search view to its fields and
 * to onViewClicked, and reverses both in unbind. Every lookup is required, so source must already
 * contain all of these ids.
 */
public class MallFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already released.
   */
  private MallFragment target;

  /**
   * Each View field here keeps one clicked view so unbind can detach its listener; field-only
   * views need no such entry.
   */
  private View view2131362684;

  private View view2131362685;

  private View view2131362686;

  private View view2131362687;

  private View view2131362688;

  private View view2131362167;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // If iv_ad is absent from source, this throws, and the message names mIvAd and onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'mIvAd' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before storing it, and throws
    // with the field name otherwise.
    target.mIvAd = Utils.castView(view, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
    view2131362684 = view;
    // All six click listeners forward to the one onViewClicked, which must branch on the View it
    // gets. Debouncing keeps a fast double tap from calling it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four activity images repeat the ad pattern: stored in a field, kept for unbind, and
    // forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_act_one, "field 'mIvActOne' and method 'onViewClicked'");
    target.mIvActOne = Utils.castView(view, R.id.iv_act_one, "field 'mIvActOne'", ImageView.class);
    view2131362685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_act_two, "field 'mIvActTwo' and method 'onViewClicked'");
    target.mIvActTwo = Utils.castView(view, R.id.iv_act_two, "field 'mIvActTwo'", ImageView.class);
    view2131362686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_act_three, "field 'mIvActThree' and method 'onViewClicked'");
    target.mIvActThree = Utils.castView(view, R.id.iv_act_three, "field 'mIvActThree'", ImageView.class);
    view2131362687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_act_four, "field 'mIvActFour' and method 'onViewClicked'");
    target.mIvActFour = Utils.castView(view, R.id.iv_act_four, "field 'mIvActFour'", ImageView.class);
    view2131362688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to mBannerTop are bound as fields only, with no click handler, so unbind
    // only nulls them.
    target.mLayoutHotGoods = Utils.findRequiredViewAsType(source, R.id.layout_hot_goods, "field 'mLayoutHotGoods'", LinearLayout.class);
    target.mRlHotGoods = Utils.findRequiredViewAsType(source, R.id.rl_hot_goods, "field 'mRlHotGoods'", RecyclerView.class);
    target.mLayoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'mLayoutRecommend'", LinearLayout.class);
    target.mRlRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rl_recommend_goods, "field 'mRlRecommendGoods'", RecyclerView.class);
    // Banner is the com.youth.banner widget; if banner_top is declared as another type in the
    // layout, the typed lookup throws.
    target.mBannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'mBannerTop'", Banner.class);
    // The search view is both a field and a click target, so it is stored in mTvSearch and also in
    // its own listener field.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view2131362167 = view;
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
    // Copied to a local so that this.target is cleared before the fields are nulled, which makes
    // any later unbind throw.
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment stops referencing these views once unbind runs.
    target.mIvAd = null;
    target.mIvActOne = null;
    target.mIvActTwo = null;
    target.mIvActThree = null;
    target.mIvActFour = null;
    target.mLayoutHotGoods = null;
    target.mRlHotGoods = null;
    target.mLayoutRecommend = null;
    target.mRlRecommendGoods = null;
    target.mBannerTop = null;
    target.mTvSearch = null;

    // Each listener removed here is one set in the constructor. Adding a click binding above means
    // adding its removal here too.
    view2131362684.setOnClickListener(null);
    view2131362684 = null;
    view2131362685.setOnClickListener(null);
    view2131362685 = null;
    view2131362686.setOnClickListener(null);
    view2131362686 = null;
    view2131362687.setOnClickListener(null);
    view2131362687 = null;
    view2131362688.setOnClickListener(null);
    view2131362688 = null;
    view2131362167.setOnClickListener(null);
    view2131362167 = null;
  }
}
