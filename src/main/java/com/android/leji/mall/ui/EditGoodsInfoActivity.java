/*
 * Lets a store owner edit one goods item: onCreate reads the goods id from the launching intent,
 * and getData loads the current record, which setUI copies into the form and keeps as the fallback
 * for every unchanged field. Pickers for class, goods type, plate, recommend type, city and the
 * three image groups only fill fields and edit flags. Nothing is sent until the right-hand toolbar
 * text is tapped. checkInfo then validates the form and queues newly picked images, upload sends
 * them one at a time and collects their results, and submit builds and saves the whole record
 * before finishing with RESULT_OK.
 */
package com.android.leji.mall.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.AddressInfo;
import com.android.leji.app.BaseActivity;
import com.android.leji.bean.AreaInfoBean;
import com.android.leji.bean.UploadResultBean;
import com.android.leji.mall.bean.EditGoodsInfoBean;
import com.android.leji.mall.bean.GoodsTypeBean;
import com.android.leji.mall.bean.GoodsTypeListBean;
import com.android.leji.mall.bean.PlantListBean;
import com.android.leji.mine.util.GlideImageLoader;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.addressPicker.ParceUtil;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditGoodsInfoActivity extends BaseActivity {

    /**
     * Goods id from the intent extra "id", read in onCreate and sent to the load request. It is
     * static, so it is shared by every instance of this activity.
     */
    private static String mId;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_amount)
    EditText mEdtAmount;
    @BindView(R.id.edt_cost_price)
    EditText mEdtCostPrice;
    @BindView(R.id.edt_desc)
    EditText mEdtDesc;
    @BindView(R.id.edt_profit)
    EditText mEdtProfit;
    @BindView(R.id.edt_first_award)
    EditText mEdtFirstAward;
    @BindView(R.id.edt_next_award)
    EditText mEdtNextAward;
    @BindView(R.id.edt_third_award)
    EditText mEdtThirdAward;
    @BindView(R.id.edt_sku)
    EditText mEdtSku;
    @BindView(R.id.edt_post_money)
    EditText mEdtPostMoney;
    @BindView(R.id.edt_storage)
    EditText mEdtStorage;

    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_banner)
    TextView mTvBanner;
    @BindView(R.id.tv_body)
    TextView mTvBody;
    @BindView(R.id.tv_plant)
    TextView mTvPlant;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_goods_type)
    TextView mTvGoodsType;
    @BindView(R.id.tv_is_join)
    CheckBox mCbJoin;

    /**
     * Deepest goods class picked in the getType walk; null means submit keeps the server's gcId.
     */
    private GoodsTypeBean mTypeBean;
    /**
     * The three edit flags are cleared in getPhoto and set again only when the picker returns
     * images. While a flag is false, submit reuses the server's value for that image group.
     */
    private boolean mEditImg = false;
    private boolean mEditBody = false;
    private boolean mEditBanners = false;
    /**
     * Total number of images to upload in the current submit. mCurrentIndex counts finished
     * uploads, and when it reaches this total the upload chain hands over to submit.
     */
    private int mImgSize = 0;
    private int mCurrentIndex = 0;
    /**
     * Results are kept in upload order, which matches mPendingUpload: goods image first, then
     * banners, then body images. submit finds each group's results by offset into this list.
     */
    private List<UploadResultBean> mUploadResults = new ArrayList<>();
    private List<String> mPendingUpload = new ArrayList<>();
    /**
     * Which group the picker result belongs to: 1 banners, 2 body images, 3 goods image; getPhoto
     * sets it and onActivityResult reads it.
     */
    private int mPhotoType = 0;
    private List<ImageItem> mBanners = new ArrayList<>();
    private List<ImageItem> mBodys = new ArrayList<>();
    private EditGoodsInfoBean mEditGoodsInfoBean;
    /**
     * Level counter for the goods class walk in getType; tapping the class field resets it to 1.
     */
    private int mTypeIndex = 0;
    private PlantListBean.PlateList mPlate;
    private String mRecommendId;
    private String mGoodsImg;
    private ProgressDialog mDialog;
    private ArrayList<Province> mProvinces;
    /**
     * Holds whichever choice dialog was shown last (goods type, recommend, plate or class level),
     * not only address dialogs.
     */
    private AppCompatDialog mAddressDialog;
    private AreaInfoBean mSelectedAreas;
    private static final int IMAGE_PICKER = 8192;
    /**
     * "0" or "2" from chooseGoodsType; null means submit keeps the server's typeId.
     */
    private String mGoodsTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_edit_goods_info);
        initToolBar("编辑商品");
        // Must be read before getData, which sends it as goodsId.
        mId = getIntent().getStringExtra("id");
        getData();
        mTvRight.setText("提交");
        mTvRight.setVisibility(View.VISIBLE);
        // One progress dialog is shared by the city loader and dialogAddress, which dismisses it.
        mDialog = new ProgressDialog(this);
    }

    private void getData() {
        String url = "/leji/app/goods/getMyStoreGoodsInfo/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", mId);
        // Load the goods record; the result goes to setUI, which also stores it for submit, so
        // saving before this returns has no base record.
        RetrofitUtils.getApi().getEditGoodsInfo(url, RetrofitUtils.getBody(params)).
                compose(RxUtil.io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new CallBack<ResponseBean<EditGoodsInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<EditGoodsInfoBean> editGoodsInfoBeanResponseBean) throws Throwable {
                        setUI(editGoodsInfoBeanResponseBean.getData());
                    }
                });
    }

    @OnClick({R.id.tv_plant, R.id.tv_recommend, R.id.tv_banner, R.id.tv_body,
            R.id.tv_type, R.id.tv_right, R.id.tv_address, R.id.iv_icon,
            R.id.tv_goods_type})
    public void onViewClicked(View view) {
        // Taps only open pickers or start validation; none of them change the saved record
        // directly.
        switch (view.getId()) {
            case R.id.iv_icon:
                // The goods image is picked singly with camera and crop on, output 400x400 from an
                // 800x800 focus frame. Banner and body images instead use initImageLoader's
                // multi-select settings.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                imagePicker.setCrop(true);
                imagePicker.setSaveRectangle(true);
                imagePicker.setMultiMode(false);
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);
                imagePicker.setOutPutX(400);
                imagePicker.setOutPutY(400);
                imagePicker.setFocusWidth(800);
                imagePicker.setFocusHeight(800);
                getPhoto(3);

                break;
            case R.id.tv_goods_type:
                chooseGoodsType();
                break;
            case R.id.tv_type:
                // Restart the class walk at level 1 from the root parent "0"; clearing mTypeBean
                // means an abandoned walk falls back to the server's class.
                mTypeIndex = 1;
                mTypeBean = null;
                getType("0");
                break;
            case R.id.tv_body:
                initImageLoader();
                getPhoto(2);
                break;
            case R.id.tv_right:
                checkInfo();
                break;
            case R.id.tv_address:
                selectCity();
                break;
            case R.id.tv_plant:
                // Clearing the choice first means that if the plate list fails or is dismissed,
                // submit falls back to the server's plantId.
                mPlate = null;
                choosePlant();
                break;
            case R.id.tv_recommend:
                mRecommendId = null;
                chooseRecommend();
                break;
            case R.id.tv_banner:
                initImageLoader();
                getPhoto(1);
                break;
        }
    }

    private void chooseGoodsType() {
        // Labels and ids are parallel arrays: picking index 1 shows the second label and stores id
        // "2".
        final String[] types = {"普通商品", "子店铺商品"};
        final String[] typesId = {"0", "2"};
        mAddressDialog = new AlertDialog.Builder(mContext)
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mGoodsTypeId = typesId[which];
                        mTvGoodsType.setText(types[which]);
                    }
                }).create();
        mAddressDialog.show();
    }

    private void selectCity() {
        mDialog.setMessage("加载中...");
        mDialog.show();
        // Province data is cached in the AddressInfo singleton, so the tree is downloaded at most
        // once while the cache holds it; later calls open the picker at once.
        mProvinces = AddressInfo.getInstance().getProvinces();
        if (mProvinces != null && mProvinces.size() > 0) {
            dialogAddress();
        } else {
            String url = "http://api.shop.example//leji/app/area/getAreaInfoTree/v100";
            PostRequest<String> request = new PostRequest<>(url);
            request.upRequestBody(RetrofitUtils.getBody(null));
            // Tagging the request with this activity lets OkGo match or cancel it by tag.
            request.tag(this);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The parsed tree is both cached for later calls and used for this picker.
                    mProvinces = ParceUtil.parceJson(response.body());
                    AddressInfo.getInstance().setProvinces(mProvinces);
                    dialogAddress();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    mDialog.dismiss();
                    JToast.show("加载失败");
                }
            });
        }
    }

    private void dialogAddress() {
        AddressPicker picker = new AddressPicker(this, mProvinces);
        // Only province and city columns are shown, so the county argument of the listener is not
        // read.
        picker.setHideCounty(true);
        picker.setHideProvince(false);
        picker.setSelectedItem("广东省", "广州市", "天河区");
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                mTvAddress.setText(city.getName());
                // A fresh AreaInfoBean replaces any earlier pick; submit sends its value (the
                // city's areaId) as cityId, while the label only updates the screen.
                mSelectedAreas = new AreaInfoBean();
                mSelectedAreas.setText(city.getName());
                mSelectedAreas.setValue(city.getAreaId());
            }
        });
        mDialog.dismiss();
        picker.show();
    }

    private void checkInfo() {
        // Validation stops at the first empty field, showing a toast in field order. Image groups
        // are checked only when re-picked in this session; untouched groups keep the server's
        // images.
        if (mEditGoodsInfoBean == null || mEditGoodsInfoBean.getGoods() == null) {
            JToast.show("数据异常");
            return;
        }
        if (mEditImg && mGoodsImg == null) {
            JToast.show("请上传商品图片");
            return;
        }
        String name = mEdtName.getText().toString();
        if (name.isEmpty()) {
            JToast.show("请输入商品名称");
            return;
        }
        String desc = mEdtDesc.getText().toString();
        if (desc.isEmpty()) {
            JToast.show("请输入商品描述");
            return;
        }
        String postMoney = mEdtPostMoney.getText().toString();
        if (postMoney.isEmpty()) {
            JToast.show("请填写运费");
            return;
        }
        String storage = mEdtStorage.getText().toString();
        if (storage.isEmpty()) {
            JToast.show("请填写库存");
            return;
        }
        String costPrice = mEdtCostPrice.getText().toString();
        if (costPrice.isEmpty()) {
            JToast.show("请填写原价");
            return;
        }
        String amount = mEdtAmount.getText().toString();
        if (amount.isEmpty()) {
            JToast.show("请填写现价");
            return;
        }
        String firstAward = mEdtFirstAward.getText().toString();
        if (firstAward.isEmpty()) {
            JToast.show("请填写盟主代理价");
            return;
        }
        String nextAward = mEdtNextAward.getText().toString();
        if (nextAward.isEmpty()) {
            JToast.show("请填写导师代理价");
            return;
        }
        String thirdAward = mEdtThirdAward.getText().toString();
        if (thirdAward.isEmpty()) {
            JToast.show("请填写子店铺代理价");
            return;
        }
        // Plate and recommend are checked by their displayed labels. setUI fills those labels from
        // the server, so an unchanged record passes without a new pick.
        String plateName = mTvPlant.getText().toString();
        if (JString.isEmpty(plateName)) {
            JToast.show("请选择商品板块");
            return;
        }
        String recommendName = mTvRecommend.getText().toString();
        if (JString.isEmpty(recommendName)) {
            JToast.show("请选择营销板块");
            return;
        }
        if (mEditBanners && (mBanners == null || mBanners.size() <= 0)) {
            JToast.show("请上传轮播图");
            return;
        }
        if (mEditBody && (mBodys == null || mBodys.size() <= 0)) {
            JToast.show("请上传详情图");
            return;
        }
        // preLoad is paired with postLoad, which is called when an upload fails and when the save
        // fails or succeeds.
        preLoad(false);

        // Example: new goods image, 2 banners and 3 body images gives mImgSize 1+2+3 = 6. Banner
        // results then land at indexes 1 and 2 and body results at 3 to 5.
        int imgSize = mEditImg ? 1 : 0;
        int bannerSize = mEditBanners ? mBanners.size() : 0;
        int bodySize = mEditBody ? mBodys.size() : 0;

        mImgSize = imgSize + bannerSize + bodySize;
        mCurrentIndex = 0;

        // Upload order: goods image, then banners, then body images
        mPendingUpload.clear();
        if (imgSize > 0)
            mPendingUpload.add(mGoodsImg);
        if (bannerSize > 0) {
            for (ImageItem item : mBanners)
                mPendingUpload.add(item.path);
        }
        if (bodySize > 0) {
            for (ImageItem item : mBodys)
                mPendingUpload.add(item.path);
        }

        // Results from an earlier failed attempt are dropped so offsets start from zero again.
        mUploadResults.clear();
        // With no re-picked images mImgSize is 0 and the record is saved at once without any
        // upload.
        if (mCurrentIndex >= mImgSize)
            submit();
        else
            upload(getUploadString());
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 40 and returns it as Base64 text; Base64.DEFAULT
     * inserts line breaks into long output.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Runs as a chain: each successful upload stores its result, advances mCurrentIndex and calls
     * this method again with the next image. The call after the last image saves instead, so
     * images always finish before the save. A failed upload ends the chain without saving, and the
     * next submit tap starts over from the first image.
     */
    private void upload(String imageString) {
        if (mCurrentIndex >= mImgSize)
            submit();
        else {
            String url = "/leji/app/file/uploadImage/v100";
            Map<String, Object> params = new HashMap<>();
            // If the string contains the marker "base64," it is cut to start at that marker;
            // otherwise the whole string is sent.
            int index = imageString.indexOf("base64,");
            params.put("img", index >= 0 ? imageString.substring(index) : imageString);
            RetrofitUtils.getApi().upload(url, RetrofitUtils.getBody(params)).compose(RxUtil.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<UploadResultBean>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<UploadResultBean> uploadResultBeanResponseBean) throws Throwable {
                            UploadResultBean data = uploadResultBeanResponseBean.getData();
                            mUploadResults.add(data);
                            mCurrentIndex++;
                            upload(getUploadString());
                        }

                        @Override
                        public void onErrorResponse(Throwable throwable) {
                            super.onErrorResponse(throwable);
                            postLoad();
                        }
                    });
        }
    }

    /**
     * Decodes and encodes only the image at mCurrentIndex, so one bitmap is held at a time. Past
     * the end of the queue it returns "", which upload never sends because the index check runs
     * first.
     */
    private String getUploadString() {
        return mCurrentIndex >= mPendingUpload.size() ?
                "" : Bitmap2StrByBase64(BitmapFactory.decodeFile(mPendingUpload.get(mCurrentIndex)));
    }

    /**
     * Every field uses the user's new value when one exists and the loaded record's value
     * otherwise. The text fields are always read fresh from the form.
     */
    private void submit() {
        EditGoodsInfoBean.Goods goods = mEditGoodsInfoBean.getGoods();
        String name = mEdtName.getText().toString();
        String desc = mEdtDesc.getText().toString();
        String url = "/leji/app/goods/saveGoodsInfo/v100";
        Map<String, Object> params = new HashMap<>();
        HashMap<String, Object> goodsMap = new HashMap<>();
        goodsMap.put("id", goods.getId());
        goodsMap.put("name", name);
        goodsMap.put("desc", desc);
        goodsMap.put("typeId", mGoodsTypeId == null ? goods.getTypeId(): mGoodsTypeId);
        goodsMap.put("gcId", mTypeBean == null ? goods.getGcId() : mTypeBean.getId());
        int imgSize = mEditImg ? 1 : 0;
        int bodySize = mEditBody ? mBodys.size() : 0;
        int bannerSize = mEditBanners ? mBanners.size() : 0;
        // Result 0 is the goods image only when it was re-picked; otherwise banner results start
        // at index 0.
        goodsMap.put("image", mEditImg ? mUploadResults.get(0).getAllPath() : goods.getImage());
        if (mEditBody) {
            String[] bodys = new String[mBodys.size()];
            for (int i = 0; i < mBodys.size(); i++)
                bodys[i] = mUploadResults.get(i + imgSize + bannerSize).getAllPath();
            goodsMap.put("body", bodys);
        } else {
            // Unchanged body images are resent as the server's existing paths.
            String[] bodys = new String[goods.getBodyList() == null ? 0 : goods.getBodyList().size()];
            for (int i = 0; i < bodys.length; i++)
                bodys[i] = goods.getBodyList().get(i);
            goodsMap.put("body", bodys);
        }
        String storage = mEdtStorage.getText().toString();
        goodsMap.put("storage", storage);
        String costPrice = mEdtCostPrice.getText().toString();
        goodsMap.put("costPrice", costPrice);
        String amount = mEdtAmount.getText().toString();
        goodsMap.put("amount", amount);
        String masterPrice = mEdtFirstAward.getText().toString();
        goodsMap.put("masterPrice", masterPrice);
        String tutorPrice = mEdtNextAward.getText().toString();
        goodsMap.put("tutorPrice", tutorPrice);
        String childShopPrice = mEdtThirdAward.getText().toString();
        goodsMap.put("childShopPrice", childShopPrice);
        String antValue = mEdtProfit.getText().toString();
        goodsMap.put("antValue", antValue);
        String freigth = mEdtPostMoney.getText().toString();
        goodsMap.put("freigth", freigth);
        // The checkbox is sent as 1 or 0, not as a boolean.
        if (mCbJoin.isChecked()) {
            goodsMap.put("hasJoinRoom", 1);
        } else {
            goodsMap.put("hasJoinRoom", 0);
        }
        goodsMap.put("cityId", mSelectedAreas == null ? goods.getCityId() : mSelectedAreas.getValue());
        goodsMap.put("plantId", mPlate == null ? goods.getPlantId() : mPlate.getId());
        goodsMap.put("recommendTypeId", mRecommendId == null ? goods.getRecommendTypeId() : mRecommendId);
        // Banners go at the top level as imageList, beside the goods map, not inside it.
        if (mEditBanners) {
            String[] banners = new String[mBanners.size()];
            for (int i = 0; i < mBanners.size(); i++) {
                // Banner i is read at index i + imgSize, so it sits right after the optional goods
                // image.
                banners[i] = mUploadResults.get(i + imgSize).getAllPath();
            }
            params.put("imageList", banners);
        } else {
            List<String> imageList = mEditGoodsInfoBean.getImageList();
            String[] banners = new String[imageList == null ? 0 : imageList.size()];
            for (int i = 0; i < banners.length; i++)
                banners[i] = imageList.get(i);
            params.put("imageList", banners);
        }
        params.put("goods", goodsMap);
        RetrofitUtils.getApi().saveGoodsInfo(url, RetrofitUtils.getBody(params)).compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CallBack<ResponseBean<String>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                postLoad();
                JToast.show("编辑成功");
                // RESULT_OK tells the calling screen the edit was saved.
                setResult(RESULT_OK);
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
     * Clears the chosen group and its flag before opening the picker. If the user backs out, that
     * group stays unedited and submit keeps the server's images.
     */
    private void getPhoto(int type) {
        mPhotoType = type;
        if (type == 1) {
            mBanners.clear();
            mEditBanners = false;
        } else if (type == 2) {
            mBodys.clear();
            mEditBody = false;
        } else if (type == 3) {
            mGoodsImg = null;
            mEditImg = false;
        }
        Intent intent = new Intent(EditGoodsInfoActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with this result code are handled; any other code leaves the cleared group
        // as it is.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                if (mPhotoType == 1) {
                    mEditBanners = true;
                    // The picked list replaces the whole group; the label shows the count, so 3
                    // picks show "3张图片".
                    mBanners = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    mTvBanner.setText(mBanners.size() + "张图片");
                } else if (mPhotoType == 2) {
                    mEditBody = true;
                    mBodys = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    mTvBody.setText(mBodys.size() + "张图片");
                } else if (mPhotoType == 3) {
                    mEditImg = true;
                    ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // Single mode, so only the first item is used; it is previewed from the local
                    // file and uploaded later.
                    mGoodsImg = list.get(0).path;
                    mIvIcon.setImageBitmap(BitmapFactory.decodeFile(mGoodsImg));
                }
            } else {
                JToast.show("未选择图片");
            }
        }
    }

    private void chooseRecommend() {
        // Ids "2", "3" and "4" pair by index with the labels; setUI maps the same ids back to
        // these labels.
        final String[] ids = {"2", "3", "4"};
        final String[] list = {"热销产品", "每日推荐", "新品推荐"};
        mAddressDialog = new AlertDialog.Builder(mContext)
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTvRecommend.setText(list[which]);
                        mRecommendId = ids[which];
                    }
                }).create();
        mAddressDialog.show();
    }

    private void choosePlant() {
        String url = "/leji/app/plant/getPlantList/v100";
        Map<String, Object> params = new HashMap<>();
        RetrofitUtils.getApi().getPlantList(url, RetrofitUtils.getBody(params)).compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<PlantListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<PlantListBean> plantListBeanResponseBean) throws Throwable {
                        final List<PlantListBean.PlateList> plateList = plantListBeanResponseBean.getData().getPlateList();
                        // Plates with id "1" are removed and never offered. After a removal i is
                        // stepped back so the item that shifted into slot i is checked too; for
                        // ids [1,1,5] both "1"s go.
                        for (int i = 0; i < plateList.size(); i++) {
                            if (plateList.get(i).getId().equals("1")) {
                                plateList.remove(i)
                                ;
                                i--;
                            }
                        }
                        String[] list = new String[plateList.size()];
                        for (int i = 0; i < plateList.size(); i++) {
                            list[i] = plateList.get(i).getName();
                        }
                        mAddressDialog = new AlertDialog.Builder(mContext)
                                .setItems(list, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mTypeIndex++;
                                        // Indexes into the filtered list, which matches the labels
                                        // built from it.
                                        mPlate = plateList.get(which);
                                        mTvPlant.setText(mPlate.getName());
                                    }
                                }).create();
                        mAddressDialog.show();
                    }
                });
    }

    // Walks down the goods class levels; the class picked at the last level is kept
    private void getType(String parentId) {
        // The walk ends at level 4 and shows the name of the class stored at level 3. Tapping the
        // field starts at level 1, so the user picks three levels: the root children, then their
        // children, then the stored class.
        if (mTypeIndex >= 4) {
            mTvType.setText(mTypeBean.getName());
        } else {
            String url = "/leji/app/goodsClass/getGoodsClassMenuList/v100";
            Map<String, Object> params = new HashMap<>();
            params.put("parentId", parentId);
            RetrofitUtils.getApi().getClass(url, RetrofitUtils.getBody(params)).compose(RxUtil.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<GoodsTypeListBean>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<GoodsTypeListBean> listResponseBean) throws Throwable {
                            // Each level asks the server for the children of the previous pick,
                            // starting from parent "0".
                            final List<GoodsTypeBean> list = listResponseBean.getData().getGoodsClassList();
                            String[] types = new String[list.size()];
                            for (int i = 0; i < list.size(); i++)
                                types[i] = list.get(i).getName();
                            mAddressDialog = new AlertDialog.Builder(mContext)
                                    .setItems(types, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            GoodsTypeBean goodsTypeBean = list.get(which);
                                            // Only the pick made at level 3 is stored; the earlier
                                            // picks just pass their id on as the next parent.
                                            if (mTypeIndex >= 3) {
                                                mTypeBean = goodsTypeBean;
                                            }
                                            mTypeIndex++;
                                            getType(goodsTypeBean.getId());
                                        }
                                    }).create();
                            mAddressDialog.show();
                        }
                    });
        }
    }

    /**
     * Banner and body pickers allow several images with no camera or cropping; picker settings are
     * global, so these replace the goods-image settings.
     */
    private void initImageLoader() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    }

    private void setUI(EditGoodsInfoBean data) {
        // Stored even when null; submit reads the unchanged fields and the banner list from this
        // record.
        mEditGoodsInfoBean = data;
        if (data != null && data.getGoods() != null) {
            EditGoodsInfoBean.Goods goods = data.getGoods();
            Glide.with(mContext).load(goods.getImage()).into(mIvIcon);
            mEdtName.setText(goods.getName());
            mEdtDesc.setText(goods.getDesc());
            mTvType.setText(goods.getGcName());
            String typeId = goods.getTypeId();
            // Any typeId other than "0" is shown as the second label, matching the ids "0" and "2"
            // used by chooseGoodsType.
            mTvGoodsType.setText(typeId.equals("0") ? "普通商品" : "子店铺商品");
            mEdtPostMoney.setText(goods.getFreigth()+"");
            mTvAddress.setText(goods.getCityName());
            mEdtSku.setText(goods.getSku());
            mEdtStorage.setText(goods.getStorage()+"");
            mEdtCostPrice.setText(goods.getCostPrice()+"");
            mEdtAmount.setText(goods.getAmount()+"");
            mEdtProfit.setText(goods.getProfit());
            // Only the next-award field is filled, from shareStoreRate; the first and third award
            // fields start empty and must be typed before checkInfo passes.
            mEdtNextAward.setText(goods.getShareStoreRate()+"");
            mTvPlant.setText(goods.getPlantName());
            String recommendName = "";
            // Unknown recommend ids leave the label empty, so checkInfo asks for a recommend pick
            // before saving.
            switch (goods.getRecommendTypeId()) {
                case "2":
                    recommendName = "热销产品";
                    break;
                case "3":
                    recommendName = "每日推荐";
                    break;
                case "4":
                    recommendName = "新品推荐";
                    break;
            }
            mTvRecommend.setText(recommendName);
            List<String> imageList = data.getImageList();
            // Only counts are shown for banners and body images; their paths stay in the record
            // and are resent by submit when not re-picked.
            int imageSize = (imageList == null ? 0 : imageList.size());
            mTvBanner.setText(imageSize + "张图片");
            List<String> body = goods.getBodyList();
            int i = (body == null ? 0 : body.size());
            mTvBody.setText(i + "张图片");
        } else {
            JToast.show("数据异常");
        }
    }
}
