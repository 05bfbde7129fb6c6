/*
 * Shows one message's text in a selectable TextView, taken from the "content" extra that launch
 * sets.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

public class MessageInfoActivity extends BaseActivity {


    @BindView(R.id.tv_content)
    TextView mTvContent;
    private static String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_message_info);
        initToolBar("消息详情");
        // The extra overwrites the static field, so a null extra leaves the view empty and text
        // selection off.
        mContent = getIntent().getStringExtra("content");
        if (mContent != null) {
            mTvContent.setText(mContent);
            mTvContent.setTextIsSelectable(true);
        }
    }

    public static void launch(Context context, String content) {
        mContent = content;
        context.startActivity(new Intent(context, MessageInfoActivity.class).putExtra("content", content));
    }
}
