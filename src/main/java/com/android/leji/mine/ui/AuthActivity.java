/*
 * Collects a user's identity-verification details on one screen: name, sex, region, street
 * address, ID number, two ID-card photos, a payout account (Alipay or bank card) and a six-digit
 * pay password. Click handlers open choice dialogs or the image picker and store each answer in
 * fields that checkInfo later validates in a fixed order. On success the two photos are shrunk,
 * JPEG-compressed, Base64-encoded and uploaded one after the other. When both uploads have
 * returned, submit builds a parameter map from the fields and upload results and hands it to
 * PhoneAuthActivity, then closes this screen.
 */
package com.android.leji.mine.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.android.common.JLog;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.AddressInfo;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.bean.AreaInfoBean;
import com.android.leji.bean.UploadResultBean;
import com.android.leji.mine.util.GlideImageLoader;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AddressUtil;
import com.android.leji.utils.Md5Util;
import com.android.leji.utils.addressPicker.ParceUtil;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on BaseActivity for bind, initToolBar, mContext, preLoad/postLoad and the bindUntilEvent
 * lifecycle binding used by the network calls.
 */
public class AuthActivity extends BaseActivity {

    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.edt_address)
    EditText mEdtAddress;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_card_type)
    TextView mTvCardType;
    @BindView(R.id.edt_idcard)
    EditText mEdtIdcard;
    @BindView(R.id.edt_pay_pwd)
    EditText mEdtPayPwd;
    @BindView(R.id.edt_confirm_pay_pwd)
    EditText mEdtConfirmPayPwd;
    @BindView(R.id.img_card_fore)
    ImageView mImgFore;
    @BindView(R.id.img_card_back)
    ImageView mImgBack;

    /**
     * Request code passed to startActivityForResult; onActivityResult ignores results that carry
     * any other code.
     */
    private static final int IMAGE_PICKER = 8192;
    @BindView(R.id.tv_card_fore)
    TextView mTvCardFore;
    @BindView(R.id.tv_card_back)
    TextView mTvCardBack;
    @BindView(R.id.tv_cash_type)
    TextView mTvCashType;
    @BindView(R.id.edt_ali_name)
    EditText mEdtAliName;
    @BindView(R.id.edt_ali_acount)
    EditText mEdtAliAcount;
    @BindView(R.id.layout_ali_pay)
    LinearLayout mLayoutAliPay;
    @BindView(R.id.layout_bank)
    LinearLayout mLayoutBank;


    /**
     * Opens the screen with a bare intent; no extras are read by this activity.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, AuthActivity.class));
    }

    /**
     * Which card side the next picked image belongs to: 1 front, 2 back, 0 before any pick.
     */
    private int mPhotoType = 0;
    private ProgressDialog mDialog;
    /**
     * Payout method: 0 until chosen, 1 Alipay, 2 bank card; checkInfo refuses to continue while it
     * is 0.
     */
    private int mCashType = 0;
    /**
     * Local file paths of the picked front and back images; empty until a photo is picked, and
     * checkInfo treats empty as missing.
     */
    private String mCardForePath = "";
    private String mCardBackPath = "";
    private String mCardForeUrl = "";
    private String mCardBackUrl = "";
    /**
     * Counts which upload of the two-step chain is in flight; checkInfo resets it to 1 before the
     * front upload.
     */
    private int mUploadIndex = 1;
    /**
     * Upload responses in order: index 0 is the front photo, index 1 the back, which is how submit
     * reads them.
     */
    private List<UploadResultBean> mUploadResults = new ArrayList<>();
    /**
     * Depth reached in the step-by-step region dialogs of chooseArea, 0 to 3.
     */
    private int mAddressIndex = 0;
    private AppCompatDialog mAddressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding the layout must happen before any @BindView field or click handler is used.
        bind(R.layout.activity_auth);

        mDialog = new ProgressDialog(this);
        initToolBar("身份认证");

        // Configures the shared ImagePicker singleton once so later picks are single-image,
        // uncropped and offer a camera button.
        initImageLoader();
    }

    /**
     * 图片选择器
     */
    private void initImageLoader() {
        // ImagePicker is a singleton, so these settings also apply anywhere else the app opens it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setMultiMode(false);
    }

    @OnClick({R.id.tv_area, R.id.tv_sex, R.id.tv_cash_type, R.id.tv_card_type, R.id.tv_card_fore, R.id.tv_card_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick is dispatched here; the card-photo taps pass 1 or 2 so
        // onActivityResult knows which side was picked.
        switch (view.getId()) {
            case R.id.tv_area:
                selectCity();
                break;
            case R.id.tv_sex:
                chooseSex();
                break;
            case R.id.tv_cash_type:
                chooseCashType();
                break;
            case R.id.tv_card_type:
                chooseCardType();
                break;
            case R.id.tv_card_fore:
                takePhotoPre(1);
                break;
            case R.id.tv_card_back:
                takePhotoPre(2);
                break;
            case R.id.btn_submit:
                checkInfo();
                break;
        }
    }

    /**
     * Province tree for the address picker, shared with the AddressInfo singleton so it is fetched
     * at most once per cache lifetime.
     */
    private ArrayList<Province> mProvinces;
    /**
     * Selected province, city and county in that order; submit reads positions 0, 1 and 2, and
     * checkInfo needs all three.
     */
    private List<AreaInfoBean> mSelectedAreas = new ArrayList<>();

    private void selectCity() {
        // The progress dialog is dismissed in dialogAddress or onError, so every path out of this
        // method closes it.
        mDialog.setMessage("加载中...");
        mDialog.show();
        mProvinces = AddressInfo.getInstance().getProvinces();
        // Reuses the cached tree when it has entries; otherwise downloads it, parses it, caches it
        // and then opens the picker.
        if (mProvinces != null && mProvinces.size() > 0) {
            dialogAddress();
        } else {
            String url = "http://api.example//leji/app/area/getAreaInfoTree/v100";
            PostRequest<String> request = new PostRequest<>(url);
            request.upRequestBody(RetrofitUtils.getBody(null));
            // Tags the request with this activity so it can be identified by that tag.
            request.tag(this);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Parses the JSON body into provinces and stores them in the singleton before
                    // showing the picker.
                    mProvinces = ParceUtil.parceJson(response.body());
                    AddressInfo.getInstance().setProvinces(mProvinces);
                    dialogAddress();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    mDialog.dismiss();
                }
            });
        }
    }

    private void dialogAddress() {
        // Builds a three-level wheel picker from the loaded tree with a preset initial selection.
        AddressPicker picker = new AddressPicker(this, mProvinces);
        picker.setHideProvince(false);
        picker.setSelectedItem("广东省", "广州市", "天河区");
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Shows the three names joined by spaces, while the ids needed for submission go
                // into mSelectedAreas.
                mTvArea.setText(province.getName() + " " + city.getName() + " " + county.getName());
                AreaInfoBean info1 = new AreaInfoBean();
                info1.setText(province.getName());
                info1.setValue(province.getAreaId());

                AreaInfoBean info2 = new AreaInfoBean();
                info2.setText(city.getName());
                info2.setValue(city.getAreaId());

                AreaInfoBean info3 = new AreaInfoBean();
                info3.setText(county.getName());
                info3.setValue(county.getAreaId());

                // 重新选择时替换之前的省/市/区
                mSelectedAreas.clear();
                mSelectedAreas.add(info1);
                mSelectedAreas.add(info2);
                mSelectedAreas.add(info3);

                // Logs the three area ids for debugging.
                JLog.e(mSelectedAreas.get(0).getValue());
                JLog.e(mSelectedAreas.get(1).getValue());
                JLog.e(mSelectedAreas.get(2).getValue());
            }
        });
        // Dismissing the progress dialog here covers both the cached and freshly downloaded cases.
        mDialog.dismiss();
        picker.show();
    }

    /**
     * 选择提现方式
     */
    private void chooseCashType() {

        final String[] sex = new String[]{"支付宝", "银行卡"};

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("请选择提现方式").setItems(sex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Stores index plus one so 0 keeps meaning not chosen; e.g. tapping the
                        // second item gives mCashType 2.
                        mCashType = i + 1;
                        mTvCashType.setText(sex[i]);
                        // Shows only the input block of the chosen method; the hidden block's
                        // fields are skipped by checkInfo.
                        if (i == 0) {
                            mLayoutAliPay.setVisibility(View.VISIBLE);
                            mLayoutBank.setVisibility(View.GONE);
                        } else {
                            mLayoutBank.setVisibility(View.VISIBLE);
                            mLayoutAliPay.setVisibility(View.GONE);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 拍照或相册加载身份证图片
     *
     * @param index 1 正面，2 反面
     */
    private void takePhotoPre(int index) {
        // Remembered until onActivityResult, since the picker result does not say which card side
        // it was for.
        mPhotoType = index;

        ImagePicker imagePicker = ImagePicker.getInstance();
        // Output and focus sizes are applied to the shared picker before each launch.
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        imagePicker.setFocusWidth(1000);
        imagePicker.setFocusHeight(1000);

        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker result codes are handled; a cancelled picker produces neither an update nor
        // a toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                // Only the first item is used, matching the single-select mode set in
                // initImageLoader.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    ImageItem imageItem = images.get(0);
                    // Routes the image to the front or back path and preview according to
                    // mPhotoType.
                    if (mPhotoType == 1) {
                        mCardForePath = imageItem.path;
                        File file = new File(mCardForePath);
                        Glide.with(mContext).load(file).into(mImgFore);
                    } else if (mPhotoType == 2) {
                        mCardBackPath = imageItem.path;
                        File file = new File(mCardBackPath);
                        Glide.with(mContext).load(file)
                                .into(mImgBack);
                        // Turns the back-photo label green once a back image has been chosen.
                        mTvCardBack.setTextColor(Color.GREEN);
                    }
                }
            } else {
                // Reached when the picker result has no data or arrived for a different request
                // code.
                JToast.show("未选择图片");
            }
        }
    }

    /**
     * 选择证件类型
     */
    private void chooseCardType() {

        // Only one document type is offered, and submit always sends certificateType 0.
        final String[] cardType = new String[]{"身份证"};

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("请选择证件类型").setItems(cardType, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mTvCardType.setText(cardType[i]);
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 选择性别
     */
    private int mSex = 0;

    private void chooseSex() {
        final String[] sex = new String[]{"男", "女"};
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("请选择性别").setItems(sex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The dialog index is stored directly, so the list order defines the
                        // values sent to the server.
                        mSex = i;
                        mTvSex.setText(sex[i]);
                    }
                })
                .create();
        dialog.show();
    }

    @BindView(R.id.edt_bank_name)
    EditText mEdtBankName;
    @BindView(R.id.edt_bank_person_name)
    EditText mEdtBankPersonName;
    @BindView(R.id.edt_bank_num)
    EditText mEdtBankNum;

    /**
     * 检查输入信息
     */
    private void checkInfo() {
        // Reads all fields up front; sex is taken from the label text, which stays empty until a
        // choice is made.
        final String name = mEdtName.getText().toString();
        final String sex = mTvSex.getText().toString();
        final String address = mEdtAddress.getText().toString();
        final String idCard = mEdtIdcard.getText().toString();

        final String aliName = mEdtAliName.getText().toString();
        final String aliAcount = mEdtAliAcount.getText().toString();

        // Payout method and its account fields are checked first, so those messages appear before
        // any personal-field message.
        if (mCashType <= 0) {
            JToast.show("请选择提现方式");
            return;
        } else {
            if (mCashType == 1) {
                if (aliName.isEmpty()) {
                    JToast.show("请输入支付宝开户人姓名");
                    return;
                }
                if (aliAcount.isEmpty()) {
                    JToast.show("请输入支付宝帐号");
                    return;
                }
            }
        }

        // Bank fields are only enforced when the bank method is chosen.
        final String bankName = mEdtBankName.getText().toString();
        final String bankPersonName = mEdtBankPersonName.getText().toString();
        final String bankNum = mEdtBankNum.getText().toString();

        if (mCashType == 2) {
            if (bankName.isEmpty()) {
                JToast.show("请输入开户银行全程");
                return;
            }
            if (bankPersonName.isEmpty()) {
                JToast.show("请输入开户人姓名");
                return;
            }
            if (bankNum.isEmpty()) {
                JToast.show("请输入卡号");
                return;
            }
        }

        // Personal checks stop at the first failure and show one toast; nothing is uploaded unless
        // every check passes.
        if (name.isEmpty()) {
            JToast.show("请填写姓名");
        } else if (sex.isEmpty()) {
            JToast.show("请填写性别");
        } else if (mSelectedAreas == null || mSelectedAreas.size() < 3) {
            JToast.show("请选择省/市/区");
        } else if (address.isEmpty()) {
            JToast.show("请填写详细地址");
        } else if (idCard.isEmpty()) {
            JToast.show("请填写证件号码");
        } else if (JString.isEmpty(mCardForePath)
                || JString.isEmpty(mCardBackPath)) {
            JToast.show("请为身份证拍照");
        } else {
            final String payPwd = mEdtPayPwd.getText().toString();
            final String confirmPwd = mEdtConfirmPayPwd.getText().toString();

            // The password must be exactly six characters; e.g. "12345" or "1234567" shows the
            // six-digit prompt.
            if (payPwd.isEmpty() || payPwd.length() != 6) {
                JToast.show("请输入6位支付密码");
            } else if (confirmPwd.isEmpty() || payPwd.length() != 6) {
                JToast.show("请重复输入6位支付密码");
            } else {
                // Only after the two entries match are the photos processed.
                if (!payPwd.equals(confirmPwd)) {
                    JToast.show("两次输入的支付密码不同");
                } else {
                    // Only the front image is decoded here; the back is decoded after the front
                    // upload succeeds, keeping one bitmap in memory at a time.
                    byte[] foreBytes = getSmallBitmap(mCardForePath);
                    if (foreBytes == null) {
                        JToast.show("请为身份证拍照");
                        return;
                    }
                    preLoad("上传中");
                    // Resetting the counter and results lets a second attempt after a failed
                    // upload start cleanly from the front photo.
                    mUploadIndex = 1;
                    mUploadResults.clear();
                    String base64_0 = Base64.encodeToString(foreBytes, Base64.DEFAULT);
                    upload(base64_0);
                }
            }


        }

    }

    /**
     * Bitmap压缩为JPEG字节
     */
    public byte[] Bitmap2StrByBase64(Bitmap bit) {
        // Compresses to JPEG at quality 40 and returns the raw bytes; Base64 encoding happens in
        // the callers.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//参数100表示不压缩
        byte[] bytes = bos.toByteArray();
        return bytes;
    }

    /**
     * Bitmap字节
     *
     * @param filePath 图片路径
     */
    public byte[] getSmallBitmap(String filePath) {
        // First pass decodes only the bounds so the image size is known without allocating pixels.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // RGB_565 uses two bytes per pixel, halving memory compared with ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = calculateInSampleSize(options,
                1000, 1000);
        options.inJustDecodeBounds = false;

        Bitmap bitmap = null;
        try {
            // Second pass decodes the pixels at the reduced sample size.
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            // If decoding throws an Exception, retries with a 500 by 500 target, which gives a
            // sample size about twice as large.
            options.inSampleSize = calculateInSampleSize(options,
                    500, 500);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }
        // A path that cannot be decoded yields null, which callers turn into the take-a-photo
        // prompt.
        if (bitmap == null) {
            return null;
        }
        byte[] bytes = Bitmap2StrByBase64(bitmap);
        if (bitmap != null) {
            // The JPEG bytes are already copied out, so the pixel memory is released right away.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        return bytes;
    }

    /**
     * Returns the rounded ratio of the larger dimension to its target, or 1 when the image already
     * fits.
     */
    private int calculateInSampleSize(BitmapFactory.Options options,
                                      int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // E.g. a 1400x1200 image with a 1000 target gives round(1.2)=1 and round(1.4)=1, so it is
        // decoded at full size.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中较大的比率作为inSampleSize的值
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 上传
     */
    private void upload(String base64) {
        String api = "/leji/app/file/uploadImage/v100";

        Map<String, Object> map = new HashMap<>();
        // When the string contains "base64," the part from that marker on, marker included, is
        // sent; Base64.encodeToString output has no commas, so the callers here send the whole
        // string.
        int index = base64.indexOf("base64,");
        if (index >= 0) {
            map.put("img", base64.substring(index));
        } else {
            map.put("img", base64);
        }

        // Runs on the io scheduler through RxUtil and is dropped when the activity is destroyed,
        // so callbacks do not reach a finished screen.
        RetrofitUtils.getApi().upload(api, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<UploadResultBean>>io())
                .compose(this.<ResponseBean<UploadResultBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<UploadResultBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<UploadResultBean> uploadResultBeanResponseBean) throws Throwable {
                        // First response is the front photo: record it, bump the counter to 2 and
                        // start the back upload from inside this callback.
                        if (mUploadIndex <= 1) {
                            mUploadIndex++;
                            mUploadResults.add(uploadResultBeanResponseBean.getData());
                            byte[] backBytes = getSmallBitmap(mCardBackPath);
                            if (backBytes == null) {
                                postLoad();
                                JToast.show("请为身份证拍照");
                                return;
                            }
                            String base64Fore = Base64.encodeToString(backBytes, Base64.DEFAULT);
                            upload(base64Fore);
                        } else {
                            // Second response is the back photo; both results are now present, so
                            // submit can read indexes 0 and 1.
                            mUploadResults.add(uploadResultBeanResponseBean.getData());
                            submit();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Ends the loading state begun by preLoad; mUploadResults keeps partial
                        // results until checkInfo clears it.
                        postLoad();
                    }
                });
    }

    /**
     * 提交审核
     */
    private void submit() {
        Map<String, Object> params = new HashMap<>();
        // Field values are read again from the views, so edits made during upload are what get
        // sent.
        params.put("userToken", MyApp.getUserToken());
        params.put("realName", mEdtName.getText().toString());
        params.put("sex", mSex);
        params.put("address", mEdtAddress.getText().toString());
        // Region ids come from mSelectedAreas in province, city, county order.
        params.put("provideId", mSelectedAreas.get(0).getValue());
        params.put("cityId", mSelectedAreas.get(1).getValue());
        params.put("areaId", mSelectedAreas.get(2).getValue());
        params.put("certificateType", 0);
        params.put("certificateNum", mEdtIdcard.getText().toString());
        // Uses the full paths returned by the two uploads, front first.
        params.put("idCardPositivePhoto", mUploadResults.get(0).getAllPath());
        params.put("idCardReversePhoto", mUploadResults.get(1).getAllPath());

        // Account keys depend on the method: Alipay sends name and number, bank adds the bank
        // name.
        params.put("accountType", mCashType);
        if (mCashType == 1) {
            params.put("accountName", mEdtAliName.getText().toString());
            params.put("accountNo", mEdtAliAcount.getText().toString());
        } else if (mCashType == 2) {
            params.put("accountBank", mEdtBankName.getText().toString());
            params.put("accountName", mEdtBankPersonName.getText().toString());
            params.put("accountNo", mEdtBankNum.getText().toString());
        }

        final String payPwd = mEdtPayPwd.getText().toString();
        final String confirmPwd = mEdtConfirmPayPwd.getText().toString();

        // Both password entries are passed through Md5Util.toMD5 rather than sent as typed.
        params.put("payPasswd", Md5Util.toMD5(payPwd));
        params.put("repeatPayPasswd", Md5Util.toMD5(confirmPwd));

        postLoad();
        // The map is handed to PhoneAuthActivity and this screen closes, so returning does not
        // show the filled form.
        PhoneAuthActivity.launch(mContext, params);
        finish();
    }


    /**
     * 获取地区信息
     */
    private void chooseArea(final String parentId) {
        // A null parent id is treated as an empty string so the equals check below cannot throw.
        String iParentId = parentId;
        if (iParentId == null) {
            iParentId = "";
        }
        // Parent "0" starts a new selection: the depth counter and previous picks are cleared.
        if (iParentId.equals("0")) {
            //初始化操作
            mAddressIndex = 0;
            mSelectedAreas.clear();
        }

        // After three picks the chosen areas are formatted into the area label and no further
        // request is made.
        if (mAddressIndex >= 3) {
            mTvArea.setText(AddressUtil.getAddress(mSelectedAreas));
        } else {
            String api = "/leji/app/area/getAreaInfoList/v100";
            Map<String, Object> params = new HashMap<>();
            params.put("parentId", iParentId);
            // Fetches the children of the given parent and lists their names in a dialog.
            RetrofitUtils.getApi().getAreaInfo(api, RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<List<AreaInfoBean>>>io())
                    .compose(AuthActivity.this.<ResponseBean<List<AreaInfoBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<List<AreaInfoBean>>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<List<AreaInfoBean>> listResponseBean) throws Throwable {
                            final List<AreaInfoBean> data = listResponseBean.getData();
                            // With no data in the response no dialog is shown and the chain stops
                            // at the current depth.
                            if (data != null) {
                                String[] araes = new String[data.size()];
                                for (int i = 0; i < data.size(); i++) {
                                    araes[i] = data.get(i).getText();
                                }
                                mAddressDialog = new AlertDialog.Builder(mContext)
                                        .setItems(araes, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // Each pick appends the area, raises the depth and
                                                // recurses with its value as the next parent, e.g.
                                                // province then city then county.
                                                AreaInfoBean area = data.get(i);
                                                mSelectedAreas.add(area);
                                                mAddressIndex++;
                                                chooseArea(area.getValue());
                                            }
                                        })
                                        .create();
                                mAddressDialog.show();
                            }
                        }
                    });


        }


    }


}
