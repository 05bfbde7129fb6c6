/*
 * Turns text typed by the user into a QR code image. Tapping the create button reads the field
 * and, if it is not empty, runs CodeTask. CodeTask encodes the text off the main thread at the
 * edge length in sSize and shows the bitmap in mIvCode. onCreate sets sSize, so the size is ready
 * before any click can start a task.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;

public class CreateCodeActivity extends BaseActivity {

    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;

    /**
     * QR edge in pixels, 200 dp converted for this screen; the field is static and shared by every
     * instance.
     */
    private static int sSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_create_code);
        initToolBar("生成二维码");

        sSize = BGAQRCodeUtil.dp2px(mContext, 200);
    }


    @OnClick(R.id.btn_create)
    public void onViewClicked() {
        String code = mEdtCode.getText().toString();

        // Empty input only shows a toast and starts no task, while whitespace-only text is not
        // empty and gets encoded.
        if (code.isEmpty()) {
            JToast.show("请输入二维码");
        } else {
            new CodeTask().execute(code);
        }
    }


    public static void launch(Context context) {
        context.startActivity(new Intent(context, CreateCodeActivity.class));
    }


    private class CodeTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            preLoad();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            String code = params[0];
            return QRCodeEncoder.syncEncodeQRCode(code, sSize);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap leaves any earlier code image in place, and postLoad still runs.
            if (bitmap != null) {
                mIvCode.setImageBitmap(bitmap);
            }
            postLoad();
        }
    }

}
