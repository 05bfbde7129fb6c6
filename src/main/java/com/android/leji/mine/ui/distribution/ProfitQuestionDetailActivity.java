/*
 * Shows a fixed help screen: it only sets the activity_profit_question_detail layout and a toolbar
 * titled 收益问题详情 (profit question details).
 */
package com.android.leji.mine.ui.distribution;

import android.os.Bundle;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;

public class ProfitQuestionDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_profit_question_detail);
        initToolBar("收益问题详情");
    }
}
