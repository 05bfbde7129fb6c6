/*
 * Binds the views of an add-red-package screen to fields on an AddRedPackageSpreadActivity and
 * routes clicks on three of them to that activity. The constructor looks up each view by id under
 * a root view, casts it to the field's type and assigns it. Three clickable views are also kept
 * here, so that unbind can later clear all bound fields and remove those views' listeners. The
 * constructor must run before the activity reads any bound field, and unbind may run only once.
 */
package com.android.leji.shop.spread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;
import com.android.leji.views.AddRecyclerView;

public class AddRedPackageSpreadActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which also marks the binding as
     * cleared.
     */
    private AddRedPackageSpreadActivity target;

    /**
     * These three views are kept only so unbind can remove the click listeners that the
     * constructor sets on them.
     */
    private View view2131755353;
    private View view2131755245;
    private View view2131755246;

    @UiThread
    public AddRedPackageSpreadActivity_ViewBinding(AddRedPackageSpreadActivity target) {
        // With no root given, the activity window's decor view is used, so every id is searched
        // across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRedPackageSpreadActivity_ViewBinding(final AddRedPackageSpreadActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is missing under source, and the
        // quoted text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        view2131755353 = view;
        // The debouncing listener drops quick repeat clicks; all three clickable views call the
        // same onViewClicked, so the activity must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        view2131755245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        view2131755246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'mEdtDesc'", EditText.class);
        target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'mEdtTitle'", EditText.class);
        target.mEdtShareDesc = Utils.findRequiredViewAsType(source, R.id.edt_share_desc, "field 'mEdtShareDesc'", EditText.class);
        target.mAddView = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'mAddView'", AddRecyclerView.class);
        // Bound as a plain View, so no cast or type check is done for this field.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mLlJoinLayout = Utils.findRequiredViewAsType(source, R.id.ll_join_num_layout, "field 'mLlJoinLayout'", LinearLayout.class);
        target.mEdtJoinNum = Utils.findRequiredViewAsType(source, R.id.edt_join_num, "field 'mEdtJoinNum'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddRedPackageSpreadActivity target = this.target;
        // A second unbind call fails here instead of running on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are reset, so a later unbind call hits the check
        // above.
        this.target = null;

        target.mTvRight = null;
        target.mEdtName = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mEdtDesc = null;
        target.mEdtTitle = null;
        target.mEdtShareDesc = null;
        target.mAddView = null;
        target.mViewLine = null;
        target.mLlJoinLayout = null;
        target.mEdtJoinNum = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        view2131755353.setOnClickListener(null);
        view2131755353 = null;
        view2131755245.setOnClickListener(null);
        view2131755245 = null;
        view2131755246.setOnClickListener(null);
        view2131755246 = null;
    }
}
