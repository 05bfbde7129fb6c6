/*
 * Base activity built on RxAppCompatActivity, giving subclasses AppCompat and RxLifecycle support.
 * onCreate records the context and tag, bind attaches the layout and ButterKnife views with a
 * translucent status bar, onDestroy unbinds, and helpers start activities or the login screen.
 * Every preLoad overload reaches the four-argument version, which keeps one loading dialog in
 * mDialog and closes the previous one first; postLoad hides it. It has no toolbar helper.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.leji.mine.ui.LoginActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import qiu.niorgai.StatusBarCompat;

public class NewBaseActivity extends RxAppCompatActivity {
    public static final int REQUEST_CODE_LOGIN = 0x1000;
    protected static final String EXTRA_STR_ID = "id";

    private Unbinder mUnbinder;
    protected String mTag;
    protected Context mContext;
    private Dialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mTag = this.getClass().getSimpleName();
    }

    public static void launch(Context context, Class<? extends Activity> zlass) {
        context.startActivity(new Intent(context, zlass));
    }

    /**
     * The started activity reads the id back under EXTRA_STR_ID.
     */
    public static void launch(Context context, Class<? extends Activity> zlass, String id) {
        Intent intent = new Intent(context, zlass);
        intent.putExtra(EXTRA_STR_ID, id);
        context.startActivity(intent);
    }


    /**
     * Call after onCreate; the Unbinder is released in onDestroy, which skips it if bind never
     * ran.
     */
    protected void bind(@LayoutRes int layoutResID) {
        this.setContentView(layoutResID);
        mUnbinder = ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this, true);
    }

    @Override
    protected void onDestroy() {
        postLoad();
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    protected void goLogin() {
        if (mContext != null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

    protected void start(Class<? extends Activity> tclass){
        Intent intent=new Intent(mContext,tclass);
        startActivity(intent);
    }

    protected void start(Intent intent){
        startActivity(intent);
    }

    protected void startForResult(Class<? extends Activity> tclass,int requestCode){
        Intent intent=new Intent(mContext,tclass);
        startActivityForResult(intent,requestCode);
    }

    protected void startForResult(Intent intent,int requestCode){
        startActivityForResult(intent,requestCode);
    }

    protected void preLoad() {
        preLoad(mContext);
    }

    protected void preLoad(boolean cancelable) {
        preLoad(mContext, null, cancelable);
    }

    protected void preLoad(String msg) {
        preLoad(mContext, null, msg, true);
    }

    /**
     * Default path: a cancelable dialog with the standard loading message.
     */
    private void preLoad(Context context) {
        preLoad(context, null, true);
    }

    protected void preLoad(Context context, Dialog mDialog, boolean cancelable) {
        preLoad(context, mDialog, "加载中,请稍后...", cancelable);
    }

    protected void preLoad(Context context, Dialog mDialog, String msg, boolean cancelable) {
        // Closes any dialog still showing, so repeated preLoad calls never stack dialogs that
        // postLoad can no longer reach.
        postLoad();
        if (mDialog == null) {
            this.mDialog = ProgressDialog.show(context, null, msg, false, cancelable);
        } else {
            // A caller-supplied dialog replaces the field, so the next postLoad dismisses it
            // rather than a ProgressDialog.
            this.mDialog = mDialog;
            this.mDialog.show();
        }
    }

    protected void postLoad() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
