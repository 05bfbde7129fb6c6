/*
 * Binds the RecyclerView and no-data panel of PackageListActivity and clears them on unbind.
 * Binding may start from the activity alone or from an explicit root view.
 */
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class PackageListActivity_ViewBinding implements Unbinder {

    private PackageListActivity target;

    @UiThread
    public PackageListActivity_ViewBinding(PackageListActivity target) {
        // With only the activity given, the window's decor view serves as the root, so any view in
        // the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PackageListActivity_ViewBinding(PackageListActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view class makes the lookup fail at bind time, not on first use.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PackageListActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.ll_no_data = null;
    }
}
