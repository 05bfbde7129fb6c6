/*
 * Shows a centred dialog with a supplied message and two buttons, and reports the user's choice to
 * a registered callback. The constructor only stores the Activity and the text. onCreate inflates
 * the layout, binds the views through ButterKnife and sizes the window to 80% of the display
 * width. Tapping either button calls the matching callback method and then cancels the dialog, so
 * a listener must be set before the dialog is shown.
 */
package com.android.leji.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.leji.R;

public class HinDialog extends Dialog
{
    @BindView(R.id.text_content)
    TextView mTvContent;
    public ListenerInterface listenerInterface;
    private Activity mActivity;
    private String content;

    public void setListenerInterface(ListenerInterface listenerInterface)
    {
        this.listenerInterface = listenerInterface;
    }

    public HinDialog(@NonNull Context context, int themeResId, String content)
    {
        super(context, themeResId);
        // The cast requires the context to be an Activity, whose window manager later supplies the
        // display width.
        mActivity = (Activity) context;
        this.content = content;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_trans_dialog);
        // Binding has to follow setContentView, or mTvContent would not be found before its text
        // is set.
        ButterKnife.bind(this);
        mTvContent.setText(content);
        WindowManager m = mActivity.getWindowManager();
        Display d = m.getDefaultDisplay();
        //获取屏幕解析度
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // For example, a 1080-pixel-wide display gives a dialog 864 pixels wide, and the int cast
        // drops any fraction.
        p.width = (int) (d.getWidth() * 0.8);   // 宽度设置为屏幕的0.8
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(p);
    }

    @OnClick({R.id.bt_no, R.id.bt_yes})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.bt_no:
                // The callback runs before cancel(), so the dialog is still showing while the
                // listener reacts.
                listenerInterface.cancel();
                cancel();
                break;
            case R.id.bt_yes:
                listenerInterface.confirm();
                cancel();
                break;
        }
    }

    public interface ListenerInterface
    {
        void cancel();
        void confirm();
    }
}
