/*
 * Shows a fixed help page about ant values, with one bottom action that opens a customer-service
 * chat. The chat intent comes from the instant-messaging kit held in MyApp.mIMKit, which must be
 * set before the bottom view is tapped. A new contact is built on every tap.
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

public class AntQuestActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_antquest);
        initToolBar("蚂蚁值问题详情");
    }

    @OnClick(R.id.rlayout_bottom)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_bottom:
                comment();
                break;
        }
    }

    // opens a chat with the customer service account
    private void comment() {
        EServiceContact contact = new EServiceContact("乐迹管家", 0);
        Intent intent = MyApp.mIMKit.getChattingActivityIntent(contact);
        startActivity(intent);
    }
}
