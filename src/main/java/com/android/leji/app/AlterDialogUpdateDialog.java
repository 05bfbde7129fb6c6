/*
 * Shows an app update prompt. The constructor inflates the layout, binds the views through
 * ButterKnife, and fills in the version label and the release notes. The owner then registers an
 * UpdateInterface so that the update button can hand control back, while the later-time button
 * only cancels the dialog.
 */
package com.android.leji.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.leji.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AlterDialogUpdateDialog extends Dialog {
    private Activity mActivity;
    @BindView(R.id.bt_layout)
    AutoLinearLayout mBtLayout;
    @BindView(R.id.bt_update)
    TextView mBtUpdate;
    @BindView(R.id.tv_update_content)
    TextView mTvConetent;
    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;
    @BindView(R.id.img_bg)
    ImageView mImg;
    @BindView(R.id.auto_layout)
    RelativeLayout mLayout;
    private String content;
    private String versionName;

    public UpdateInterface mInterface;

    public void setmInterface(UpdateInterface mInterface) {
        this.mInterface = mInterface;
    }

    /**
     * Casts the context to Activity, so passing any other kind of Context throws
     * ClassCastException. Both strings are stored before initLayout runs because initLayout reads
     * them.
     */
    public AlterDialogUpdateDialog(Context context, String content, String versionName) {
        super(context, R.style.Custom_Progress);
        mActivity = (Activity) context;
        this.content = content;
        this.versionName = versionName;
        initLayout();
    }

    /**
     * Leaves content and versionName null, so initLayout shows no release notes.
     */
    public AlterDialogUpdateDialog(Context context, int theme) {
        super(context, R.style.Custom_Progress);
        initLayout();
    }

    private void initLayout() {
        setContentView(R.layout.download_apk_dialog);
        // The binding searches the window's decor view and throws when a required view is missing,
        // so the content view has to be set first.
        ButterKnife.bind(this);
        // The back key can still dismiss the dialog, but a tap outside it cannot.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        // 每条更新内容单独一行
        String[] strs = content == null ? new String[0] : content.split(";");
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < strs.length; i++) {
            if (i == strs.length - 1) {
                stringBuffer.append(strs[i] + ";");
            } else {
                stringBuffer.append(strs[i] + ";\n");
            }
        }
        mTvConetent.setText(stringBuffer.toString());
        mTvVersionName.setText("V" + versionName);
        mLayout.setBackgroundResource(R.drawable.update_dialog_bg);
    }

    @OnClick({R.id.bt_update,R.id.bt_nexttime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_update:
                // mInterface is set only through setmInterface, so that method must be called
                // before the user can press update, or this line throws NullPointerException.
                mInterface.backGroundUpdate();
                break;
            case R.id.bt_nexttime:
                this.cancel();
                break;
        }

    }

    public interface UpdateInterface {
        void backGroundUpdate();
    }
}
