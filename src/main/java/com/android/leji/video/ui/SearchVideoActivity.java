/*
 * Lets the user type a keyword and opens VideoSearchResultActivity with it, either from the
 * keyboard's search action or from tv_right; tv_left closes the screen. Empty or blank input shows
 * a toast and opens nothing.
 */
package com.android.leji.video.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;

/**
 * 视频搜索: 输入关键词, 打开视频搜索结果页.
 */
public class SearchVideoActivity extends BaseActivity {

    @BindView(R.id.edt_search)
    EditText mEdtSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hint and the editor listener below use mEdtSearch, so they must come after bind has
        // filled it.
        bind(R.layout.activity_search_input);
        mEdtSearch.setHint("搜索视频");
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true marks the search action as handled; other actions return false,
                // so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                search();
                break;
        }
    }

    private void search() {
        // The text is trimmed first, so "  " counts as empty and " shoes " is sent as "shoes".
        String keyword = mEdtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            JToast.show("搜索关键词不能为空");
            return;
        }
        VideoSearchResultActivity.launch(mContext, keyword);
    }

    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, SearchVideoActivity.class));
    }
}
