/*
 * Looks up the activity's list and pull-to-refresh container by id, from its window's decor view
 * or from a given root. Each view must exist and have the expected type. unbind clears both fields
 * and drops the target.
 */
package com.android.leji.resellinggoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ResellingHomeActivity_ViewBinding implements Unbinder {
    private ResellingHomeActivity target;

    @UiThread
    public ResellingHomeActivity_ViewBinding(ResellingHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResellingHomeActivity_ViewBinding(ResellingHomeActivity target, View source) {
        this.target = target;

        target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RecyclerView.class);
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeContainer'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResellingHomeActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlMain = null;
        target.mSwipeContainer = null;
    }
}
