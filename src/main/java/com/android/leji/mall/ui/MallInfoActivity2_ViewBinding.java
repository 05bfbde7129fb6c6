/*
 * Binds the views of an activity's layout to that activity's fields and connects its clickable
 * views to a single click handler, in the ButterKnife binder style. The constructor looks up each
 * view by id under a root view and checks its type before assigning it. Each clickable view gets a
 * debounced listener that passes the clicked view to target.onViewOnClicked, and the binder keeps
 * its own reference to that view. unbind reverses all of this once: it clears the activity's
 * fields, removes every listener and drops the stored views, and a second call throws.
 */
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class MallInfoActivity2_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is also how a repeated unbind is
   * detected.
   */
  private MallInfoActivity2 target;

  /**
   * Each View field below holds one view that received a click listener, so unbind can detach
   * exactly those listeners later; views bound without a listener get no field here.
   */
  private View view2131755353;

  private View view2131755640;

  private View view2131755641;

  private View view2131755642;

  private View view2131755644;

  private View view2131755645;

  private View view2131755646;

  private View view2131755630;

  private View view2131755631;

  private View view2131755632;

  private View view2131755633;

  private View view2131755648;

  private View view2131755649;

  private View view2131755650;

  private View view2131755651;

  private View view2131755597;

  @UiThread
  public MallInfoActivity2_ViewBinding(MallInfoActivity2 target) {
    // Uses the window's decor view as the root for every lookup, so the content layout must
    // already be set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallInfoActivity2_ViewBinding(final MallInfoActivity2 target, View source) {
    // Stored before any lookup so unbind can reach the activity afterwards.
    this.target = target;

    // Reused as scratch for each clickable view: found first, then cast, stored and given its
    // listener.
    View view;
    // findRequiredView throws an IllegalStateException if the id is absent under source; the
    // description string naming the field and method only feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewOnClicked'");
    // castView checks the found view against the requested class and throws on a mismatch, so a
    // layout change of widget type fails here rather than later in the activity.
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131755353 = view;
    // Every listener in this constructor calls the same target method with the clicked view, so
    // onViewOnClicked must tell sources apart by that view, for example by its id; the debouncing
    // base class drops a further click that arrives before clicking is re-enabled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; these views get no click listener,
    // so no View field is kept for them.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The three system-sort entries are bound as TextView and share the one click handler with
    // everything else.
    view = Utils.findRequiredView(source, R.id.rb_sys_sort_1, "field 'mRbSysSort1' and method 'onViewOnClicked'");
    target.mRbSysSort1 = Utils.castView(view, R.id.rb_sys_sort_1, "field 'mRbSysSort1'", TextView.class);
    view2131755640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sys_sort_2, "field 'mRbSysSort2' and method 'onViewOnClicked'");
    target.mRbSysSort2 = Utils.castView(view, R.id.rb_sys_sort_2, "field 'mRbSysSort2'", TextView.class);
    view2131755641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sys_sort_3, "field 'mRbSysSort3' and method 'onViewOnClicked'");
    target.mRbSysSort3 = Utils.castView(view, R.id.rb_sys_sort_3, "field 'mRbSysSort3'", TextView.class);
    view2131755642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    // The lead-sort entries repeat the system-sort pattern under their own ids and fields.
    view = Utils.findRequiredView(source, R.id.rb_lead_sort_1, "field 'mRbLeadSort1' and method 'onViewOnClicked'");
    target.mRbLeadSort1 = Utils.castView(view, R.id.rb_lead_sort_1, "field 'mRbLeadSort1'", TextView.class);
    view2131755644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lead_sort_2, "field 'mRbLeadSort2' and method 'onViewOnClicked'");
    target.mRbLeadSort2 = Utils.castView(view, R.id.rb_lead_sort_2, "field 'mRbLeadSort2'", TextView.class);
    view2131755645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lead_sort_3, "field 'mRbLeadSort3' and method 'onViewOnClicked'");
    target.mRbLeadSort3 = Utils.castView(view, R.id.rb_lead_sort_3, "field 'mRbLeadSort3'", TextView.class);
    view2131755646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    // Both sort containers are bound as LinearLayout and only held for the activity's use; no
    // listener is attached to them.
    target.mRgSysSort = Utils.findRequiredViewAsType(source, R.id.rg_sys_sort, "field 'mRgSysSort'", LinearLayout.class);
    target.mRgLeadSort = Utils.findRequiredViewAsType(source, R.id.rg_lead_sort, "field 'mRgLeadSort'", LinearLayout.class);
    // Only the radio group itself is bound here; each of its buttons below gets its own click
    // listener rather than the group reporting checked changes.
    target.mRgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'mRgStatus'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_status_1, "field 'mRbStatus1' and method 'onViewOnClicked'");
    target.mRbStatus1 = Utils.castView(view, R.id.rb_status_1, "field 'mRbStatus1'", RadioButton.class);
    view2131755630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_status_2, "field 'mRbStatus2' and method 'onViewOnClicked'");
    target.mRbStatus2 = Utils.castView(view, R.id.rb_status_2, "field 'mRbStatus2'", RadioButton.class);
    view2131755631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_status_3, "field 'mRbStatus3' and method 'onViewOnClicked'");
    target.mRbStatus3 = Utils.castView(view, R.id.rb_status_3, "field 'mRbStatus3'", RadioButton.class);
    view2131755632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_status_4, "field 'mRbStatus4' and method 'onViewOnClicked'");
    target.mRbStatus4 = Utils.castView(view, R.id.rb_status_4, "field 'mRbStatus4'", RadioButton.class);
    view2131755633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    // mShowLayout and the f-suffixed status group repeat the status wiring under separate ids, and
    // both groups reach the same onViewOnClicked.
    target.mShowLayout = Utils.findRequiredViewAsType(source, R.id.layout_show, "field 'mShowLayout'", LinearLayout.class);
    target.mRgStatusf = Utils.findRequiredViewAsType(source, R.id.rg_statusf, "field 'mRgStatusf'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_status_1f, "field 'mRbStatus1f' and method 'onViewOnClicked'");
    target.mRbStatus1f = Utils.castView(view, R.id.rb_status_1f, "field 'mRbStatus1f'", RadioButton.class);
    view2131755648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_status_2f, "field 'mRbStatus2f' and method 'onViewOnClicked'");
    target.mRbStatus2f = Utils.castView(view, R.id.rb_status_2f, "field 'mRbStatus2f'", RadioButton.class);
    view2131755649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_status_3f, "field 'mRbStatus3f' and method 'onViewOnClicked'");
    target.mRbStatus3f = Utils.castView(view, R.id.rb_status_3f, "field 'mRbStatus3f'", RadioButton.class);
    view2131755650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_status_4f, "field 'mRbStatus4f' and method 'onViewOnClicked'");
    target.mRbStatus4f = Utils.castView(view, R.id.rb_status_4f, "field 'mRbStatus4f'", RadioButton.class);
    view2131755651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClicked(p0);
      }
    });
    // Last clickable view; after this line every field unbind clears has been assigned, unless an
    // earlier lookup threw.
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'mTvAddGoods' and method 'onViewOnClicked'");
    target.mTvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'mTvAddGoods'", TextView.class);
    view2131755597 = view;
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
    // Reads the target into a local so the field can be cleared while the fields below are still
    // reachable.
    final MallInfoActivity2 target = this.target;
    if (target == null) {
      // Thrown on any call after the first, because the first call left target null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else so a later unbind hits the check above even if this call does
    // not finish.
    this.target = null;

    // Dropping these references lets the activity stop holding its layout's views after unbinding.
    target.mTvRight = null;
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
    target.mShowLayout = null;
    target.mRgStatusf = null;
    target.mRbStatus1f = null;
    target.mRbStatus2f = null;
    target.mRbStatus3f = null;
    target.mRbStatus4f = null;
    target.mTvAddGoods = null;

    // Each listener captures target, so a view kept alive elsewhere would otherwise keep the
    // activity alive through it; every listener set in the constructor is removed here before its
    // stored view is dropped.
    view2131755353.setOnClickListener(null);
    view2131755353 = null;
    view2131755640.setOnClickListener(null);
    view2131755640 = null;
    view2131755641.setOnClickListener(null);
    view2131755641 = null;
    view2131755642.setOnClickListener(null);
    view2131755642 = null;
    view2131755644.setOnClickListener(null);
    view2131755644 = null;
    view2131755645.setOnClickListener(null);
    view2131755645 = null;
    view2131755646.setOnClickListener(null);
    view2131755646 = null;
    view2131755630.setOnClickListener(null);
    view2131755630 = null;
    view2131755631.setOnClickListener(null);
    view2131755631 = null;
    view2131755632.setOnClickListener(null);
    view2131755632 = null;
    view2131755633.setOnClickListener(null);
    view2131755633 = null;
    view2131755648.setOnClickListener(null);
    view2131755648 = null;
    view2131755649.setOnClickListener(null);
    view2131755649 = null;
    view2131755650.setOnClickListener(null);
    view2131755650 = null;
    view2131755651.setOnClickListener(null);
    view2131755651 = null;
    view2131755597.setOnClickListener(null);
    view2131755597 = null;
  }
}
