/*
 * Hosts a camera QR-code scanner that hands the decoded text to ScanResultActivity. The scanner
 * view reports back through the delegate set in onCreate. The camera is started in onStart and
 * stopped in onStop, so it runs only while the screen is visible. A successful scan vibrates,
 * opens the result screen and finishes this one, so each scanner screen yields a single result;
 * the flashlight buttons switch the torch through the same view.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;

public class ScannerActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.ZXing_scanner)
    ZXingView mQRCodeView;

    public final static String EXTRA_STR_RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_scanner);
        initToolBar("扫描");
        mQRCodeView.setDelegate(this);
    }

    @OnClick(R.id.btn_open)
    public void onViewClicked() {
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the preview, draws the scan frame and starts recognition each time the screen
        // becomes visible again.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        // Releases the camera before the superclass stops, so it is freed whenever the screen
        // leaves the foreground.
        mQRCodeView.stopCamera();
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms buzz as feedback for a successful read.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        ScanResultActivity.launch(mContext, result);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Called when the camera cannot be opened. The screen stays open without a preview and
        // only shows the permission toast.
        JToast.show("打开摄像头失败,请允许摄像头权限");

    }

    @OnClick({R.id.btn_open, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                mQRCodeView.openFlashlight();
                break;
            case R.id.btn_close:
                mQRCodeView.closeFlashlight();
                break;
        }
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ScannerActivity.class));
    }
}
