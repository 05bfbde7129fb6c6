/*
 * Shows a new version number and its notes from intent extras. It returns RESULT_OK to the caller
 * when the update button is tapped and RESULT_CANCELED when the later button is tapped.
 */
package com.android.leji.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;

/**
 * 新版本提示: 显示版本号和更新内容, 点"立即更新"以 RESULT_OK 返回, 由调用方开始下载.
 */
public class UpdateActivity extends BaseActivity {

    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;
    @BindView(R.id.tv_update_content)
    TextView mTvUpdateContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_update);
        // Taps outside the window do not close it, so the user has to choose a button; the back
        // key still closes it with the default RESULT_CANCELED.
        setFinishOnTouchOutside(false);
        // Missing extras become empty text, so the version shows as just "V"; in the notes, "a;b;"
        // turns into "a;\nb;\n" and trim then removes the trailing newline.
        String content = getIntent().getStringExtra("update_content");
        String version = getIntent().getStringExtra("update_version");
        mTvVersionName.setText("V" + (version == null ? "" : version));
        // 每条更新内容单独一行
        mTvUpdateContent.setText(content == null ? "" : content.replace(";", ";\n").trim());
    }

    @OnClick({R.id.bt_update, R.id.bt_nexttime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_update:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.bt_nexttime:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }
}
