/*
 * A store-opening form. The user picks a logo and a cover image through the shared ImagePicker and
 * enters a store name and service phone. On submit, the inputs are checked, then the two images
 * are uploaded one after the other as base64 JPEG, with each result appended in order. A final
 * request sends both stored paths, the launch code, the phone and the user token. On success the
 * returned store id is saved on the global user and the shop info screen opens. mType links each
 * picker result to its slot, and mUploadIndex sequences the two uploads.
 */
package com.android.leji.mine.ui;

import android.content.Context;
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

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.bean.UploadResultBean;
import com.android.leji.mine.util.GlideImageLoader;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.ui.ShopInfoActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开通店铺
 */
public class OpenMallActivity extends BaseActivity {
    /**
     * Request code for the picker; onActivityResult accepts results only when it matches.
     */
    private static final int IMAGE_PICKER = 8192;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_two)
    ImageView mIvTwo;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    /**
     * An empty path means no image has been picked yet for that slot; checkInfo blocks submission
     * until both are set.
     */
    private String mCardForePath = "";
    private String mCardBackPath = "";
    /**
     * Records which slot the pending picker result belongs to: 1 for the logo, any other value for
     * the cover.
     */
    private int mType = 0;
    /**
     * Static, so it is shared across instances. launch writes it, and onCreate overwrites it from
     * the "code" extra, which makes it null if that extra is absent.
     */
    private static String mCode;
    /**
     * Holds 1 while the logo upload is in flight and 2 once the cover upload has started.
     */
    private int mUploadIndex = 1;
    /**
     * Index 0 holds the logo upload result and index 1 the cover; submit relies on this order.
     */
    private List<UploadResultBean> mUploadResults = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_open_mall);
        initToolBar("开通店铺");
        mCode = getIntent().getStringExtra("code");
        initImageLoader();
    }

    /**
     * 配置ImagePicker
     */
    private void initImageLoader() {
        // ImagePicker is a singleton, so these settings persist; getPhoto adjusts only the crop
        // size for each slot.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setMultiMode(false);  //图片选择模式为单选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    }

    public static void launch(Context context, String code) {
        mCode = code;
        context.startActivity(new Intent(context, OpenMallActivity.class).putExtra("code", code));
    }

    @OnClick({R.id.iv_one, R.id.iv_two, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_one:
                getPhoto(1);
                break;
            case R.id.iv_two:
                getPhoto(2);
                break;
            case R.id.btn_submit:
                checkInfo();
                break;
        }
    }


    private void getPhoto(int type) {
        mType = type;
        // The logo crops with an 800x800 focus box saved at 120x120. The cover uses a 750x320 box
        // saved at the same 750x320 size.
        if (type == 1) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setOutPutX(120);
            imagePicker.setOutPutY(120);
            imagePicker.setFocusWidth(800);
            imagePicker.setFocusHeight(800);
        } else {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setOutPutX(750);
            imagePicker.setOutPutY(320);
            imagePicker.setFocusWidth(750);
            imagePicker.setFocusHeight(320);
        }
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * 选择图片返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, is ignored without a message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The "no image" toast also appears when the result carries a different request code.
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // In single-select mode only the first item matters.
                    ImageItem imageItem = images.get(0);
                    if (mType == 1) {
                        mCardForePath = imageItem.path;
                        // The preview decodes the full file, while the stored path is what gets
                        // uploaded later.
                        mIvOne.setImageBitmap(BitmapFactory.decodeFile(imageItem.path));
                    } else {
                        mCardBackPath = imageItem.path;
                        mIvTwo.setImageBitmap(BitmapFactory.decodeFile(imageItem.path));
                    }
                }
            } else {
                JToast.show("未选择图片");
            }
        }
    }

    /**
     * Checks run in this order: phone, name, logo, cover. The first failure shows a toast and
     * stops.
     */
    private void checkInfo() {
        String phone = mEdtPhone.getText().toString();
        if (phone.isEmpty()) {
            JToast.show("请填写客服电话");
            return;
        }
        String name = mEdtName.getText().toString();
        if (name.isEmpty()) {
            JToast.show("请填写店铺名称");
            return;
        }
        if (mCardForePath.isEmpty()) {
            JToast.show("请选择LOGO");
            return;
        }
        if (mCardBackPath.isEmpty()) {
            JToast.show("请选择店铺形象封面");
            return;
        }
        // preLoad shows a loading state; every end of the upload and submit chain calls postLoad
        // to dismiss it.
        preLoad("上传中");
        // The reset lets a retry after a failed upload start again from the logo with an empty
        // result list.
        mUploadIndex = 1;
        mUploadResults.clear();
        String result = Bitmap2StrByBase64(BitmapFactory.decodeFile(mCardForePath));
        upload(result);
    }

    private void upload(String base) {
        String url = "/leji/app/file/uploadImage/v100";
        Map<String, Object> params = new HashMap<>();
        // Base64.DEFAULT output contains no comma, so for strings from Bitmap2StrByBase64 the
        // index is -1 and the whole string is sent. A string containing "base64," is sent from
        // that marker onward.
        int index = base.indexOf("base64,");
        params.put("img", index >= 0 ? base.substring(index) : base);
        RetrofitUtils.getApi().upload(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<UploadResultBean>>io())
                .compose(this.<ResponseBean<UploadResultBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<UploadResultBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<UploadResultBean> uploadResultBeanResponseBean) throws Throwable {
                        // Trace: the first response arrives with index 1, so the logo result is
                        // stored, the index becomes 2 and the cover upload starts. The second
                        // response takes the else branch, stores the cover result and calls
                        // submit.
                        if (mUploadIndex <= 1) {
                            mUploadIndex++;
                            mUploadResults.add(uploadResultBeanResponseBean.getData());
                            String result = Bitmap2StrByBase64(BitmapFactory.decodeFile(mCardBackPath));
                            upload(result);
                        } else {
                            mUploadResults.add(uploadResultBeanResponseBean.getData());
                            submit();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // A failure on either upload ends the chain with only partial results; the
                        // next submit resets them.
                        postLoad();
                    }
                });
    }

    private void submit() {
        String name = mEdtName.getText().toString();
        String phone = mEdtPhone.getText().toString();
        // Both upload results must be present, so a list with only the logo fails this check.
        if (!name.isEmpty() && mUploadResults.size() >= 2) {
            String url = "/leji/app/store/openStore/v100";
            Map<String, Object> params = new HashMap<>();
            params.put("userToken", MyApp.getUserToken());
            params.put("name", name);
            params.put("logo", mUploadResults.get(0).getAllPath());
            params.put("key", mCode);
            params.put("banner", mUploadResults.get(1).getAllPath());
            params.put("phone", phone);
            RetrofitUtils.getApi().openStore(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<String>>io())
                    .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<String>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                            JToast.show("开通成功");
                            postLoad();
                            // The response data is stored as the user's store id before the shop
                            // info screen opens.
                            GlobalMember.getInstance().getUserBean().setStoreId(stringResponseBean.getData());
                            BaseActivity.launch(mContext, ShopInfoActivity.class);
                            // Finishing removes the form, so back from the shop info screen does
                            // not return to it.
                            finish();
                        }

                        @Override
                        public void onErrorResponse(Throwable throwable) {
                            super.onErrorResponse(throwable);
                            postLoad();
                        }
                    });
        } else {
            JToast.show("数据异常，请重新上传");
            postLoad();
        }
    }

    /**
     * Compresses to JPEG at quality 40 and encodes with Base64.DEFAULT, which breaks lines in the
     * output. bit must be non-null, or compress throws.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//压缩质量40
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
