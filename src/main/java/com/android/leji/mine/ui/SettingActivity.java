/*
 * Lets the signed-in user edit nickname and avatar, open related account screens, and log out.
 * onCreate fills the form from the cached UserBean and configures the ImagePicker for single,
 * cropped picks; picking a photo only stores its local path and previews it. Saving goes through
 * checkInfo. A newly picked image is JPEG-compressed, Base64-encoded and uploaded, and the
 * returned path is then saved with the name by submit; with no new image the existing avatar URL
 * is saved directly. The loading indicator shown in checkInfo is hidden when the chain succeeds or
 * fails, and a successful save posts an event on RxBus and closes the screen.
 */
package com.android.leji.mine.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.common.VersionUtil;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.bean.UploadResultBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.dialog.LogoutIMDialog;
import com.android.leji.mine.util.GlideImageLoader;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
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

public class SettingActivity extends BaseActivity {
    /**
     * Request code passed to the picker and checked again in onActivityResult.
     */
    private static final int IMAGE_PICKER = 0x2000;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.btn_logout)
    Button mBtnLogout;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    /**
     * Local file of a newly picked avatar. It is empty until the user picks one, and once set it
     * takes priority over mImgUrl on save.
     */
    private String mImgPath = "";
    /**
     * Avatar URL already stored for the user; used unchanged when no new image has been picked.
     */
    private String mImgUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_setting);
        mTvRight.setText("保存");
        mTvRight.setVisibility(View.VISIBLE);
        initToolBar("设置");
        UserBean bean = GlobalMember.getInstance().getUserBean();
        if (bean != null) {
            mEdtName.setText(bean.getName());
            // Puts the cursor at the end of the prefilled nickname.
            mEdtName.setSelection(bean.getName().length());
            mTvPhone.setText(bean.getShareCode());
            mImgUrl = bean.getAvatar();
            if (!JString.isEmpty(mImgUrl)) {
                Glide.with(mContext).load(mImgUrl).apply(DefaultImgUtils.getAvatarOptions())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvImg);
            }
        }
        initImageLoader();

        mTvVersion.setText(VersionUtil.getVersion(mContext));
    }

    /**
     * Configures the picker returned by getInstance for single selection with no camera tile and a
     * rectangular crop that is saved as a rectangle.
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

    /**
     * The save text in the toolbar triggers validation and saving, the other rows open account
     * screens, and logout asks for confirmation first.
     */
    @OnClick({R.id.tv_right, R.id.iv_img, R.id.tv_reset_info, R.id.tv_cash_password, R.id.tv_address_manager, R.id.tv_modify_password, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                checkInfo();
                break;
            case R.id.iv_img:
                getPhoto();
                break;
            case R.id.tv_reset_info:
                AuthActivity.launch(mContext);
                break;
            case R.id.tv_cash_password:
                launch(mContext, ResetPayPwdActivity.class);
                break;
            case R.id.tv_address_manager:
                launch(mContext, AddressManageActivity.class);
                break;
            case R.id.tv_modify_password:
                ModifyPasswordActivity.launch(mContext);
                break;
            case R.id.btn_logout:
                logoutIM();
                break;
        }
    }

    private void logoutIM() {
        final LogoutIMDialog dialog = new LogoutIMDialog(this, R.style.testDialog);
        dialog.setMyListenerInterface(new LogoutIMDialog.MyListenerInterface() {
            @Override
            public void confirm() {
                // Without an IM kit there is nothing to log out of, so the dialog only closes and
                // the user stays signed in.
                if (MyApp.mIMKit == null) {
                    dialog.cancel();
                    return;
                }
                IYWLoginService mLoginService = MyApp.mIMKit.getLoginService();
                mLoginService.logout(new IWxCallback() {
                    @Override
                    public void onSuccess(Object... objects) {
                        // The app session is cleared and the login screen opened only after the IM
                        // logout succeeds. On error the session is kept and a toast asks the user
                        // to retry.
                        MyApp.logout();
                        LoginForeActivity.launchTop(mContext);
                        dialog.cancel();
                    }

                    @Override
                    public void onError(int i, String s) {
                        JToast.show("退出失败,请重新登录");
                        dialog.cancel();
                    }

                    @Override
                    public void onProgress(int i) {

                    }
                });
            }
        });
        dialog.show();
    }

    private void getPhoto() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // The crop frame is 800 by 800 pixels and the saved image is scaled to 200 by 200.
        imagePicker.setOutPutX(200);
        imagePicker.setOutPutY(200);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);

        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled. A picker result with no data or with another request
        // code shows the no-image toast, and an empty list is ignored silently.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // Multi mode is off, so only the first item matters.
                    ImageItem imageItem = images.get(0);
                    mImgPath = imageItem.path;
                    // Previewed as a plain full-size bitmap, without the circular crop that is
                    // applied to the avatar loaded at startup.
                    mIvImg.setImageBitmap(BitmapFactory.decodeFile(imageItem.path));
                }
            } else {
                JToast.show("未选择图片");
            }
        }
    }

    private void checkInfo() {
        String name = mEdtName.getText().toString();
        // Validation runs in order: an empty name first, then a missing avatar. Either failure
        // returns before the loading indicator is shown.
        if (name.isEmpty()) {
            JToast.show("昵称不能为空");
        } else if (JString.isEmpty(mImgPath) && JString.isEmpty(mImgUrl)) {
            JToast.show("请上传头像");
        } else {
            // Each path from here ends in submit or in an upload error, and both call postLoad to
            // hide this indicator.
            preLoad("上传中");
            if (!JString.isEmpty(mImgPath)) {
                String img = Bitmap2StrByBase64(BitmapFactory.decodeFile(mImgPath));
                upload(img);
            } else {
                submit(mImgUrl);
            }
        }
    }

    private void upload(final String img) {
        String url = "/leji/app/file/uploadImage/v100";
        Map<String, Object> params = new HashMap<>();
        // Text before the "base64," marker, if present, is dropped. With no marker the whole
        // encoded string is sent as it is.
        int index = img.indexOf("base64,");
        String temp = img;
        if (index >= 0) {
            temp = img.substring(index);
        }
        params.put("img", temp);
        RetrofitUtils.getApi().upload(url, RetrofitUtils.getBody(params)).compose(RxUtil.<ResponseBean<UploadResultBean>>io()).compose(this.<ResponseBean<UploadResultBean>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(
                new CallBack<ResponseBean<UploadResultBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<UploadResultBean> bean) throws Throwable {
                        UploadResultBean data = bean.getData();
                        // Chains into submit with the server path of the uploaded image, so the
                        // loading indicator stays up until submit finishes.
                        submit(data.getAllPath());
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        // Keeps the base error handling and also hides the loading indicator so
                        // the form can be saved again.
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                }
        );
    }

    /**
     * Saves the name and avatar URL nested under userInfo. The name is read from the field again
     * at send time, so edits made during an upload are included.
     */
    private void submit(String url) {
        String name = mEdtName.getText().toString();
        String requestUrl = "/leji/app/member/saveUserInfo/v100";
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("name", name);
        objectMap.put("avatar", url);
        params.put("userInfo", objectMap);
        RetrofitUtils.getApi().getResult(requestUrl, RetrofitUtils.getBody(params)).compose(RxUtil.<ResponseBean<String>>io()).compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(
                new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        postLoad();
                        JToast.show("修改成功");
                        // An empty UserBean is posted as a change signal so subscribers can
                        // refresh user data.
                        RxBus.getDefault().post(new UserBean());
                        finish();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                }
        );
    }

    /**
     * Compresses at JPEG quality 40 to keep the upload small, then encodes the bytes as Base64
     * text with the DEFAULT flag, which inserts line breaks.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
