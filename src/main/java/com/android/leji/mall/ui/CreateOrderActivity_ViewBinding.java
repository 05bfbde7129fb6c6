/*
 * Binds the views of the order-creation layout to CreateOrderActivity's fields and routes clicks
 * on the address row, the submit button and the coupon row to the activity's single onClick
 * method. The constructor performs every lookup and listener hookup in one pass over the source
 * view. unbind reverses that work: it nulls each field it set and detaches the three listeners. It
 * may run only once per binding.
 */
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared, which
   * unbind checks before doing anything else.
   */
  private CreateOrderActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view. btnSubmitView and
   * couponContainerView below serve the same purpose.
   */
  private View layoutAddressView;

  private View btnSubmitView;

  private View couponContainerView;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. A required view that cannot be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // Looks the view up once and then casts it, because the same view is both stored in a field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'mLayoutAddress' and method 'onClick'");
    target.mLayoutAddress = Utils.castView(view, R.id.layout_address, "field 'mLayoutAddress'", RelativeLayout.class);
    layoutAddressView = view;
    // The debouncing listener drops a second click that arrives before the first one has finished
    // dispatching, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same target method, which has to tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mTvPostMoney = Utils.findRequiredViewAsType(source, R.id.tv_post_money, "field 'mTvPostMoney'", TextView.class);
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.mTvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'mTvGoodsAmount'", TextView.class);
    target.mTvUseBean = Utils.findRequiredViewAsType(source, R.id.tv_use_bean, "field 'mTvUseBean'", TextView.class);
    target.mCbUseBean = Utils.findRequiredViewAsType(source, R.id.cb_use_bean, "field 'mCbUseBean'", Switch.class);
    target.mLayoutUseBean = Utils.findRequiredViewAsType(source, R.id.layout_use_bean, "field 'mLayoutUseBean'", LinearLayout.class);
    target.mEdtUseBean = Utils.findRequiredViewAsType(source, R.id.edt_use_bean, "field 'mEdtUseBean'", EditText.class);
    target.mTvBeanMoney = Utils.findRequiredViewAsType(source, R.id.tv_bean_money, "field 'mTvBeanMoney'", TextView.class);
    target.mSitchIntegration = Utils.findRequiredViewAsType(source, R.id.switch_use_integration, "field 'mSitchIntegration'", Switch.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // The submit button gets the same lookup, cast and listener treatment as the address row.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNameContainer = Utils.findRequiredViewAsType(source, R.id.rl_name_container, "field 'mNameContainer'", RelativeLayout.class);
    target.mAddressContainer = Utils.findRequiredViewAsType(source, R.id.rl_address_container, "field 'mAddressContainer'", LinearLayout.class);
    target.mToaddress = Utils.findRequiredViewAsType(source, R.id.tv_toaddress, "field 'mToaddress'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // The id is spelled layou_coupons and must match the layout exactly, even though the field is
    // named mCouponContainer.
    view = Utils.findRequiredView(source, R.id.layou_coupons, "field 'mCouponContainer' and method 'onClick'");
    target.mCouponContainer = Utils.castView(view, R.id.layou_coupons, "field 'mCouponContainer'", RelativeLayout.class);
    couponContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIntegrationLayout = Utils.findRequiredViewAsType(source, R.id.layout_use_integration, "field 'mIntegrationLayout'", LinearLayout.class);
    target.mLaoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'mLaoutCoupon'", LinearLayout.class);
    target.mTvShowIntegration = Utils.findRequiredViewAsType(source, R.id.tv_use_integration, "field 'mTvShowIntegration'", TextView.class);
    target.mEdtUseIntegration = Utils.findRequiredViewAsType(source, R.id.edt_use_integration, "field 'mEdtUseIntegration'", EditText.class);
    target.mTvIntegrationMoney = Utils.findRequiredViewAsType(source, R.id.tv_integration_money, "field 'mTvIntegrationMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the binding counts as released even if a later line throws.
    this.target = null;

    // Nulling every bound field stops the activity from keeping references to its views after
    // unbinding.
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mLayoutAddress = null;
    target.mRvGoods = null;
    target.mTvPostMoney = null;
    target.mTvCoupons = null;
    target.mTvGoodsNum = null;
    target.mTvGoodsAmount = null;
    target.mTvUseBean = null;
    target.mCbUseBean = null;
    target.mLayoutUseBean = null;
    target.mEdtUseBean = null;
    target.mTvBeanMoney = null;
    target.mSitchIntegration = null;
    target.mTvAmount = null;
    target.mBtnSubmit = null;
    target.mNameContainer = null;
    target.mAddressContainer = null;
    target.mToaddress = null;
    target.mEtRemark = null;
    target.mCouponContainer = null;
    target.mIntegrationLayout = null;
    target.mLaoutCoupon = null;
    target.mTvShowIntegration = null;
    target.mEdtUseIntegration = null;
    target.mTvIntegrationMoney = null;

    // Each anonymous listener refers to the activity through target, so removing it breaks that
    // reference from the view back to the activity.
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    couponContainerView.setOnClickListener(null);
    couponContainerView = null;
  }
}
