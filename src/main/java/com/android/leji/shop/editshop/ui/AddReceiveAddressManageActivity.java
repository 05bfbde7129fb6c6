/*
 * Reuses the parent activity's whole address form and only replaces the toolbar title, once the
 * parent's onCreate has run.
 */
package com.android.leji.shop.editshop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.leji.mall.ui.AddAddressActivity;

/**
 * 新增退货地址: the address form of AddAddressActivity, reached from the return-address screens.
 */
public class AddReceiveAddressManageActivity extends AddAddressActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar("新增退货地址");
    }

    /**
     * Starts the screen with a plain intent, with no extras and no request for a result.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, AddReceiveAddressManageActivity.class));
    }
}
