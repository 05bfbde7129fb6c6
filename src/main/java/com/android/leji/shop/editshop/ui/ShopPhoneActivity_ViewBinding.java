/*
 * Butter Knife Unbinder for ShopPhoneActivity. The one-argument constructor binds against the
 * window's decor view. The two-argument one finds edt_phone and btn_submit in source and sets the
 * activity's fields, throwing if a view is missing or has another type. unbind nulls those fields.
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

public class ShopPhoneActivity_ViewBinding implements Unbinder {
    private ShopPhoneActivity target;

    @UiThread
    public ShopPhoneActivity_ViewBinding(ShopPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopPhoneActivity_ViewBinding(ShopPhoneActivity target, View source) {
        this.target = target;

        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPhoneActivity target = this.target;
        // A second unbind throws because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtPhone = null;
        target.mBtnSubmit = null;
    }
}
