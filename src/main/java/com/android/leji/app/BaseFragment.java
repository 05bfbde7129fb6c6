/*
 * Mirrors BaseActivity for fragments. It caches the context in onCreate and drops it in onDetach,
 * binds views against the inflated view in bind, wires the toolbar from a given root view, and
 * tracks one loading dialog. Views are unbound and the dialog dismissed in onDestroyView, which
 * matches the lifetime of the fragment's view rather than the fragment itself.
 */
package com.android.leji.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.common.JView;
import com.android.leji.R;
import com.android.leji.mine.ui.LoginActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class BaseFragment extends RxFragment{

    private Unbinder mUnbinder;
    private Dialog mDialog;
    protected Context mContext;
    protected String mTag;
    protected final static String EXTRA_STR_ID = "id";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set only here and cleared in onDetach, so goLogin, start and preLoad depend
        // on being called between those two callbacks.
        mContext = getContext();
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
     * Call with the root view the fragment inflated. The Unbinder is released in onDestroyView.
     */
    protected void bind(View view){
        mUnbinder = ButterKnife.bind(this, view);
    }

    protected void initToolBar(View view, String title) {
        initToolBar(view, title, true);
    }
    protected void initToolBar(View view, String title, boolean canBack) {
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        if (tvLeft != null) {
            if (canBack) {
                JView.visible(tvLeft);
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishes the host activity, not just this fragment.
                        finish();
                    }
                });
            } else {
                JView.gone(tvLeft);
            }
        }
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }


    /**
     * getActivity returns null once the fragment is detached, and in that case nothing happens.
     */
    protected void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
    protected void start(Class<? extends Activity> clazz) {
        Intent intent = new Intent(mContext, clazz);
        start(intent);
    }
    protected void start(Intent intent) {
        startActivity(intent);
    }

    /**
     * Because the activity is started from the fragment, the result is delivered to this
     * fragment's onActivityResult.
     */
    protected void startForResult(Class clazz,int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        startActivityForResult(intent, requestCode);
    }
    protected void startForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }



    @Override
    public void onDestroyView() {
        postLoad();
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    protected void goLogin(){
        // Does nothing after onDetach. Otherwise it reuses BaseActivity's login request code, so
        // both base classes report login results with the same code.
        if(mContext != null){
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, BaseActivity.REQUEST_CODE_LOGIN);
        }
    }

    protected void preLoad() {
        preLoad(mContext);
    }

    private void preLoad(Context context) {
        preLoad(context, null);
    }

    /**
     * Unlike the activity version, the default dialog here is always cancelable and uses its own
     * message.
     */
    protected void preLoad(Context context, Dialog dialog) {
        postLoad();
        if (dialog == null) {
            mDialog = ProgressDialog.show(context, null, "正在加载,请稍等...", false, true);
        } else {
            mDialog = dialog;
            mDialog.show();
        }
    }

    protected void postLoad() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


}
