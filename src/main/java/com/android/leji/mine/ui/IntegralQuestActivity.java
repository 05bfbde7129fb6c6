/*
 * Shows the voucher help page; tapping its bottom layout opens an in-app chat with a customer
 * service contact.
 */
package com.android.leji.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;

/**
 * 代金券问题详情
 */
public class IntegralQuestActivity extends BaseActivity{


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_integralquest);
        initToolBar("代金券问题详情");

    }

    @OnClick({R.id.rlayout_bottom})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rlayout_bottom:
                comment();
                break;
        }
    }

    /**
     * Builds the contact from a name and 0, asks the application's static IM kit for the chat
     * activity intent and starts it; MyApp.mIMKit must be set before this runs.
     */
    private void comment() {
        EServiceContact contact = new EServiceContact("示例客服", 0);
        Intent intent1 =  MyApp.mIMKit.getChattingActivityIntent(contact);
        startActivity(intent1);

    }
}
