/*
 * Connects the fragment_my_goods views to MyGoodsFragment's fields and forwards clicks on eleven
 * of them to onViewOnClicked. The constructor looks up each view in source and stores it in the
 * target's field. For clickable views it also keeps the view here, so unbind can remove the
 * listener later. unbind nulls the target's view fields and detaches every click listener; a
 * second call throws.
 */
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class MyGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect an earlier unbind.
   */
  private MyGoodsFragment target;

  /**
   * Kept only so unbind can detach the click listener. ll_add_goods has no field on the fragment,
   * so viewLlAddGoods is the only reference to that view.
   */
  private View viewRbSysSort1;
  private View viewRbSysSort2;
  private View viewRbSysSort3;
  private View viewRbLeadSort1;
  private View viewRbLeadSort2;
  private View viewRbLeadSort3;
  private View viewRbStatus1;
  private View viewRbStatus2;
  private View viewRbStatus3;
  private View viewRbStatus4;
  private View viewLlAddGoods;

  @UiThread
  public MyGoodsFragment_ViewBinding(final MyGoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails at bind time instead of leaving a null field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // A view that is both a field and a click target is found once, then cast with a message that
    // names the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.rb_sys_sort_1, "field 'mRbSysSort1' and method 'onViewOnClicked'");
    target.mRbSysSort1 = Utils.castView(view, R.id.rb_sys_sort_1, "field 'mRbSysSort1'", RadioButton.class);
    viewRbSysSort1 = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread runs
    // its re-enable, so a burst of clicks in one pass reaches onViewOnClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sys_sort_2, "field 'mRbSysSort2' and method 'onViewOnClicked'");
    target.mRbSysSort2 = Utils.castView(view, R.id.rb_sys_sort_2, "field 'mRbSysSort2'", RadioButton.class);
    viewRbSysSort2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sys_sort_3, "field 'mRbSysSort3' and method 'onViewOnClicked'");
    target.mRbSysSort3 = Utils.castView(view, R.id.rb_sys_sort_3, "field 'mRbSysSort3'", RadioButton.class);
    viewRbSysSort3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lead_sort_1, "field 'mRbLeadSort1' and method 'onViewOnClicked'");
    target.mRbLeadSort1 = Utils.castView(view, R.id.rb_lead_sort_1, "field 'mRbLeadSort1'", RadioButton.class);
    viewRbLeadSort1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lead_sort_2, "field 'mRbLeadSort2' and method 'onViewOnClicked'");
    target.mRbLeadSort2 = Utils.castView(view, R.id.rb_lead_sort_2, "field 'mRbLeadSort2'", RadioButton.class);
    viewRbLeadSort2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lead_sort_3, "field 'mRbLeadSort3' and method 'onViewOnClicked'");
    target.mRbLeadSort3 = Utils.castView(view, R.id.rb_lead_sort_3, "field 'mRbLeadSort3'", RadioButton.class);
    viewRbLeadSort3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    // The radio groups are only shown or hidden by the tab listener, so they get no click
    // listener.
    target.mRgSysSort = Utils.findRequiredViewAsType(source, R.id.rg_sys_sort, "field 'mRgSysSort'", RadioGroup.class);
    target.mRgLeadSort = Utils.findRequiredViewAsType(source, R.id.rg_lead_sort, "field 'mRgLeadSort'", RadioGroup.class);
    target.mRgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'mRgStatus'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_status_1, "field 'mRbStatus1' and method 'onViewOnClicked'");
    target.mRbStatus1 = Utils.castView(view, R.id.rb_status_1, "field 'mRbStatus1'", RadioButton.class);
    viewRbStatus1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_status_2, "field 'mRbStatus2' and method 'onViewOnClicked'");
    target.mRbStatus2 = Utils.castView(view, R.id.rb_status_2, "field 'mRbStatus2'", RadioButton.class);
    viewRbStatus2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_status_3, "field 'mRbStatus3' and method 'onViewOnClicked'");
    target.mRbStatus3 = Utils.castView(view, R.id.rb_status_3, "field 'mRbStatus3'", RadioButton.class);
    viewRbStatus3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_status_4, "field 'mRbStatus4' and method 'onViewOnClicked'");
    target.mRbStatus4 = Utils.castView(view, R.id.rb_status_4, "field 'mRbStatus4'", RadioButton.class);
    viewRbStatus4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    // Bound only for its click, which reaches addGoods through onViewOnClicked.
    view = Utils.findRequiredView(source, R.id.ll_add_goods, "method 'onViewOnClicked'");
    viewLlAddGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind stops at the null check with
    // IllegalStateException.
    MyGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRbSysSort1 = null;
    target.mRbSysSort2 = null;
    target.mRbSysSort3 = null;
    target.mRbLeadSort1 = null;
    target.mRbLeadSort2 = null;
    target.mRbLeadSort3 = null;
    target.mRgSysSort = null;
    target.mRgLeadSort = null;
    target.mRgStatus = null;
    target.mRbStatus1 = null;
    target.mRbStatus2 = null;
    target.mRbStatus3 = null;
    target.mRbStatus4 = null;

    // Listeners are removed through the kept views rather than the target's fields, which were
    // just nulled; this also reaches ll_add_goods, which has no field.
    viewRbSysSort1.setOnClickListener(null);
    viewRbSysSort1 = null;
    viewRbSysSort2.setOnClickListener(null);
    viewRbSysSort2 = null;
    viewRbSysSort3.setOnClickListener(null);
    viewRbSysSort3 = null;
    viewRbLeadSort1.setOnClickListener(null);
    viewRbLeadSort1 = null;
    viewRbLeadSort2.setOnClickListener(null);
    viewRbLeadSort2 = null;
    viewRbLeadSort3.setOnClickListener(null);
    viewRbLeadSort3 = null;
    viewRbStatus1.setOnClickListener(null);
    viewRbStatus1 = null;
    viewRbStatus2.setOnClickListener(null);
    viewRbStatus2 = null;
    viewRbStatus3.setOnClickListener(null);
    viewRbStatus3 = null;
    viewRbStatus4.setOnClickListener(null);
    viewRbStatus4 = null;
    viewLlAddGoods.setOnClickListener(null);
    viewLlAddGoods = null;
  }
}
