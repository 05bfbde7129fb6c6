/*
 * Connects a MallInfoActivity3 to the views in its layout. The constructor finds each required
 * view by id and stores it in the activity's fields. It gives the right-side text view and every
 * radio button a debounced click listener that calls the activity's onViewOnClicked. The tab
 * layout, view pager and the three radio groups are only assigned to fields, with no listener.
 * unbind undoes this once: it nulls the activity's fields, removes the listeners it added and
 * drops its own view references, and any later call throws IllegalStateException.
 */
package com.android.leji.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class MallInfoActivity3_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value here is how unbind knows the bindings
     * were already cleared.
     */
    private MallInfoActivity3 target;

    /**
     * Only views that received a click listener are kept here, so that unbind can detach that
     * listener later. Views bound without a listener have no field in this class.
     */
    private View tvRightView;
    private View rbSysSort1View;
    private View rbSysSort2View;
    private View rbSysSort3View;
    private View rbLeadSort1View;
    private View rbLeadSort2View;
    private View rbLeadSort3View;
    private View rbStatus1View;
    private View rbStatus2View;
    private View rbStatus3View;
    private View rbStatus4View;

    @UiThread
    public MallInfoActivity3_ViewBinding(MallInfoActivity3 target) {
        // Searches from the window's decor view, so the activity must already have set its content
        // view. Otherwise the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallInfoActivity3_ViewBinding(MallInfoActivity3 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the tree, and castView throws if the view is
        // not a TextView. The description string only labels the field and method in that error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewOnClicked'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        tvRightView = view;
        // The debouncing listener collapses rapid repeated taps into a single doClick, so
        // onViewOnClicked is not called several times for one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every clickable view here shares this one handler, so onViewOnClicked has to
                // tell the views apart by the view it receives.
                target.onViewOnClicked(view);
            }
        });
        // The tab layout and view pager get no listener, so no extra reference is kept for them.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.rb_sys_sort_1, "field 'mRbSysSort1' and method 'onViewOnClicked'");
        target.mRbSysSort1 = Utils.castView(view, R.id.rb_sys_sort_1, "field 'mRbSysSort1'", RadioButton.class);
        rbSysSort1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewOnClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_sys_sort_2, "field 'mRbSysSort2' and method 'onViewOnClicked'");
        target.mRbSysSort2 = Utils.castView(view, R.id.rb_sys_sort_2, "field 'mRbSysSort2'", RadioButton.class);
        rbSysSort2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewOnClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_sys_sort_3, "field 'mRbSysSort3' and method 'onViewOnClicked'");
        target.mRbSysSort3 = Utils.castView(view, R.id.rb_sys_sort_3, "field 'mRbSysSort3'", RadioButton.class);
        rbSysSort3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewOnClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_lead_sort_1, "field 'mRbLeadSort1' and method 'onViewOnClicked'");
        target.mRbLeadSort1 = Utils.castView(view, R.id.rb_lead_sort_1, "field 'mRbLeadSort1'", RadioButton.class);
        rbLeadSort1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewOnClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_lead_sort_2, "field 'mRbLeadSort2' and method 'onViewOnClicked'");
        target.mRbLeadSort2 = Utils.castView(view, R.id.rb_lead_sort_2, "field 'mRbLeadSort2'", RadioButton.class);
        rbLeadSort2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewOnClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_lead_sort_3, "field 'mRbLeadSort3' and method 'onViewOnClicked'");
        target.mRbLeadSort3 = Utils.castView(view, R.id.rb_lead_sort_3, "field 'mRbLeadSort3'", RadioButton.class);
        rbLeadSort3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewOnClicked(view);
            }
        });
        // The three radio groups are bound only as fields. Their checked-state changes are not
        // observed here; selection reaches the activity only through the buttons' click handler.
        target.mRgSysSort = Utils.findRequiredViewAsType(source, R.id.rg_sys_sort, "field 'mRgSysSort'", RadioGroup.class);
        target.mRgLeadSort = Utils.findRequiredViewAsType(source, R.id.rg_lead_sort, "field 'mRgLeadSort'", RadioGroup.class);
        target.mRgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'mRgStatus'", RadioGroup.class);
        // The four status buttons follow the same pattern as the sort buttons: required lookup,
        // cast, kept reference and shared click handler.
        view = Utils.findRequiredView(source, R.id.rb_status_1, "field 'mRbStatus1' and method 'onViewOnClicked'");
        target.mRbStatus1 = Utils.castView(view, R.id.rb_status_1, "field 'mRbStatus1'", RadioButton.class);
        rbStatus1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewOnClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_status_2, "field 'mRbStatus2' and method 'onViewOnClicked'");
        target.mRbStatus2 = Utils.castView(view, R.id.rb_status_2, "field 'mRbStatus2'", RadioButton.class);
        rbStatus2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewOnClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_status_3, "field 'mRbStatus3' and method 'onViewOnClicked'");
        target.mRbStatus3 = Utils.castView(view, R.id.rb_status_3, "field 'mRbStatus3'", RadioButton.class);
        rbStatus3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewOnClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_status_4, "field 'mRbStatus4' and method 'onViewOnClicked'");
        target.mRbStatus4 = Utils.castView(view, R.id.rb_status_4, "field 'mRbStatus4'", RadioButton.class);
        rbStatus4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewOnClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MallInfoActivity3 target = this.target;
        // A second call, or a call after a failed construction that never set target, stops here
        // with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are touched, so any later call to unbind fails at
        // the guard above.
        this.target = null;

        // After these assignments the activity must not use any of these view fields, because each
        // one is null.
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

        // These references cannot be null here, because the constructor throws before completing
        // if any lookup fails. Detaching the listener stops a later click from reaching the
        // activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        rbSysSort1View.setOnClickListener(null);
        rbSysSort1View = null;
        rbSysSort2View.setOnClickListener(null);
        rbSysSort2View = null;
        rbSysSort3View.setOnClickListener(null);
        rbSysSort3View = null;
        rbLeadSort1View.setOnClickListener(null);
        rbLeadSort1View = null;
        rbLeadSort2View.setOnClickListener(null);
        rbLeadSort2View = null;
        rbLeadSort3View.setOnClickListener(null);
        rbLeadSort3View = null;
        rbStatus1View.setOnClickListener(null);
        rbStatus1View = null;
        rbStatus2View.setOnClickListener(null);
        rbStatus2View = null;
        rbStatus3View.setOnClickListener(null);
        rbStatus3View = null;
        rbStatus4View.setOnClickListener(null);
        rbStatus4View = null;
    }
}
