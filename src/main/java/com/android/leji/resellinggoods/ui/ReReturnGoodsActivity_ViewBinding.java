/*
 * Connects `ReReturnGoodsActivity` to its layout. The constructor looks up five required views by
 * id and assigns them to the activity's fields, then routes clicks on the add and submit views to
 * `onViewClicked` through debouncing listeners. `unbind` reverses this, clearing fields and
 * listeners, and may run only once.
 */
package com.android.leji.resellinggoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.leji.R;

public class ReReturnGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by `unbind`; null here marks the bindings as already
     * cleared.
     */
    private ReReturnGoodsActivity target;

    /**
     * Kept so that `unbind` can detach the click listeners from these views.
     */
    private View ivAddView;
    private View btnSubmitView;

    @UiThread
    public ReReturnGoodsActivity_ViewBinding(ReReturnGoodsActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReReturnGoodsActivity_ViewBinding(final ReReturnGoodsActivity target, View source) {
        this.target = target;

        // `findRequiredViewAsType` fails if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'mSpinner'", AppCompatSpinner.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mEdtMsg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'mEdtMsg'", EditText.class);
        target.mLayoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'mLayoutPic'", LinearLayout.class);
        target.mRlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'mRlGoods'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        ivAddView = view;
        // Both views forward to the same handler, which switches on the clicked view's id; the
        // debouncing listener suppresses rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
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
        ReReturnGoodsActivity target = this.target;
        // A second `unbind` throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpinner = null;
        target.mTvAmount = null;
        target.mEdtMsg = null;
        target.mLayoutPic = null;
        target.mRlGoods = null;

        ivAddView.setOnClickListener(null);
        ivAddView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
