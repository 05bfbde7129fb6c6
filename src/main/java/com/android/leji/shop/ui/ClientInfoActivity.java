/*
 * Displays a customer's name, phone and membership grade, passed in as string extras by launch;
 * ClientDetailActivity supplies them from its loaded profile.
 */
package com.android.leji.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JString;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;

/**
 * 描    述: 客户详情页 客户信息
 */

public class ClientInfoActivity extends BaseActivity {
    private String mName;
    private String mPhone;
    private String mMember;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_member)
    TextView mTvMember;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_clientinfo);
        initToolBar("客户信息");

        // Any of these may be null if the extra was not put, which the blank checks below handle.
        mName = getIntent().getStringExtra("name");
        mPhone = getIntent().getStringExtra("phone");
        mMember = getIntent().getStringExtra("member");

        // Blank or missing values leave the layout's own text in place rather than clearing it.
        if (!JString.isBlank(mName)) {
            mTvName.setText(mName);
        }
        if(!JString.isBlank(mPhone)) {
            mTvPhone.setText(mPhone);
        }
        if(!JString.isBlank(mMember)) {
            mTvMember.setText(mMember);
        }
    }

    /**
     * The extra keys written here must match those read in onCreate: "name", "phone" and "member".
     */
    public static void launch(Context context,String name, String phone, String member) {
        Intent intent = new Intent(context, ClientInfoActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone",phone);
        intent.putExtra("member",member);
        context.startActivity(intent);
    }
}
