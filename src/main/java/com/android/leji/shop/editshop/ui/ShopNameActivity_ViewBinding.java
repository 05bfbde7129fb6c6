/*
 * Butter Knife Unbinder for ShopNameActivity. The one-argument constructor binds against the
 * window's decor view. The two-argument one finds edt_name and btn_submit in source and assigns
 * them to the activity's fields, and findRequiredViewAsType throws if a view is missing or has
 * another type. unbind nulls those fields.
 */
package com.android.leji.shop.editshop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;

public class ShopNameActivity_ViewBinding implements Unbinder {
    private ShopNameActivity target;

    @UiThread
    public ShopNameActivity_ViewBinding(ShopNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopNameActivity_ViewBinding(ShopNameActivity target, View source) {
        this.target = target;

        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopNameActivity target = this.target;
        // Bindings can be cleared only once; a second unbind throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtName = null;
        target.mBtnSubmit = null;
    }
}
