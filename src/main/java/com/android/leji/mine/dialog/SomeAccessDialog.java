/*
 * Shows a centred dialog with a supplied message and cancel and confirm buttons. onCreate sets the
 * layout and binds the views, then initView fills in the text and sizes the window to 80% of the
 * display width. Cancel closes the dialog directly. Confirm only notifies the registered listener
 * and leaves the dialog open, so the listener decides whether to close it.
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

public class SomeAccessDialog extends Dialog
{
    private Activity mActivity;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private String content;

    public void setMyListenerInterface(MyListenerInterface myListenerInterface)
    {
        this.myListenerInterface = myListenerInterface;
    }

    /**
     * Must be set through setMyListenerInterface before confirm is tapped, because onClick calls
     * it directly.
     */
    private MyListenerInterface myListenerInterface;

    public SomeAccessDialog(@NonNull Context context, int themeResId, String content)
    {
        super(context, themeResId);
        // The context must be an Activity, since its window manager supplies the display width.
        mActivity = (Activity) context;
        this.content = content;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.some_access_dialog);
        ButterKnife.bind(this);
        // initView relies on the binding above having filled mTvContent.
        initView();
    }

    private void initView()
    {
        mTvContent.setText(content);
        WindowManager m = mActivity.getWindowManager();
        Display d = m.getDefaultDisplay();
        //获取屏幕解析度
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // A 720-pixel-wide display gives a 576-pixel dialog.
        p.width = (int) (d.getWidth() * 0.8);   // 宽度设置为屏幕的0.8
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(p);
    }

    @OnClick({R.id.bt_cancel,R.id.bt_confirm})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.bt_cancel:
                cancel();
                break;
            case R.id.bt_confirm:
                // Unlike the cancel branch, this one does not close the dialog.
                myListenerInterface.confirm();
                break;
        }
    }

    public interface MyListenerInterface
    {
        void confirm();
    }
}
