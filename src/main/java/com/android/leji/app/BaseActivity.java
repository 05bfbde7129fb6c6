/*
 * Gives every screen a common base. onCreate records the context and the class name, bind sets the
 * layout and binds the ButterKnife views, and initToolBar wires the shared back button and title.
 * Helper methods start other screens or the login screen. A single loading dialog is tracked in
 * mDialog: each preLoad dismisses the previous one before showing a new one, and postLoad or
 * onDestroy dismisses it.
 */
package com.android.leji.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.common.JView;
import com.android.leji.R;
import com.android.leji.mine.ui.LoginActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import qiu.niorgai.StatusBarCompat;

public class BaseActivity extends RxAppCompatActivity {

    private Unbinder mUnbinder;

    private Dialog mDialog;

    protected Context mContext;

    protected String mTag;

    protected final static String EXTRA_STR_ID = "id";

    /**
     * goLogin passes this request code, so results from the login screen come back with it. 0x1000
     * is 4096, which fits in the 16 bits FragmentActivity allows for request codes.
     */
    public final static int REQUEST_CODE_LOGIN = 0x1000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mTag = this.getClass().getSimpleName();

    }

    public static void launch(Context context, Class<? extends Activity> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    public static void launch(Context context, Class<? extends Activity> clazz, String id) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(EXTRA_STR_ID, id);
        context.startActivity(intent);
    }
    /**
     * Call after bind, because both views are looked up in the current layout. If the layout lacks
     * either view, that step is skipped without error.
     */
    protected void initToolBar(String title) {
        initToolBar(title, true);
    }
    protected void initToolBar(String title, boolean canBack) {
        TextView tvLeft = (TextView) findViewById(R.id.tv_left);
        if (tvLeft != null) {
            if (canBack) {
                JView.visible(tvLeft);
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else {
                JView.gone(tvLeft);
            }
        }
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * The Unbinder is kept so onDestroy can release the bound views. The status bar is made
     * translucent only after the content view exists.
     */
    protected void bind(@LayoutRes int res) {
        setContentView(res);
        mUnbinder = ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this, true);
    }


    @Override
    protected void onDestroy() {
        // Dismisses any loading dialog still showing before the activity goes away, so its window
        // is not left attached to a destroyed activity.
        postLoad();
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    protected void goLogin(){
        if(mContext != null){
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

    protected void start(Class<? extends Activity> clazz) {
        Intent intent = new Intent(mContext, clazz);
        startActivity(intent);
    }
    protected void start(Intent intent) {
        startActivity(intent);
    }

    protected void startForResult(Class<? extends Activity> clazz,int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        startActivityForResult(intent, requestCode);
    }
    protected void startForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * All preLoad overloads end in the four-argument version. With no arguments it uses this
     * activity, the default message and a cancelable dialog; preLoad(false) keeps the default
     * message but blocks cancelling.
     */
    protected void preLoad() {
        preLoad(mContext);
    }

    protected void preLoad(boolean cancel){
        preLoad(mContext, null, cancel);
    }

    protected void preLoad(String content){
        preLoad(mContext, null, content, true);
    }

    private void preLoad(Context context) {
        preLoad(context, null, true);
    }

    protected void preLoad(Context context, Dialog dialog, boolean cancel) {
        preLoad(context, dialog, "加载中,请稍后...", cancel);
    }

    protected void preLoad(Context context, Dialog dialog, String content, boolean cancel) {
        postLoad();
        if (dialog == null) {
            // With no dialog supplied, shows a ProgressDialog with no title, the given message,
            // indeterminate set to false and cancelable as requested. A supplied dialog is shown
            // as it is and tracked the same way.
            mDialog = ProgressDialog.show(context, null, content, false, cancel);
        } else {
            mDialog = dialog;
            mDialog.show();
        }
    }

    /**
     * Does nothing when no dialog has been shown or the current one is already dismissed. mDialog
     * keeps its reference either way.
     */
    protected void postLoad() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
