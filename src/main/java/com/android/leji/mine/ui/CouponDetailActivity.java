package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.bean.CouponBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.iv_store_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_location)
    TextView mTvLocation;

    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.tv_code)
    TextView mTvCode;

    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_call)
    ImageView mTvCall;

    private int sSize;

    /**
     * Static so that launch can pass the coupon without an Intent extra; it holds the last
     * launched coupon until launch is called again.
     */
    private static CouponBean mInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_coupon_detail);
        initToolBar("卡券详情");
        // With no coupon set, the layout is shown with its default contents and no QR task runs.
        if (mInfo != null) {
            Glide.with(mContext).load(mInfo.getLogo()).apply(DefaultImgUtils.getGoodsOptions()).into(mIvIcon);
            mTvName.setText(mInfo.getName());
            // The expiry is shown as year-month-day only, so the time of day is dropped.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            Date date = new Date(mInfo.getEndTime());

            String d = sdf.format(date);

            mTvDate.setText("使用期限至:" + d);
            Glide.with(mContext).load(mInfo.getShopLogo()).apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(DefaultImgUtils.getAvatarOptions()).into(mIvHeader);
            mTvLocation.setText(mInfo.getShopName());
            mTvCode.setText("兑换码: " + mInfo.getSn());
            mTvNote.setText(mInfo.getNote());
            // Must be set before execute, because CodeTask.doInBackground reads sSize as the QR
            // edge length; 200 dp becomes 600 px on a 3x-density screen.
            sSize = BGAQRCodeUtil.dp2px(mContext, 200);
            new CodeTask().execute(mInfo.getSn());

            mTvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mInfo.getShopMobile()));
                    startActivity(dialIntent);
                }
            });

        }
    }

    @OnClick({R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                linePlan();
                break;
        }
    }

    private void linePlan() {
        // The guard checks the shop name, which becomes destination_region; the address used as
        // destination is not checked here.
        if (mInfo == null || TextUtils.isEmpty(mInfo.getShopName())) {
            JToast.show("门店位置获取失败");
            return;
        }
        try {
            Intent mapIntent = new Intent();
            String destination = mInfo.getShopAddr();
            String destination_region = mInfo.getShopName();

            // Both values are URI-encoded so that spaces and non-ASCII text survive in the query
            // string.
            String uri = "baidumap://map/direction?destination=" + Uri.encode(destination) + "&mode=driving";
            if (!JString.isEmpty(destination_region)) {

                uri += "&destination_region=" + Uri.encode(destination_region);
            }
            mapIntent.setData(Uri.parse(uri));
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
            JToast.show("请下载最新版本的百度地图");
        }


    }

    public static void launch(Context context, CouponBean info) {
        // Written before startActivity so that onCreate of the new instance finds it already set.
        mInfo = info;
        context.startActivity(new Intent(context, CouponDetailActivity.class));
    }


    /**
     * Encodes the redemption code in the background at the size in sSize. preLoad runs before and
     * postLoad after, even when encoding returns null; in that case the image view is left
     * unchanged.
     */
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
            if (bitmap != null) {
                mIvQrcode.setImageBitmap(bitmap);
            }
            postLoad();
        }
    }


}
