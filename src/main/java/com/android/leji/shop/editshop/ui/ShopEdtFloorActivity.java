/*
 * Edits one floor advertisement of a shop plate: a cover image plus one link, which is either a
 * chosen goods item or a custom web URL. On open it reads a PlateTypeBean from the intent and,
 * when the plate already exists (non-zero id), loads the plate's first item into the views. The
 * image picker, the link popup, the custom-link dialog and the goods-selection event all write
 * into the first entry of mBannerList, which is the state the save step serializes. The toolbar
 * action validates the input, uploads a newly picked image if there is one, then saves, posts the
 * result on RxBus with an insert or edit code, and moves on to ShopDecorateActivity.
 */
package com.android.leji.shop.editshop.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.JWindows;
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
import com.android.leji.shop.editshop.bean.BannerBean;
import com.android.leji.shop.editshop.bean.PlateTypeBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopEdtFloorActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_plate)
    ImageView mIvPlate;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_good_name)
    TextView mTvGoodNname;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.ll_good_container)
    LinearLayout mGoodContainer;
    @BindView(R.id.tv_ant_value)
    TextView mTvAntValue;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Plate descriptor from the intent; its id decides between loading and creating, and its
     * showType drives cropping and is sent on save.
     */
    private PlateTypeBean mTypeInfo;
    /**
     * Request code that onActivityResult matches against the picker's result.
     */
    private static final int IMAGE_PICKER = 8192;
    /**
     * Local path of a newly picked cover; stays null until the user picks one, which tells
     * checkInfo whether an upload must run before saving.
     */
    private String mImgPath;
    /**
     * Holds at most one entry: every writer adds only when the list is empty and otherwise
     * overwrites index 0.
     */
    private List<BannerBean> mBannerList;
    private TextView mTvCancel;
    private TextView mTvCustomLink;
    private LinearLayout mSingleLink;
    private PopupWindow mWindow;
    private View mView;
    private View mDialogView;
    private EditText mEdtLinkDialog;
    private TextView mTvCancelDialog;
    private TextView mTvSubmitDialog;
    private AlertDialog mDialog;
    private long mGoodId;
    /**
     * Server plate data; when it is non-null the plate already has a cover, so checkInfo lets the
     * save go ahead without a new image.
     */
    private ShopMultyPlateBean mData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_edt_floor);
        initToolBar("编辑楼层广告");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
        mBannerList = new ArrayList<>();
        // Read under the "id" key that launch() uses; it is dereferenced right away, so callers
        // must supply it.
        mTypeInfo = getIntent().getParcelableExtra("id");
        mTvName.setText(mTypeInfo.getName());
        // An id of 0 marks a new plate with nothing to load; save uses the same test to choose
        // INSERT_PLATE or EDT_PLATE.
        if (mTypeInfo.getId()!= 0) {
         getData();
        }
    }

    private void getData() {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("plateId", mTypeInfo.getId());
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so fillUI is not
        // called on a destroyed screen.
        RetrofitUtils.getApi().getStorePlateInfo(API.STORE_PLATE_INFO, RetrofitUtils.getBody(parmas))
                .compose(RxUtil.<ResponseBean<ShopMultyPlateBean>>io())
                .compose(this.<ResponseBean<ShopMultyPlateBean>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CallBack<ResponseBean<ShopMultyPlateBean>>() {
            @Override
            public void onNextResponse(@io.reactivex.annotations.NonNull ResponseBean<ShopMultyPlateBean> shopMultyPlateBeanResponseBean) throws Throwable {
                mData = shopMultyPlateBeanResponseBean.getData();
                fillUI();
            }
        });

    }

    /**
     * Only the first item of the plate's item list is shown and edited here.
     */
    private void fillUI() {
        ShopMultyPlateImgListBean bean = mData.getItemList().get(0);
        Glide.with(mContext).load(bean.getBannerImage()).into(mIvPlate);
        BannerBean bannerBean = new BannerBean();
        bannerBean.setBannerImage(bean.getBannerImage());
        bannerBean.setBannerType(bean.getBannerType());
        // Banner type 2 is a goods link and shows the goods card with its price and ant value;
        // every other type is shown as a web URL.
        if (bean.getBannerType()==2) {
            mTvLink.setVisibility(View.GONE);
            mGoodContainer.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getGoodsImage()).into(mIvPic);
            mTvGoodNname.setText(bean.getGoodsName());
            mTvAmount.setText("￥" + AmountUtil.getIntValue2(bean.getGoodsPrice()));
            mTvAntValue.setText(AmountUtil.getIntValue2(bean.getAntValue()));
            bannerBean.setGoodsId(bean.getGoodsId());
        }else {

            mTvLink.setVisibility(View.VISIBLE);
            mGoodContainer.setVisibility(View.GONE);
            mTvLink.setText("链接地址:" + bean.getWebUrl());
            bannerBean.setWebUrl(bean.getWebUrl());
        }

        // Replaces the entry instead of appending, so the list stays single-entry even if the user
        // picked a link before this data arrived.
        if (mBannerList.size() == 0) {
            mBannerList.add(bannerBean);
        }else {
            mBannerList.set(0,bannerBean);
        }
    }

    @OnClick({R.id.tv_right, R.id.rl_up_img, R.id.tv_add_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                checkInfo();
                break;
            case R.id.rl_up_img:
                getPhoto();
                break;
            case R.id.tv_add_link:
                showPop();
                break;
        }
    }

    private void checkInfo() {
        // A cover is required: either a newly picked local path, or loaded server data whose entry
        // already carries a banner image.
        if (TextUtils.isEmpty(mImgPath)&&mData==null) {
            JToast.show("请上传楼层广告封面");
            return;
        }
        String string = mTvLink.getText().toString().trim();
        // An empty list means no link has been set yet, whether from loaded data, a goods choice
        // or a custom URL.
        if (mBannerList.size() == 0) {
            JToast.show("请添加楼层链接");
        } else if (TextUtils.isEmpty(mImgPath)) {
            save(null);
        }else upLoadImg();
    }

    private void upLoadImg() {
        String url = "https://api.mall.example/" + API.UP_LOAD_IMAGE;
        File file = new File(mImgPath);
        // Multipart POST with the file and the user token; tag(this) groups the request under this
        // activity for OkGo.
        OkGo.<String>post(url)//
                .tag(this)//
                .params("file", file)
                .params("userToken", MyApp.getUserToken())
                .execute(new StringCallback() {
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            // Expects a body like {"data":{"allPath":...}}; if either key is
                            // missing, JSONException shows the upload-failure toast and save is
                            // skipped.
                            JSONObject object = new JSONObject(json);
                            JSONObject data = object.getJSONObject("data");
                            String allPath = data.getString("allPath");
                            save(allPath);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            JToast.show("图片上传失败");
                        }
                    }
                });
    }

    /**
     * path is the uploaded full image path, or null to keep the entry's current banner image.
     */
    private void save(String path) {
        Map<String, Object> params = new HashMap<>();

        // type is always 3 here; showType comes from the plate descriptor.
        params.put("type", 3);
        params.put("showType", mTypeInfo.getShowType());
        // Overwrites the cover of the single entry; get(0) depends on checkInfo having rejected an
        // empty list.
        if (!TextUtils.isEmpty(path)) {
            mBannerList.get(0).setBannerImage(path);
        }
        // bannerList is sent as a JSON string rather than a nested object, for example a
        // one-element array holding a type 2 entry with its goods id.
        Gson gson = new Gson();
        String json = gson.toJson(mBannerList);
        params.put("bannerList", json);
        RetrofitUtils.getApi().saveStorePlate(API.SAVE_STORE_PLATE, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<ShopMultyPlateBean>>io())
                .compose(this.<ResponseBean<ShopMultyPlateBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShopMultyPlateBean>>() {
            @Override
            public void onNextResponse(@io.reactivex.annotations.NonNull ResponseBean<ShopMultyPlateBean> shopMultyPlateBeanResponseBean) throws Throwable {
                // The response code is replaced before broadcasting, so RxBus subscribers of
                // ResponseBean can tell a new plate from an edited one.
                if (mTypeInfo.getId()==0) {
                    shopMultyPlateBeanResponseBean.setCode(Constants.INSERT_PLATE);
                }else {
                    shopMultyPlateBeanResponseBean.setCode(Constants.EDT_PLATE);
                }
                RxBus.getDefault().post(shopMultyPlateBeanResponseBean);

                launch(mContext, ShopDecorateActivity.class);
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                super.onErrorResponse(throwable);
            }
        });
    }

    /**
     * Bottom popup offering a goods link, a custom link or cancel; the view and window are built
     * once and reused on later calls.
     */
    private void showPop() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.pop_link_layout, null, false);
        }
        // Captured before the window is created, so the RxBus subscription below is registered
        // only on the first show and one goods choice is not handled several times.
        boolean firstShow = mWindow == null;
        if (mWindow == null) {
            mWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mWindow.setContentView(mView);
            mSingleLink = (LinearLayout) mView.findViewById(R.id.ll_single_link);
            mTvCustomLink = (TextView) mView.findViewById(R.id.tv_custom_link);
            mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel);

        }
        // Focusable and outside-touchable with a background drawable, so a touch outside the popup
        // or the back key dismisses it.
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable();
        mWindow.setBackgroundDrawable(dw);
        mWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the activity to 0.6 alpha while the popup is shown; the dismiss listener restores
        // 1.0 on every way the popup can close.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });
        // Listeners are set again on each show; they only use fields, so replacing them keeps the
        // same behaviour.
        mSingleLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                // The goods choice comes back through the ShopMultyPlateImgListBean subscription
                // below, not through an activity result.
                launch(mContext, SingleGoodLinkActivity.class);
            }
        });
        mTvCustomLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                showDia();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
        if (firstShow) {
        // Lives until DESTROY, so selections arriving while the popup is closed are still applied.
        RxBus.getDefault().toObservable(ShopMultyPlateImgListBean.class)
                .compose(RxUtil.<ShopMultyPlateImgListBean>io())
                .compose(this.<ShopMultyPlateImgListBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ShopMultyPlateImgListBean>() {
                    @Override
                    public void accept(ShopMultyPlateImgListBean shopMultyPlateImgListBean) throws Exception {
                        // Switches the screen to the goods card and clears the old link text.
                        mTvLink.setText("");
                        mTvLink.setVisibility(View.GONE);
                        mGoodContainer.setVisibility(View.VISIBLE);
                        mGoodId = shopMultyPlateImgListBean.getGoodsId();
                        Glide.with(mContext).load(shopMultyPlateImgListBean.getGoodsImage()).into(mIvPic);
                        mTvGoodNname.setText(shopMultyPlateImgListBean.getGoodsName());
                        mTvAmount.setText("￥" + AmountUtil.getIntValue2(shopMultyPlateImgListBean.getGoodsPrice()));
                        mTvAntValue.setText(AmountUtil.getIntValue2(shopMultyPlateImgListBean.getAntValue()));
                        // Makes the entry a type 2 goods link and clears webUrl so the saved entry
                        // does not carry both; any existing banner image is kept.
                        if (mBannerList.size() == 0) {
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.setBannerType(2);
                            bannerBean.setGoodsId(shopMultyPlateImgListBean.getGoodsId());
                            mBannerList.add(bannerBean);
                        } else {
                            mBannerList.get(0).setBannerType(2);
                            mBannerList.get(0).setGoodsId(shopMultyPlateImgListBean.getGoodsId());
                            mBannerList.get(0).setWebUrl("");
                        }
                    }
                });
        }
    }

    /**
     * Dialog for typing a custom URL; its view and dialog are created once and reused.
     */
    private void showDia() {
        if (mDialogView == null) {
            mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_link, null, false);
        }
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mContext).setView(mDialogView).create();
            mEdtLinkDialog = (EditText) mDialogView.findViewById(R.id.edt_custom_link_dialog);
            mTvCancelDialog = (TextView) mDialogView.findViewById(R.id.tv_cancel_dialog);
            mTvSubmitDialog = (TextView) mDialogView.findViewById(R.id.tv_submit_dialog);

        }
        mDialog.show();
        mTvCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mTvSubmitDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = mEdtLinkDialog.getText().toString().trim();
                // Blank input, after trimming, is rejected and the dialog stays open.
                if (TextUtils.isEmpty(link)) {
                    JToast.show("链接不能为空");
                } else {
                    mGoodContainer.setVisibility(View.GONE);
                    mTvLink.setVisibility(View.VISIBLE);
                    mTvLink.setText("链接地址:" + link);
                    // Type 4 marks a custom link; goodsId is reset to 0 so an earlier goods choice
                    // is not saved with it, while the banner image is left unchanged.
                    if (mBannerList.size() == 0) {
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.setWebUrl(link);
                        bannerBean.setBannerType(4);
                        mBannerList.add(bannerBean);
                    } else {
                        mBannerList.get(0).setWebUrl(link);
                        mBannerList.get(0).setBannerType(4);
                        mBannerList.get(0).setGoodsId(0);
                    }
                    mDialog.dismiss();


                }
            }
        });
    }

    private void getPhoto() {
        // ImagePicker is a shared instance whose settings persist, so crop options are set or
        // cleared explicitly on every call.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        //showType 为 12 时裁切
        int showType = mTypeInfo.getShowType();
        if (showType == 12) {
            imagePicker.setCrop(true);        //允许裁剪
            imagePicker.setSaveRectangle(true); //是否按矩形区域保存
            imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        } else {
            imagePicker.setCrop(false);
        }
        imagePicker.setMultiMode(false);
        if (showType == 12) {
            int screenWith = JWindows.getDisplayMetrics(mContext).widthPixels;
            // Crop height is 4/15 of the screen width; for example 1080 px wide gives 1080 * 4 =
            // 4320, and 4320 / 15 = 288 px. Multiplying first keeps the integer division exact
            // where possible.
            int exactHeight = (screenWith * 4) / 15;
            imagePicker.setOutPutX(screenWith);//保存文件的宽度，单位像素
            imagePicker.setOutPutY(exactHeight);// 保存文件的高度，单位像素
            imagePicker.setFocusWidth(screenWith);  //裁剪框的宽度，单位像素
            imagePicker.setFocusHeight(exactHeight); // 裁剪框的高度，单位像素
        }
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker item results are handled; in single mode the first item is the chosen image.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                ImageItem imageItem = images.get(0);
                mImgPath = imageItem.path;
                // Shows a preview from the local file only; the upload waits until the user saves.
                Glide.with(mContext).load(mImgPath).into(mIvPlate);
            } else {
                JToast.show("选择图片失败");
            }
        }
    }

    /**
     * Starts this screen with the plate descriptor under the "id" key that onCreate reads.
     */
    public static void launch(Context context, PlateTypeBean info){
        Intent intent = new Intent(context, ShopEdtFloorActivity.class);
        intent.putExtra("id", info);
        context.startActivity(intent);
    }
}
