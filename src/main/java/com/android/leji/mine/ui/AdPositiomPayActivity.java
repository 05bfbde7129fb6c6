/*
 * Takes a chosen ad slot, date range and day count from the launching intent, shows a price
 * summary, and walks the purchase through a password check, an image upload and the buy request.
 * The user picks a banner picture through the image picker and optional coupons through
 * VideoCouponActivity; both come back in onActivityResult and are held in fields. Pressing submit
 * opens a pay-password dialog, and a correct password starts a chain: preSubmit verifies it,
 * loadImage and upload send the picture as Base64, and submit posts the purchase using the upload
 * result and the selected coupons. Each network step starts only from the previous step's success
 * callback; the error callbacks call postLoad and stop the chain.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JLog;
import com.android.common.JTime;
import com.android.common.JToast;
import com.android.common.JWindows;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.bean.UploadResultBean;
import com.android.leji.mall.bean.UsedCoupon;
import com.android.leji.mine.bean.SortBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.util.GlideImageLoader;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.Md5Util;
import com.android.leji.utils.PasswordInputView;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AdPositiomPayActivity extends BaseActivity {
    /**
     * Intent extra keys shared by launch, which writes them, and onCreate, which reads them back;
     * both sides must use the same constants.
     */
    public static final String SORTBEAN = "sortBean";
    public static final String STARTTIME = "startTime";
    public static final String ENDTIME = "endTime";
    public static final String VIDEOID = "videoId";
    public static final String BANNERNAME = "bannerName";
    public static final String BANNERIAMGE = "bannerImage";
    public static final String DAYS = "days";
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    private SortBean mInfo;
    private long mStartTime;
    private long mEndTime;
    private String mVideoId;
    private String mBannerName;
    private String mBannerImage;
    private int mDays;
    private Date mStartDate;
    private Date mEndDate;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Local path of the picked banner image; null until the picker returns, and topay will not go
     * on while it is empty.
     */
    private String mImgPath = null;
    /**
     * Request code for the image picker, matched in onActivityResult; the coupon screen uses the
     * literal 1112 instead.
     */
    private static final int IMAGE_PICKER = 8192;
    /**
     * Set by a successful upload and read by submit, which runs only from that success callback,
     * so it is filled when submit reads it.
     */
    private UploadResultBean mImgUploadResultBean;
    /**
     * Coupons returned from the coupon screen; when null or empty, no couponIds are sent and the
     * full price stays shown.
     */
    private ArrayList<UsedCoupon> mCoupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_ad_positiom_pay);
        initToolBar("购买广告位");
        initImageLoader();
        Intent intent = this.getIntent();
        // Missing long and int extras default to 0, so an absent day count makes the displayed
        // total 0.
        mInfo = intent.getParcelableExtra(SORTBEAN);
        mStartTime = intent.getLongExtra(STARTTIME, 0);
        mEndTime = intent.getLongExtra(ENDTIME, 0);
        mVideoId = intent.getStringExtra(VIDEOID);
        mBannerName = intent.getStringExtra(BANNERNAME);
        mBannerImage = intent.getStringExtra(BANNERIAMGE);
        mDays = intent.getIntExtra(DAYS, 0);

        initUI();


    }

    /**
     * Fills the summary from the intent values; mStartDate and mEndDate are kept in fields because
     * submit formats them again as yyyy-MM-dd.
     */
    private void initUI() {
        Glide.with(mContext).load(mBannerImage).into(mIvIcon);
        mTvName.setText(mBannerName);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        mStartDate = new Date(mStartTime);
        // SimpleDateFormat.format accepts the long boxed as a Number and treats it as
        // milliseconds, so this gives the same text as formatting mStartDate.
        String timeS = sdf.format(mStartTime);
        mEndDate = new Date(mEndTime);
        String timeE = sdf.format(mEndDate);
        mTvDesc.setText(mInfo.getClassName() + " " + mInfo.getPositionName() + " " + mInfo.getSortName());
        mTvDays.setText(timeS + "-" + timeE + "  共" + mDays + "天");
        // Total is unit price times days, e.g. price 100 over 3 days shows 300; onActivityResult
        // rewrites this line after coupons are chosen.
        mTvCount.setText(Html.fromHtml("总计: <font color=\"#fa113c\"" + ">" + (mInfo.getPrice() * mDays) + "乐豆</>"));
    }

    @OnClick({R.id.ll_pic_container, R.id.rl_coupon_container, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pic_container:
                // Opens the picker in the single-image, fixed-crop mode set up by initImageLoader.
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
                break;
            case R.id.rl_coupon_container:
                Intent intentCoupon = new Intent(mContext, VideoCouponActivity.class);
                startActivityForResult(intentCoupon, 1112);
                break;
            case R.id.tv_submit:

                topay();

                break;
        }
    }

    /**
     * Checks that an image was picked, then asks for the pay password in a dialog; nothing is sent
     * until the typed password reaches six characters.
     */
    private void topay() {
        if (TextUtils.isEmpty(mImgPath)) {
            JToast.show("请上传广告图");
        } else {
            View view = this.getLayoutInflater().inflate(R.layout.dialog_pay_pwd, null, false);
            PasswordInputView mInputPwd = (PasswordInputView) view.findViewById(R.id.input_pwd);
            AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(mContext).setView(view).create();
            mInputPwd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String s = editable.toString();
                    // Runs on every edit; as soon as six or more characters are present the check
                    // fires, so the dialog submits without a confirm button.
                    if (s.length() >= 6) {
                        UserBean currentUser = GlobalMember.getInstance().getUserBean();
                        // Users whose pay password is marked as needing audit or being audited
                        // only get a toast, and the dialog stays open.
                        if (currentUser.isNeedAudit() || currentUser.isAuditing()) {
                            JToast.show("请先设置支付密码");
                        } else {
                            preSubmit(s);
                            dialog.dismiss();
                        }
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Sends the MD5 hash of the entered password for checking; a true result continues to
     * loadImage, while false or an error calls postLoad and ends the chain.
     */
    private void preSubmit(String pwd) {
        preLoad();
        String url = "/leji/app/member/checkPayPasswd/v100";
        Map<String, Object> params = new HashMap<>();

        params.put("payPasswd", Md5Util.toMD5(pwd));
        RetrofitUtils.getApi().getBooleanResult(url, RetrofitUtils.getBody(params)).compose(RxUtil.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CallBack<ResponseBean<Boolean>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<Boolean> booleanResponseBean) throws Throwable {
                if (booleanResponseBean.getData()) {
                    loadImage();
                } else {
                    postLoad();
                    JToast.show("支付密码错误");
                }
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                super.onErrorResponse(throwable);
                postLoad();
            }
        });
    }

    /**
     * Decodes the picked file into a bitmap and passes its Base64 JPEG text to upload.
     */
    private void loadImage() {
        Bitmap bitmap = BitmapFactory.decodeFile(mImgPath);
        String base64 = Bitmap2StrByBase64(bitmap);
        upload(base64);
    }


    /**
     * Compresses the bitmap to JPEG at quality 40 and returns the bytes as Base64 with the DEFAULT
     * flag, which wraps the output with line breaks every 76 characters.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);

        byte[] bytes = bos.toByteArray();

        return Base64.encodeToString(bytes, Base64.DEFAULT);

    }

    /**
     * Last step of the purchase chain, called only from upload's success callback; sends the
     * video, the slot id, the date range as yyyy-MM-dd strings and the uploaded image path.
     */
    private void submit() {
        String start = JTime.format(mStartDate, "yyyy-MM-dd");
        String end = JTime.format(mEndDate, "yyyy-MM-dd");

        String url = "/leji/app/videoBanner/buyBannerProduct/v100";
        Map<String, Object> params = new HashMap<>();

        params.put("videoId", mVideoId);
        params.put("videoBannerProductId", mInfo.getId());
        params.put("beginDate", start);
        params.put("endDate", end);
        params.put("bannerImage", mImgUploadResultBean.getAllPath());
        // Coupon ids go as an int array in list order; with no coupons the key is left out
        // entirely.
        if (mCoupons != null && mCoupons.size() > 0) {
            int[] couponIds = new int[mCoupons.size()];
            for (int i = 0; i < mCoupons.size(); i++) {
                couponIds[i] = mCoupons.get(i).getId();
            }
            params.put("couponIds", couponIds);
        }

        RetrofitUtils.getApi().getResult(url, RetrofitUtils.getBody(params)).compose(RxUtil.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CallBack<ResponseBean<String>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                JToast.show("付费成功");
                // On success shows a toast and opens the video list screen.
                launch(mContext, MyVideoListActivity.class);
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                super.onErrorResponse(throwable);
                postLoad();
            }
        });
    }

    /**
     * 图片选择初始化
     */
    private void initImageLoader() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // Output and crop-focus sizes are 360 by 156 dp converted to pixels, e.g. density 3.0
        // gives 1080 by 468; setCrop takes effect because multi-select is off.
        imagePicker.setOutPutX((int) (JWindows.getDensity(mContext) * 360.0f));
        imagePicker.setOutPutY((int) (JWindows.getDensity(mContext) * 156.0f));
        imagePicker.setFocusWidth((int) (JWindows.getDensity(mContext) * 360.0f));
        imagePicker.setFocusHeight((int) (JWindows.getDensity(mContext) * 156.0f));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are recognised by the picker's own result code rather than RESULT_OK;
        // with that code but no data or a different request code, the user is told no image was
        // chosen.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                if (imageList != null && imageList.size() > 0) {
                    ImageItem imageItem = imageList.get(0);
                    // Only the first item is used, matching single-select mode; the stored path is
                    // what topay checks and loadImage decodes.
                    mImgPath = imageItem.path;
                    mIvPic.setImageBitmap(BitmapFactory.decodeFile(imageItem.path));

                    // A second decode of the same file, used only to log the picked image's pixel
                    // size.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageItem.path);
                    int height = bitmap.getHeight();
                    int width = bitmap.getWidth();
                    JLog.e("width-->" + width + "\nheight-->" + height);
                }
            } else {
                JToast.show("未选择图片");
            }
        }

        // Coupon results arrive with RESULT_OK under request code 1112, with the list under the
        // "coupon" extra.
        switch (requestCode) {
            case 1112:
                if (resultCode == RESULT_OK) {

                    // Replaces any earlier selection; submit sends whatever list is held here.
                    mCoupons = data.getParcelableArrayListExtra("coupon");
                    if (mCoupons != null&&mCoupons.size()>0) {
                        int  num=0;
                        for (int i = 0; i < mCoupons.size(); i++) {
                            // Each coupon price is scaled by 100 and rounded on its own, e.g.
                            // prices 0.5 and 1.25 give 50 + 125 = 175 乐豆 of discount.
                            num += (int) Math.round(mCoupons.get(i).getPrice() * 100);
                        }
                        mTvCoupon.setText("已选择" + mCoupons.size() + "张广告券,可抵扣"+num+"乐豆");
                        // The discounted total is floored at 0 for display, e.g. 100 × 3 − 175
                        // shows 125, while 100 × 1 − 175 shows 0.
                        int price =mInfo.getPrice() * mDays-num;
                        if (price>0){
                            mTvCount.setText(Html.fromHtml("总计: <font color=\"#fa113c\"" + ">" + price + "乐豆</>"));
                        }else{
                            mTvCount.setText(Html.fromHtml("总计: <font color=\"#fa113c\"" + ">" + 0 + "乐豆</>"));
                        }
                    }

                }
                break;
        }


    }

    /**
     * Keeps the text from where a "base64," marker starts when one is present, otherwise sends the
     * string whole, and posts it as the img field.
     */
    private void upload(String s1) {
        preLoad();
        String url = "/leji/app/file/uploadImage/v100";
        Map<String, Object> params = new HashMap<>();

        int i = s1.indexOf("base64,");

        String base64Image = null;
        if (i >= 0) {
            base64Image = s1.substring(i);
        } else {
            base64Image = s1;
        }
        params.put("img", base64Image);

        RetrofitUtils.getApi().upload(url, RetrofitUtils.getBody(params)).compose(RxUtil.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CallBack<ResponseBean<UploadResultBean>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<UploadResultBean> uploadResultBeanResponseBean) throws Throwable {
                mImgUploadResultBean = uploadResultBeanResponseBean.getData();
                // The upload result is stored first because submit reads its full path.
                submit();
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                super.onErrorResponse(throwable);
                postLoad();
            }
        });


    }


    /**
     * Entry point used by the calendar screen; packs every value that onCreate reads under the
     * shared keys and starts this activity.
     */
    public static void launch(Context context, SortBean bean, long startTime, long endTime, String videoId, String bannerName, String bannerImage, int days) {
        Intent intent = new Intent(context, AdPositiomPayActivity.class);
        intent.putExtra(SORTBEAN, bean);
        intent.putExtra(STARTTIME, startTime);
        intent.putExtra(ENDTIME, endTime);
        intent.putExtra(VIDEOID, videoId);
        intent.putExtra(BANNERNAME, bannerName);
        intent.putExtra(BANNERIAMGE, bannerImage);
        intent.putExtra(DAYS, days);
        context.startActivity(intent);
    }
}
