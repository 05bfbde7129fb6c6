/*
 * Connects OrdersManageFragment_o's view fields to views found by id under the given source view,
 * and sends clicks on the four state layouts to onViewClicked. The four clickable views are kept
 * in fields so that unbind can remove their listeners and clear every field again. unbind must run
 * only once.
 */
package com.android.leji.shop.orders.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.common.widget.JPtrClassicFrameLayout;
import com.android.leji.R;

public class OrdersManageFragment_o_ViewBinding implements Unbinder {
  private OrdersManageFragment_o target;

  /**
   * view2131756608, view2131756611, view2131756614 and view2131756617 hold state_layout1 to
   * state_layout4 in that order, so unbind can detach their listeners.
   */
  private View view2131756608;

  private View view2131756611;

  private View view2131756614;

  private View view2131756617;

  @UiThread
  public OrdersManageFragment_o_ViewBinding(final OrdersManageFragment_o target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing from the layout or has the wrong type, so
    // these lookups require every id in fragment_orders_manage.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'mTvCount1'", TextView.class);
    target.mTvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'mTvState1'", TextView.class);
    target.mTvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'mTvCount2'", TextView.class);
    target.mTvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'mTvState2'", TextView.class);
    target.mTvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count3, "field 'mTvCount3'", TextView.class);
    target.mTvState3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'mTvState3'", TextView.class);
    target.mTvCount4 = Utils.findRequiredViewAsType(source, R.id.tv_count4, "field 'mTvCount4'", TextView.class);
    target.mTvState4 = Utils.findRequiredViewAsType(source, R.id.tv_state4, "field 'mTvState4'", TextView.class);
    target.mJPtFresh = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mJPtFresh'", JPtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.state_layout1, "method 'onViewClicked'");
    view2131756608 = view;
    // DebouncingOnClickListener guards against rapid repeated taps before calling the fragment's
    // handler with the clicked view; onViewClicked then switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_layout2, "method 'onViewClicked'");
    view2131756611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_layout3, "method 'onViewClicked'");
    view2131756614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.state_layout4, "method 'onViewClicked'");
    view2131756617 = view;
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
    OrdersManageFragment_o target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlContainer = null;
    target.mTvCount1 = null;
    target.mTvState1 = null;
    target.mTvCount2 = null;
    target.mTvState2 = null;
    target.mTvCount3 = null;
    target.mTvState3 = null;
    target.mTvCount4 = null;
    target.mTvState4 = null;
    target.mJPtFresh = null;

    // Removes the listeners so the detached views no longer hold references to the fragment
    // through their callbacks.
    view2131756608.setOnClickListener(null);
    view2131756608 = null;
    view2131756611.setOnClickListener(null);
    view2131756611 = null;
    view2131756614.setOnClickListener(null);
    view2131756614 = null;
    view2131756617.setOnClickListener(null);
    view2131756617 = null;
  }
}
