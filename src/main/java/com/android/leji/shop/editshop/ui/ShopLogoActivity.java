/*
 * Lets the user change the shop logo. It shows the current logo passed in under "id", lets the
 * user pick a new image, and on submit either re-saves the existing logo URL or first uploads the
 * picked file. The upload reply yields a URL that is passed to save, which sends the store info
 * update. On success, save posts the new logo on the RxBus tagged MODIFY_LOGO and closes the
 * screen. mImagePath holds the picked local file, and mImage holds the URL the screen started
 * with.
 */
package com.android.leji.shop.editshop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.mine.util.GlideImageLoader;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopLogoActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    /**
     * Logo URL passed in by the caller; it may be empty when no logo exists yet.
     */
    private String mImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_logo);
        initToolBar("修改店铺logo");
        mImage = getIntent().getStringExtra("id");
        if(!TextUtils.isEmpty(mImage)){
            // Drawn cropped to a circle, the same way a newly picked image is shown.
            Glide.with(mContext).load(mImage).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvLogo);
        }
    }

    @OnClick({R.id.btn_submit, R.id.iv_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.iv_logo:
                getPhoto();
                break;
        }
    }

    /**
     * Local path of the image chosen in the picker. Only onActivityResult sets it, and once set it
     * takes priority over mImage on submit.
     */
    private String mImagePath;
    /**
     * Request code that onActivityResult uses to recognise the picker's result.
     */
    private static final int IMAGE_PICKER = 0x2000;
    /**
     * Handles three cases. With no image at all it shows a prompt. With no new pick it re-saves
     * the existing URL. With a new pick it uploads the file first, and save runs from the upload
     * callback.
     */
    private void submit() {
        if(TextUtils.isEmpty(mImagePath) && TextUtils.isEmpty(mImage)){
            JToast.show("请上传店铺logo");
        }else if(TextUtils.isEmpty(mImagePath)){
            save(mImage);
        }else{
            upImg();
        }
    }
    /**
     * Posts the picked file as a form parameter together with the user token, then reads
     * data.allPath from the JSON reply and passes it to save.
     */
    private void upImg() {
        preLoad("上传中");
        File file = new File(mImagePath);
        String url = "https://api.shop.example/" + API.UP_LOAD_IMAGE;
        PostRequest<String> request = OkGo.<String>post(url)
                .params("userToken", MyApp.getUserToken());
        request.params("file", file);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String json = response.body();
                try {
                    JSONObject obj = new JSONObject(json);
                    JSONObject data = obj.getJSONObject("data");
                    String imgUrl = data.getString("allPath");
                    save(imgUrl);

                } catch (JSONException e) {
                    e.printStackTrace();
                    JToast.show("上传失败");
                }
            }

            // Dismisses the loading indicator started by upImg after either success or error.
            @Override
            public void onFinish() {
                super.onFinish();
                postLoad();
            }
        });
    }

    /**
     * Wraps the URL as storeInfo.logo and sends it. The subscription is disposed if the activity
     * is destroyed first.
     */
    private void save(final String img) {
        String url = "/leji/api/store/modifyStoreInfo/v100";
        Map<String, Object> params = new HashMap<>();
        Map<String,Object> store = new HashMap<>();
        store.put("logo",img);

        params.put("storeInfo",store);
        RetrofitUtils.getApi().modifyStoreInfo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        postLoad();
                        JToast.show("修改成功");
                        // Reuses the reply as the bus event. Listeners that filter on MODIFY_LOGO
                        // receive the saved URL as the data.
                        stringResponseBean.setCode(Constants.MODIFY_LOGO);
                        stringResponseBean.setData(img);
                        RxBus.getDefault().post(stringResponseBean);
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
     * Sets up the picker singleton for a single image, with a camera entry and no cropping, and
     * then opens its grid. Because the instance is shared, these settings are applied on every
     * call.
     */
    private void getPhoto() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader()); //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);//是否裁剪
        imagePicker.setMultiMode(false);//多选、单选
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled. Within those, a null intent or a different request code
        // shows the no-image toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // Single-select mode is set, so only the first item is used.
                    ImageItem imageItem = images.get(0);
                    mImagePath = imageItem.path;
                    Glide.with(mContext).load(mImagePath).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvLogo);
                }

            } else {
                JToast.show("未选择图片");
            }
        }
    }
}
