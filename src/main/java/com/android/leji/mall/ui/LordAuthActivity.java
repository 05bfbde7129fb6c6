/*
 * Certification form: company name, address, credit code, a license photo and an agreement
 * checkbox. Tapping the license view opens a single-image cropping picker, and the chosen file's
 * path is kept in mImgPath. Submit validates the inputs in a fixed order and shows a toast on the
 * first failure. It then uploads the photo, reads the stored path from the JSON reply, and passes
 * it to submit(), which posts the form. Success opens the result screen and closes this one.
 */
package com.android.leji.mall.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.JWindows;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.CommonWebActivity;
import com.android.leji.app.MyApp;
import com.android.leji.mine.ui.CashResultActivity;
import com.android.leji.mine.util.GlideImageLoader;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LordAuthActivity extends BaseActivity {
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_address)
    EditText mEdtAddress;
    @BindView(R.id.iv_license)
    ImageView mIvLicense;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    private final static int IMAGE_PICKER = 0x2000;
    private String mImgPath = "";
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_lord_auth);
        initToolBar("升级盟主资格认证");
        String url = "http://api.mall.example//leji/app/rule/master_rules.html";
        String agree = "同意<a href='" + url + "'>盟主协议</a>";
        mTvAgree.setText(Html.fromHtml(agree));
        // The URL is also stored as the view's tag, so the click handler can open it in the in-app
        // web page.
        mTvAgree.setTag(url);

        initImageLoader();
    }


    private void initImageLoader() {
        // ImagePicker is a shared singleton, so these settings apply to every later use of the
        // picker until something changes them.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    }


    @OnClick({R.id.btn_submit, R.id.tv_agree, R.id.iv_license})
    public void onViewClicked( View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                checkInfo();
                break;
            case R.id.tv_agree:
                CommonWebActivity.launch(mContext, mTvAgree.getTag().toString(), "盟主协议");
                break;
            case R.id.iv_license:
                getPhoto();
                break;
        }
    }

    private void getPhoto() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        DisplayMetrics displayMetrics = JWindows.getDisplayMetrics(mContext);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // The crop frame spans the full screen width at a 495:602 ratio, using integer division.
        // For example, a width of 1080 gives 1080*602/495 = 1313.
        int height = widthPixels * 602 / 495;
        imagePicker.setOutPutX(widthPixels);
        imagePicker.setOutPutY(height);
        imagePicker.setFocusWidth(widthPixels);
        imagePicker.setFocusHeight(height);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }


    @Override
    protected void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only results carrying the picker's own result code are handled. If one arrives with no
        // data or for another request code, a "no image selected" toast is shown.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size()>0) {
                    ImageItem imageItem = images.get(0);
                    // Only the first selected image is used; multi-select is turned off in
                    // initImageLoader.
                    mImgPath = imageItem.path;
                    mIvLicense.setImageBitmap(BitmapFactory.decodeFile(imageItem.path));
                }
            } else {
                JToast.show("未选择图片");
            }
        }
    }

    /**
     * The agreement is checked first, then the three text fields, then the photo path. A message
     * is shown only for the first missing item.
     */
    private void checkInfo() {
        String name = mEdtName.getText().toString();
        String address = mEdtAddress.getText().toString();
        String code = mEdtCode.getText().toString();
        if (!mCbAgree.isChecked()) {
            JToast.show("请同意盟主协议");
        } else if (name.isEmpty()) {
            JToast.show("请输入公司名称");
        } else if (address.isEmpty()) {
            JToast.show("请输入公司地址");
        } else if (code.isEmpty()) {
            JToast.show("请输入社会信用代码");
        } else if(JString.isEmpty(mImgPath)){
            JToast.show("请上传营业执照");
        }else {

            preLoad("上传中");
            File file = new File(mImgPath);
            String url = "https://api.mall.example/" + API.UP_LOAD_IMAGE;
            // The photo is sent as a multipart upload along with the user token.
            OkGo.<String>post(url)//
                    .params("userToken", MyApp.getUserToken())
                    .params("file", file)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String json = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // The reply must contain data.allPath. A missing key or malformed
                                // JSON throws JSONException, which shows an upload-failed toast
                                // and skips submit.
                                String allPath = jsonObject.getJSONObject("data").getString("allPath");
                                submit(allPath);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                JToast.show("上传失败");
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            postLoad();
                        }

                    });
        }
    }

    /**
     * The text fields are read again here, so the values sent are the ones present when the upload
     * finished. The address is sent as companyDesc.
     */
    private void submit( String img) {
        final String name = mEdtName.getText().toString();
        final String address = mEdtAddress.getText().toString();
        final String code = mEdtCode.getText().toString();
        String url = "/leji/app/store/authAudit/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("companyName", name);
        params.put("companyDesc", address);
        params.put("socialCode", code);
        params.put("businessPhoto", img);
        RetrofitUtils.getApi().lordAuth(url, RetrofitUtils.getBody(params)).compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CallBack<ResponseBean<String>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) {
                // The loading dialog is dismissed before moving to the result screen and finishing
                // this activity.
                postLoad();
                BaseActivity.launch(mContext, CashResultActivity.class);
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
     * The bitmap is compressed to JPEG at quality 40 in memory, and those bytes are returned as a
     * Base64 string.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//参数100表示不压缩
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
