/*
 * Lets the user edit a store's name and logo. onCreate reads the store id from the intent and
 * loads the current store info, which fills the logo and name views. Tapping the logo opens a
 * single-image cropping picker, and the chosen file path is recorded according to mType.
 * Submitting checks the name, then uploads any picked images one after another as Base64 JPEG,
 * logo first and then banner, using mUploadIndex to tell the responses apart. It finally sends the
 * modify request with the new image URLs, or with the loaded store's current ones when no new
 * image was uploaded.
 */
package com.android.leji.mall.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.bean.StoreInfoBean;
import com.android.leji.bean.UploadResultBean;
import com.android.leji.mine.bean.MyStoreBean;
import com.android.leji.mine.util.GlideImageLoader;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ModifyMallInfoActivity extends BaseActivity {
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult.
     */
    private static final int IMAGE_PICKER = 8192;
    /**
     * Local file paths of the picked images; an empty string means nothing was picked. The
     * matching URL fields hold server paths returned by upload, and an empty URL makes submit
     * reuse the stored value.
     */
    private String mLogoPath = "";
    private String mLogoUrl = "";
    private String mBannerPath = "";
    private String mBannerUrl = "";
    /**
     * Records which image the next picker result belongs to: 1 for the logo, anything else for the
     * banner. getPhoto sets it and onActivityResult reads it.
     */
    private int mType = 0;

    // 1 while the logo is being uploaded, 2 while the banner is
    private int mUploadIndex = 1;

    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_modify_mall_info);
        initToolBar("修改店铺信息");
        mId = getIntent().getStringExtra("id");
        initImageLoader();
        // Without a store id nothing can be loaded or modified, so the screen shows an error and
        // closes.
        if (!JString.isEmpty(mId)) {
            getData();
        } else {
            JToast.show("数据异常");
            finish();
        }
    }


    /**
     * Stays null until getData succeeds. submit refuses to send while it is null, because the
     * store id and the fallback logo and banner come from it.
     */
    private StoreInfoBean mStoreInfoBean;

    private void getData() {
        preLoad();
        String url = "/leji/app/store/getStoreInfo/v100";
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("storeId", mId);
        bodyMap.put("userToken", MyApp.getUserToken());
        // The request is disposed when the activity is destroyed. The loading indicator started by
        // preLoad is closed by postLoad on both success and error.
        RetrofitUtils.getApi().getMyStoreInfo(url, RetrofitUtils.getBody(bodyMap))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<MyStoreBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<MyStoreBean> myStoreBeanResponseBean) throws Throwable {
                        mStoreInfoBean = myStoreBeanResponseBean.getData().getStoreInfo();
                        Glide.with(mContext).load(mStoreInfoBean.getLogo()).into(mIvLogo);
                        mEdtName.setText(mStoreInfoBean.getName());
                        postLoad();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    /**
     * ImagePicker is a shared singleton, so these settings carry over to any later use of it. They
     * give single selection, no camera and a rectangular crop; getPhoto then sets the sizes for
     * each image type.
     */
    private void initImageLoader() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    }

    @OnClick({R.id.btn_submit, R.id.iv_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                checkInfo();
                break;
            case R.id.iv_logo:
                getPhoto(1);
                break;
        }
    }

    /**
     * mType is set before the picker is launched, so that the result is stored under the right
     * image. Type 1 crops an 800x800 frame down to a 120x120 output; any other type uses a 720x307
     * frame and output.
     */
    private void getPhoto(int type) {
        mType = type;
        if (type == 1) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setOutPutX(120);
            imagePicker.setOutPutY(120);
            imagePicker.setFocusWidth(800);
            imagePicker.setFocusHeight(800);
        } else {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setOutPutX(720);
            imagePicker.setOutPutY(307);
            imagePicker.setFocusWidth(720);
            imagePicker.setFocusHeight(307);
        }

        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code is handled, so backing out of the picker does nothing. The
        // toast appears only when items were returned but the intent is missing or the request
        // code differs.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Multi-select is off, so only the first item is used. Only a logo pick updates
                // the preview.
                if (images != null && images.size() > 0) {
                    ImageItem imageItem = images.get(0);
                    if (mType == 1) {
                        mLogoPath = imageItem.path;
                        mIvLogo.setImageBitmap(BitmapFactory.decodeFile(imageItem.path));
                    } else {
                        mBannerPath = imageItem.path;
                    }
                }

            } else {
                JToast.show("未选择图片");
            }
        }

    }


    /**
     * Upload order is fixed: the logo if picked, then the banner if picked, then submit. With
     * neither picked, only the name and existing images are sent.
     */
    private void checkInfo() {
        String name = mEdtName.getText().toString();
        if (name.isEmpty()) {
            JToast.show("请填写店铺名称");
        } else {
            // The loading indicator shown here is closed by postLoad in the upload error path, or
            // in submit on success, failure or missing store info.
            preLoad("上传中");
            if (!JString.isEmpty(mLogoPath)) {
                mUploadIndex = 1;
                String logo = Bitmap2StrByBase64(BitmapFactory.decodeFile(mLogoPath));
                upload(logo);
            } else if (!JString.isEmpty(mBannerPath)) {
                mUploadIndex = 2;
                String banner = Bitmap2StrByBase64(BitmapFactory.decodeFile(mBannerPath));
                upload(banner);
            } else {
                submit();
            }


        }
    }

    /**
     * Uploads one Base64 image and continues the chain from its response. Each call issues exactly
     * one request.
     */
    private void upload(String file) {
        String url = "/leji/app/file/uploadImage/v100";
        Map<String, Object> bodyMap = new HashMap<>();
        // Strings from Bitmap2StrByBase64 contain only Base64 characters and line breaks, never a
        // comma, so they are sent whole. A data-URI input such as "data:image/jpeg;base64,AAA"
        // would be sent as "base64,AAA".
        int base64Flag = file.indexOf("base64,");
        bodyMap.put("img", base64Flag >= 0 ? file.substring(base64Flag) : file);
        RetrofitUtils.getApi().upload(url, RetrofitUtils.getBody(bodyMap))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<UploadResultBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<UploadResultBean> uploadResultBeanResponseBean) throws Throwable {
                        // An index of 1 marks this response as the logo. It is bumped to 2 so that
                        // a following banner response takes the else branch. For example, with
                        // both images picked, checkInfo sets 1, the logo reply sets mLogoUrl and
                        // uploads the banner, and the banner reply sets mBannerUrl and submits.
                        // With only a banner picked, checkInfo sets 2 and the reply goes straight
                        // to the else branch.
                        if (mUploadIndex <= 1) {
                            mUploadIndex++;
                            mLogoUrl = uploadResultBeanResponseBean.getData().getAllPath();
                            if (!JString.isEmpty(mBannerPath)) {
                                String banner = Bitmap2StrByBase64(BitmapFactory.decodeFile(mBannerPath));
                                upload(banner);
                            } else {
                                submit();
                            }
                        } else {
                            mBannerUrl = uploadResultBeanResponseBean.getData().getAllPath();
                            submit();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        // A failed upload ends the chain without submitting. A later submit
                        // restarts it from checkInfo, which resets mUploadIndex.
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    private void submit() {
        if (mStoreInfoBean == null) {
            JToast.show("数据异常");
            postLoad();
            return;
        }
        String name = mEdtName.getText().toString();
        String url = "/leji/app/store/modifyStoreInfo/v100";
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("userToken", MyApp.getUserToken());
        HashMap<String, Object> storeInfoMap = new HashMap<>();
        storeInfoMap.put("id", mStoreInfoBean.getId());
        storeInfoMap.put("name", name);
        // With no newly uploaded URL, the loaded store's current logo is sent, so the request
        // keeps the existing image; the banner works the same way.
        if (JString.isEmpty(mLogoUrl)) {
            storeInfoMap.put("logo", mStoreInfoBean.getLogo());
        } else {
            storeInfoMap.put("logo", mLogoUrl);
        }
        if (JString.isEmpty(mBannerUrl)) {
            storeInfoMap.put("banner", mStoreInfoBean.getBanner());
        } else {
            storeInfoMap.put("banner", mBannerUrl);
        }
        // The request body nests the store fields: userToken at the top level, and storeInfo
        // holding id, name, logo and banner.
        bodyMap.put("storeInfo", storeInfoMap);
        RetrofitUtils.getApi().modifyMallInfo(url, RetrofitUtils.getBody(bodyMap))
                .compose(RxUtil.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("修改成功");
                        // An empty StoreInfoBean is posted as a change signal only; it carries no
                        // store data.
                        RxBus.getDefault().post(new StoreInfoBean());
                        postLoad();
                        finish();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    /**
     * Compresses the bitmap to JPEG at quality 40 and Base64-encodes the bytes. Base64.DEFAULT
     * wraps the output with line breaks.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

}
