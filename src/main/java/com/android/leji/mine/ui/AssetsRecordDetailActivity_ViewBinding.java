/*
 * Connects AssetsRecordDetailActivity's view fields to the views of a layout and later clears
 * them. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor takes any root view and assigns all fourteen fields by resource id; each view must
 * exist and have the expected type. unbind sets those fields and the target reference to null, and
 * it may run only once per binding.
 */
package com.android.leji.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class AssetsRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as already cleared.
   */
  private AssetsRecordDetailActivity target;

  @UiThread
  public AssetsRecordDetailActivity_ViewBinding(AssetsRecordDetailActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsRecordDetailActivity_ViewBinding(AssetsRecordDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent under source or the view is not of the
    // given class. The quoted field name goes into that failure message.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'mTvGet'", TextView.class);
    target.mTvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'mTvWay'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvBuyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'mTvBuyer'", TextView.class);
    target.mWayContainer = Utils.findRequiredViewAsType(source, R.id.rl_way_container, "field 'mWayContainer'", RelativeLayout.class);
    target.mTimeContainer = Utils.findRequiredViewAsType(source, R.id.rl_time_container, "field 'mTimeContainer'", RelativeLayout.class);
    target.mCodeContainer = Utils.findRequiredViewAsType(source, R.id.rl_code_container, "field 'mCodeContainer'", RelativeLayout.class);
    target.mMallInfoContainer = Utils.findRequiredViewAsType(source, R.id.mall_info_container, "field 'mMallInfoContainer'", RelativeLayout.class);
    target.mPriceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'mPriceContainer'", RelativeLayout.class);
    target.mBuyerContainer = Utils.findRequiredViewAsType(source, R.id.buyer_container, "field 'mBuyerContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsRecordDetailActivity target = this.target;
    // A second call throws rather than passing silently, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referring to the activity even if a later
    // step fails.
    this.target = null;

    target.mTvNum = null;
    target.mTvGet = null;
    target.mTvWay = null;
    target.mTvTime = null;
    target.mTvCode = null;
    target.mTvShopName = null;
    target.mTvPrice = null;
    target.mTvBuyer = null;
    target.mWayContainer = null;
    target.mTimeContainer = null;
    target.mCodeContainer = null;
    target.mMallInfoContainer = null;
    target.mPriceContainer = null;
    target.mBuyerContainer = null;
  }
}
