/*
 * Connects the activity's annotated fields to views found under a root view, and sends clicks on
 * five views to onClickView. The one-argument constructor uses the window's decor view as the
 * root. Each lookup is required and fails if the id is missing or the view has the wrong type. The
 * clicked views are kept so that unbind can remove their listeners and clear every field, and a
 * second unbind throws.
 */
package com.android.leji.resellinggoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ReSellingGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private ReSellingGoodsActivity target;

  /**
   * Views holding click listeners are kept separately, because rlayout_* views have no field on
   * the activity.
   */
  private View viewPop;

  private View rlayoutType;

  private View rlayoutPrice;

  private View rlayoutSale;

  private View rlayoutAll;

  @UiThread
  public ReSellingGoodsActivity_ViewBinding(ReSellingGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReSellingGoodsActivity_ViewBinding(final ReSellingGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", PtrClassicFrameLayout.class);
    target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
    target.txt_all = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'txt_all'", TextView.class);
    target.txt_sale = Utils.findRequiredViewAsType(source, R.id.txt_sale, "field 'txt_sale'", TextView.class);
    target.rb_sys_sort_1 = Utils.findRequiredViewAsType(source, R.id.rb_sys_sort_1, "field 'rb_sys_sort_1'", TextView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.llayout_pd = Utils.findRequiredViewAsType(source, R.id.llayout_pd, "field 'llayout_pd'", LinearLayout.class);
    target.rl_sort_pd = Utils.findRequiredViewAsType(source, R.id.rl_sort_pd, "field 'rl_sort_pd'", RecyclerView.class);
    // view_pop is both a bound field and a click target, so it is stored on the activity and in
    // viewPop.
    view = Utils.findRequiredView(source, R.id.view_pop, "field 'view_pop' and method 'onClickView'");
    target.view_pop = view;
    viewPop = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to
    // onClickView, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_type, "method 'onClickView'");
    rlayoutType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_price, "method 'onClickView'");
    rlayoutPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_sale, "method 'onClickView'");
    rlayoutSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_all, "method 'onClickView'");
    rlayoutAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReSellingGoodsActivity target = this.target;
    // Guards against a double release: target is cleared at once, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlMain = null;
    target.mSwipeContainer = null;
    target.txt_type = null;
    target.txt_all = null;
    target.txt_sale = null;
    target.rb_sys_sort_1 = null;
    target.ll_no_data = null;
    target.llayout_pd = null;
    target.rl_sort_pd = null;
    target.view_pop = null;

    // Listeners are removed so the kept views no longer hold references to the activity.
    viewPop.setOnClickListener(null);
    viewPop = null;
    rlayoutType.setOnClickListener(null);
    rlayoutType = null;
    rlayoutPrice.setOnClickListener(null);
    rlayoutPrice = null;
    rlayoutSale.setOnClickListener(null);
    rlayoutSale = null;
    rlayoutAll.setOnClickListener(null);
    rlayoutAll = null;
  }
}
