/*
 * Connects the views of the order-detail layout to fields of an OrdersManageDetailActivity and
 * sends clicks on fifteen of those views to its onViewClicked method. The constructor looks up
 * each view by id under a root view, casts it to the field's type, assigns it to the activity and,
 * for clickable views, keeps a private reference and attaches a listener. unbind reverses this: it
 * clears every assigned activity field, detaches each stored listener and drops the stored
 * references. The constructor must run once the layout is in place, and unbind may run only once
 * afterward.
 */
package com.android.leji.shop.orders.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.common.widget.HorizontalProgressView;
import com.android.leji.R;

@SuppressWarnings("unchecked")
public class OrdersManageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is also the
   * marker that the bindings have already been cleared.
   */
  private OrdersManageDetailActivity target;

  /**
   * This and the fourteen fields below each hold one clickable view found in the constructor, kept
   * only so unbind can remove its click listener; the activity's own field for the same view is
   * cleared separately.
   */
  private View view2131755771;

  private View view2131755773;

  private View view2131755772;

  private View view2131755775;

  private View view2131755776;

  private View view2131755777;

  private View view2131755774;

  private View view2131755778;

  private View view2131755744;

  private View view2131755755;

  private View view2131755756;

  private View view2131755757;

  private View view2131755759;

  private View view2131755779;

  private View view2131755780;

  @UiThread
  public OrdersManageDetailActivity_ViewBinding(OrdersManageDetailActivity target) {
    // The decor view is the root of the whole window, so lookups by id search the entire activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersManageDetailActivity_ViewBinding(final OrdersManageDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same untyped View can be cast, stored and given a
    // listener without looking it up again.
    View view;
    // findRequiredViewAsType finds the view by id and casts it in one step; if the id is absent or
    // the type is wrong it throws, using the quoted description to name the field in the message.
    target.mTvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_person, "field 'mTvReceiveName'", TextView.class);
    target.mTvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'mTvReceivePhone'", TextView.class);
    target.mTvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'mTvReceiveAddress'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvPostMoney = Utils.findRequiredViewAsType(source, R.id.tv_post_money, "field 'mTvPostMoney'", TextView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", TextView.class);
    target.mTvUseBean = Utils.findRequiredViewAsType(source, R.id.tv_use_bean, "field 'mTvUseBean'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'mTvOrderCode'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    // Clickable views are found untyped first and cast separately, because the untyped View is
    // what gets stored for unbind; the description names both the field and the click method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_contact_buyer, "field 'mTvContactBuyder' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws with the field description if it
    // is some other type.
    target.mTvContactBuyder = Utils.castView(view, R.id.tv_contact_buyer, "field 'mTvContactBuyder'", TextView.class);
    // Stored here so unbind can later call setOnClickListener(null) on exactly this view.
    view2131755771 = view;
    // DebouncingOnClickListener handles a click only while a shared enabled flag is on, turns it
    // off, and posts its re-enabling to the main thread, so a rapid second tap on any debounced
    // view in the same moment is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the clicked view, so the activity must
        // tell the buttons apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, store and listen sequence as the block above, repeated for each remaining
    // clickable view.
    view = Utils.findRequiredView(source, R.id.tv_stop_trade, "field 'mTvStopTrde' and method 'onViewClicked'");
    target.mTvStopTrde = Utils.castView(view, R.id.tv_stop_trade, "field 'mTvStopTrde'", TextView.class);
    view2131755773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_seller, "field 'mTvContactSeller' and method 'onViewClicked'");
    target.mTvContactSeller = Utils.castView(view, R.id.tv_contact_seller, "field 'mTvContactSeller'", TextView.class);
    view2131755772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_refund, "field 'mTvAgreeRefund' and method 'onViewClicked'");
    target.mTvAgreeRefund = Utils.castView(view, R.id.tv_agree_refund, "field 'mTvAgreeRefund'", TextView.class);
    view2131755775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse_refund, "field 'mTvRefuseRefund' and method 'onViewClicked'");
    target.mTvRefuseRefund = Utils.castView(view, R.id.tv_refuse_refund, "field 'mTvRefuseRefund'", TextView.class);
    view2131755776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_payment, "field 'mTvLookPayment' and method 'onViewClicked'");
    target.mTvLookPayment = Utils.castView(view, R.id.tv_look_payment, "field 'mTvLookPayment'", TextView.class);
    view2131755777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliver, "field 'mTvDeliver' and method 'onViewClicked'");
    target.mTvDeliver = Utils.castView(view, R.id.tv_deliver, "field 'mTvDeliver'", TextView.class);
    view2131755774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'mTvDeleteOrder' and method 'onViewClicked'");
    target.mTvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'mTvDeleteOrder'", TextView.class);
    view2131755778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole logistics container, a RelativeLayout rather than a TextView, is clickable, so a
    // tap anywhere inside it reaches onViewClicked unless a child consumes it.
    view = Utils.findRequiredView(source, R.id.layout_logistics, "field 'mLogisticsContaner' and method 'onViewClicked'");
    target.mLogisticsContaner = Utils.castView(view, R.id.layout_logistics, "field 'mLogisticsContaner'", RelativeLayout.class);
    view2131755744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups resume here for views that only display data and get no listener, so they need
    // no stored reference.
    target.mTvAcceptStation = Utils.findRequiredViewAsType(source, R.id.tv_accept_station, "field 'mTvAcceptStation'", TextView.class);
    target.mTvAcceptDate = Utils.findRequiredViewAsType(source, R.id.tv_accept_date, "field 'mTvAcceptDate'", TextView.class);
    // HorizontalProgressView is a custom widget from the common library; the cast fails if the
    // layout uses a different class at this id.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", HorizontalProgressView.class);
    // Container for the refund details; the fields that follow are the text views assumed to sit
    // inside it.
    target.mRefundContainer = Utils.findRequiredViewAsType(source, R.id.ll_refund_container, "field 'mRefundContainer'", LinearLayout.class);
    target.mTvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    target.mTvREfundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvREfundMoney'", TextView.class);
    target.mTvRefundDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_desc, "field 'mTvRefundDesc'", TextView.class);
    // The three refund images are clickable, each sending its own view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_refund_img1, "field 'mIvRefundImg1' and method 'onViewClicked'");
    target.mIvRefundImg1 = Utils.castView(view, R.id.iv_refund_img1, "field 'mIvRefundImg1'", ImageView.class);
    view2131755755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refund_img2, "field 'mIvRefundImg2' and method 'onViewClicked'");
    target.mIvRefundImg2 = Utils.castView(view, R.id.iv_refund_img2, "field 'mIvRefundImg2'", ImageView.class);
    view2131755756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refund_img3, "field 'mIvRefundImg3' and method 'onViewClicked'");
    target.mIvRefundImg3 = Utils.castView(view, R.id.iv_refund_img3, "field 'mIvRefundImg3'", ImageView.class);
    view2131755757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel-reason text and its container are bound only for display; neither receives clicks.
    target.mTvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'mTvCancelReason'", TextView.class);
    target.mCancelContainer = Utils.findRequiredViewAsType(source, R.id.ll_cancel_container, "field 'mCancelContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look_shipping, "field 'mTvLookShipping' and method 'onViewClicked'");
    target.mTvLookShipping = Utils.castView(view, R.id.tv_look_shipping, "field 'mTvLookShipping'", TextView.class);
    view2131755759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two clickable views follow; after them only display views remain.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'mTvRefund' and method 'onViewClicked'");
    target.mTvRefund = Utils.castView(view, R.id.tv_refund, "field 'mTvRefund'", TextView.class);
    view2131755779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_refund, "field 'mTvCancelRefund' and method 'onViewClicked'");
    target.mTvCancelRefund = Utils.castView(view, R.id.tv_cancel_refund, "field 'mTvCancelRefund'", TextView.class);
    view2131755780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These timestamp views, like the share and income views below, must all exist in the layout,
    // since each lookup is required.
    target.mTvApplyRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_refund_time, "field 'mTvApplyRefundTime'", TextView.class);
    target.mTvAgreeRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_agree_refund_time, "field 'mTvAgreeRefundTime'", TextView.class);
    target.mTvCancelOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order_time, "field 'mTvCancelOrderTime'", TextView.class);
    target.mRlShareLayout = Utils.findRequiredViewAsType(source, R.id.share_award_layout, "field 'mRlShareLayout'", RelativeLayout.class);
    target.mTvShareAward = Utils.findRequiredViewAsType(source, R.id.tv_share_award, "field 'mTvShareAward'", TextView.class);
    target.mIncomeLayout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'mIncomeLayout'", RelativeLayout.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    // Last binding; after this point every field in unbind's list has been assigned.
    target.mTvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'mTvImg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    OrdersManageDetailActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object no longer refers to the activity even while the rest of the
    // cleanup runs.
    this.target = null;

    // Every field assigned in the constructor is set to null so the activity stops holding its
    // views after unbinding; the list must match the constructor's assignments.
    target.mTvReceiveName = null;
    target.mTvReceivePhone = null;
    target.mTvReceiveAddress = null;
    target.mTvRemark = null;
    target.mTvPostMoney = null;
    target.mTvCard = null;
    target.mTvUseBean = null;
    target.mTvPay = null;
    target.mTvOrderCode = null;
    target.mTvAccount = null;
    target.mTvOrderTime = null;
    target.mTvPayTime = null;
    target.mRecyclerView = null;
    target.mTvContactBuyder = null;
    target.mTvStopTrde = null;
    target.mTvContactSeller = null;
    target.mTvAgreeRefund = null;
    target.mTvRefuseRefund = null;
    target.mTvLookPayment = null;
    target.mTvDeliver = null;
    target.mTvDeleteOrder = null;
    target.mLogisticsContaner = null;
    target.mTvAcceptStation = null;
    target.mTvAcceptDate = null;
    target.mProgressView = null;
    target.mRefundContainer = null;
    target.mTvRefundReason = null;
    target.mTvREfundMoney = null;
    target.mTvRefundDesc = null;
    target.mIvRefundImg1 = null;
    target.mIvRefundImg2 = null;
    target.mIvRefundImg3 = null;
    target.mTvCancelReason = null;
    target.mCancelContainer = null;
    target.mTvLookShipping = null;
    target.mTvRefund = null;
    target.mTvCancelRefund = null;
    target.mTvApplyRefundTime = null;
    target.mTvAgreeRefundTime = null;
    target.mTvCancelOrderTime = null;
    target.mRlShareLayout = null;
    target.mTvShareAward = null;
    target.mIncomeLayout = null;
    target.mTvIncome = null;
    target.mTvImg = null;

    // Each anonymous listener captures target, so a view still holding its listener would keep the
    // activity reachable; removing the listener and then dropping the stored view breaks that link
    // for all fifteen clickable views.
    view2131755771.setOnClickListener(null);
    view2131755771 = null;
    view2131755773.setOnClickListener(null);
    view2131755773 = null;
    view2131755772.setOnClickListener(null);
    view2131755772 = null;
    view2131755775.setOnClickListener(null);
    view2131755775 = null;
    view2131755776.setOnClickListener(null);
    view2131755776 = null;
    view2131755777.setOnClickListener(null);
    view2131755777 = null;
    view2131755774.setOnClickListener(null);
    view2131755774 = null;
    view2131755778.setOnClickListener(null);
    view2131755778 = null;
    view2131755744.setOnClickListener(null);
    view2131755744 = null;
    view2131755755.setOnClickListener(null);
    view2131755755 = null;
    view2131755756.setOnClickListener(null);
    view2131755756 = null;
    view2131755757.setOnClickListener(null);
    view2131755757 = null;
    view2131755759.setOnClickListener(null);
    view2131755759 = null;
    view2131755779.setOnClickListener(null);
    view2131755779 = null;
    view2131755780.setOnClickListener(null);
    // After this line this object holds no views and no activity, and any later unbind call throws
    // at the null check.
    view2131755780 = null;
  }
}
