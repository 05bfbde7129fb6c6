/*
 * Shows my share code as text and, once built, as a QR code of the invite link that carries it.
 * The code is read from the globally held user. An AsyncTask encodes the QR bitmap on a background
 * thread and sets it on the image only if the activity is not finishing.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.mine.bean.UserBean;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * 面对面邀请: a QR code of my invite link (the same link ShareActivity shares) and my share code.
 */
public class FaceActivity extends BaseActivity {

    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.tv_share_code)
    TextView mTvShareCode;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, FaceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_face);
        initToolBar("面对面邀请");
        UserBean user = GlobalMember.getInstance().getUserBean();
        String shareCode = user == null ? "" : user.getShareCode();
        mTvShareCode.setText("邀请码: " + shareCode);
        // The link is built once here, and the task receives it as params[0].
        new CodeTask().execute("http://api.sharesite.example//app/share/shareRegister.html?shareCode=" + shareCode);
    }

    private class CodeTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Computed when the task is created on the main thread and passed to syncEncodeQRCode as
         * the QR bitmap's side length.
         */
        private final int mSize = Jdp2px.dip2px(mContext, 200);

        @Override
        protected Bitmap doInBackground(String... params) {
            return QRCodeEncoder.syncEncodeQRCode(params[0], mSize);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap leaves the image empty, and the isFinishing check skips the update
            // once the user has left the page.
            if (bitmap != null && !isFinishing()) {
                mIvQrcode.setImageBitmap(bitmap);
            }
        }
    }
}
