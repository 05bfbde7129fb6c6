/*
 * Base activity for screens that share one toolbar layout. onCreate records the context and a
 * simple-name tag, bind sets the layout, attaches ButterKnife views and makes the status bar
 * translucent, and onDestroy releases that binding. Helpers start other activities, optionally for
 * a result or with an "id" extra, and open the login screen under REQUEST_CODE_LOGIN. Every
 * preLoad overload ends in one method that keeps a single loading dialog in mDialog and closes the
 * earlier one first; postLoad hides it.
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
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import qiu.niorgai.StatusBarCompat;

public class FramBaseActivity extends RxFragmentActivity {
    /**
     * Request code for the login screen that goLogin starts; subclasses can match it in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_LOGIN = 0x1000;
    protected static final String EXTRA_STR_ID = "id";

    private Unbinder mUnbinder;
    protected String mTag;
    protected Context mContext;
    private Dialog mDialog;

    private static int mStatusBarHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start, startForResult and preLoad helpers use this context, so they only work after
        // onCreate has run.
        mContext = this;
        mTag = this.getClass().getSimpleName();
    }

    public static void launch(Context context, Class<? extends Activity> zlass) {
        context.startActivity(new Intent(context, zlass));
    }

    public static void launch(Context context, Class<? extends Activity> zlass, String id) {
        Intent intent = new Intent(context, zlass);
        intent.putExtra(EXTRA_STR_ID, id);
        context.startActivity(intent);
    }

    protected void initToolBar(String title) {
        initToolBar(title, true);
    }

    /**
     * Both views are optional: a layout without tv_left or tv_title is skipped, so screens without
     * this toolbar can still call it.
     */
    protected void initToolBar(String title, boolean isShowBack) {
        TextView tvLeft = (TextView) this.findViewById(R.id.tv_left);
        if (tvLeft != null) {
            if (isShowBack) {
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
        TextView tvTitle = (TextView) this.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Call after onCreate so ButterKnife finds views in the layout just set; the returned Unbinder
     * is kept for onDestroy.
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

    private void preLoad(Context context) {
        preLoad(context, null, true);
    }

    protected void preLoad(Context context, Dialog mDialog, boolean cancelable) {
        preLoad(context, mDialog, "加载中,请稍后...", cancelable);
    }

    /**
     * The mDialog parameter shadows the field. A null argument creates an untitled ProgressDialog;
     * otherwise the caller's dialog is shown. Either way it becomes the field, so postLoad can
     * dismiss it.
     */
    protected void preLoad(Context context, Dialog mDialog, String msg, boolean cancelable) {
        // Closing the previous dialog first leaves at most one loading dialog on screen, since the
        // field only ever references the newest one.
        postLoad();
        if (mDialog == null) {
            this.mDialog = ProgressDialog.show(context, null, msg, false, cancelable);
        } else {
            this.mDialog = mDialog;
            this.mDialog.show();
        }
    }

    protected void postLoad() {
        // Does nothing when no dialog was ever shown or it is already closed, so it can be called
        // after every request.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
