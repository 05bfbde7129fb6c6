/*
 * Edits one store plate as either a big wheel (showType 11) or a red packet rain (any other
 * showType), binding one activity and a banner image. The launcher passes a PlateTypeBean, and a
 * nonzero id loads the existing plate through getData. Activities are picked in
 * ShopSelectCouponActivity and come back as an RxBus event that replaces the adapter list. On
 * save, checkInfo picks the image source, uploading a newly picked file first, then save posts the
 * plate, broadcasts an insert or edit event, and opens ShopDecorateActivity.
 */
package com.android.leji.shop.editshop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.JWindows;
import com.android.common.Jdp2px;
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
import com.android.leji.shop.editshop.adapter.ShopEditRedAdapter;
import com.android.leji.shop.editshop.bean.PlateTypeBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置红包雨及大转盘
 */
public class ShopEditRedActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_name)
    TextView mTvPlateName;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add_spread)
    TextView mTvAddSpread;
    /**
     * Holds the bound activities; save reads only the item at position 0.
     */
    private ShopEditRedAdapter mAdapter;
    /**
     * Stays null for a new plate; once getData fills it, save sends its id as plateId and
     * checkInfo can reuse its image.
     */
    private ShopMultyPlateBean mData;
    /**
     * Local path of a freshly cropped image; when not blank, checkInfo uploads it before saving.
     */
    private String mImgPath;
    /**
     * Request code checked in onActivityResult to accept only the picker's result.
     */
    private static final int IMAGE_PICKER = 8192;
    /**
     * Read from the "id" extra with no null check, so the activity must be started through launch.
     */
    private PlateTypeBean mTypeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_edit_red);
        // The "id" extra carries the whole PlateTypeBean, not just its id.
        mTypeInfo = getIntent().getParcelableExtra("id");
        initToolBar("设置" +
                "红包雨");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        initObserer();
        initView();
        // An id of 0 means a new plate; otherwise the saved plate is loaded and the add button is
        // hidden because an activity is already bound.
        if (mTypeInfo.getId() != 0) {
            getData();
            mTvAddSpread.setVisibility(View.GONE);
        }
    }

    private void initObserer() {
        RxBus.getDefault().toObservable(ResponseBean.class)
                .compose(RxUtil.io())
                .compose(this.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        // Other event codes on the shared bus are ignored here.
                        if (responseBean.getCode() == Constants.SELECT_RED_PACKAGE) {
                            mTvAddSpread.setVisibility(View.GONE);
                            ShopMultyPlateImgListBean item = (ShopMultyPlateImgListBean) responseBean.getData();
                            // Replaces the whole list with the single chosen item, so the plate
                            // never holds more than one activity from this path.
                            List<ShopMultyPlateImgListBean> list = new ArrayList<>();
                            list.add(item);
                            mAdapter.setNewData(list);
                        }
                    }
                });

    }


    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShopEditRedAdapter(R.layout.listview_edit_red_plate);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Removes index 0, not the clicked position; with a one-item list these
                        // are the same row, and the add button comes back.
                        mAdapter.remove(0);
                        mTvAddSpread.setVisibility(View.VISIBLE);
                        break;


                    case R.id.tv_change:
                        // Collects the current activity ids so the selection screen can mark them;
                        // mode 4 is passed for a big wheel, 3 otherwise.
                        int size = mAdapter.getData().size();
                        long[] checkedIds = new long[size];
                        for (int i = 0; i < size; i++) {
                            checkedIds[i] = mAdapter.getData().get(i).getActivityId();
                        }
                        ShopSelectCouponActivity.launch(mContext, checkedIds, mTypeInfo.getShowType()==11?4:3);
                        break;
                }
            }
        });
        mTvPlateName.setText(mTypeInfo.getName());
        if (mTypeInfo.getShowType() == 11) {
            // The banner height scales the screen width by 183/355 with integer division, e.g.
            // 1080 px wide gives 1080*183/355 = 556.
            int imgHeight = JWindows.getDisplayMetrics(mContext).widthPixels ;
            ViewGroup.LayoutParams layoutParams = mIvIcon.getLayoutParams();
            layoutParams.height = imgHeight * 183 / 355;
            mIvIcon.setLayoutParams(layoutParams);
            mIvIcon.setImageResource(R.drawable.bg_big_wheel);
        } else {
            int imgHeight = JWindows.getDisplayMetrics(mContext).widthPixels;
            ViewGroup.LayoutParams layoutParams = mIvIcon.getLayoutParams();
            // Red packet ratio, e.g. 1080*137/355 = 416 px high.
            layoutParams.height = imgHeight * 137 / 355;
            mIvIcon.setLayoutParams(layoutParams);
            mIvIcon.setImageResource(R.drawable.bg_red_package);
        }
    }

    @OnClick({R.id.iv_icon, R.id.tv_right, R.id.tv_add_spread})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                getPhoto();
                break;
            case R.id.tv_right:
                checkInfo();
                break;
            case R.id.tv_add_spread:
                ShopSelectCouponActivity.launch(mContext,mTypeInfo.getShowType()==11?4:3);
                break;
        }
    }

    private void checkInfo() {
        // save reads item 0, so an empty list must be stopped here.
        if (mAdapter.getData().size() == 0) {
            JToast.show("请至少选择一个活动");
        } else if (!JString.isBlank(mImgPath)) {
            upLoadImg();
        } else {
            // Without a new pick, an edited plate keeps its server image and falls back to the
            // default asset for its showType only when that image is blank.
            if (mData != null) {
                if (!JString.isBlank(mData.getImage())) {
                    save(mData.getImage());
                } else {

                    if (mTypeInfo.getShowType() == 11) {
                        save("http://api.mall.example//app/assets/img/bigWheel.png");

                    } else {
                        save("http://api.mall.example//app/assets/img/redPackRain.png");
                    }
                }
            } else {
                // A new plate without a picked image gets the default asset matching its showType.
                if (mTypeInfo.getShowType() == 11) {
                    save("http://api.mall.example//app/assets/img/bigWheel.png");
                } else {
                    save("http://api.mall.example//app/assets/img/redPackRain.png");

                }

            }
        }
    }

    private void getPhoto() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        // Single mode, so onActivityResult only reads the first returned item.
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        DisplayMetrics dm = JWindows.getDisplayMetrics(mContext);
        // The crop output is the screen width minus 20dp. E.g. a 1080 px screen where 20dp is 60
        // px gives 1020 wide and 1020*137/355 = 393 high, or 1020*188/355 = 540 high for a big
        // wheel.
        int outPutWidth = dm.widthPixels - Jdp2px.dip2px(mContext, 20);
        int outPutHeight = outPutWidth * 137 / 355;
        if (mTypeInfo.getShowType() == 11) {
            outPutHeight = outPutWidth * 188 / 355;
        }
        imagePicker.setOutPutX(outPutWidth);
        imagePicker.setOutPutY(outPutHeight);
        imagePicker.setFocusWidth(outPutWidth);
        imagePicker.setFocusHeight(outPutHeight);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    private void getData() {
        Map<String, Object> parmas = new HashMap<>();
        // The plate is looked up by the id carried in the launch bean.
        parmas.put("plateId", mTypeInfo.getId());
        RetrofitUtils.getApi().getStorePlateInfo(API.STORE_PLATE_INFO, RetrofitUtils.getBody(parmas))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<ShopMultyPlateBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShopMultyPlateBean>>() {

                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShopMultyPlateBean> shopMultyPlateBeanResponseBean) throws Throwable {
                        // Storing the response lets save send plateId and reuse the stored image.
                        mData = shopMultyPlateBeanResponseBean.getData();
                        List<ShopMultyPlateImgListBean> itemList = mData.getItemList();
                        mAdapter.setNewData(itemList);
                        // Only a non-blank image replaces the placeholder drawable set in
                        // initView.
                        if (!JString.isBlank(mData.getImage())) {
                            Glide.with(mContext).load(mData.getImage()).into(mIvIcon);
                        }

                    }
                });
    }

    private void upLoadImg() {
        // Sends a multipart upload of the file along with the user token; the tag lets requests
        // started by this activity be cancelled by tag.
        String url = "https://api.mall.example/" + API.UP_LOAD_IMAGE;
        File file = new File(mImgPath);
        OkGo.<String>post(url)       // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .params("file", file)
                .params("userToken", MyApp.getUserToken())
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response must hold data.allPath; a parse failure shows a toast and nothing
                // is saved.
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject data = jsonObject.getJSONObject("data");
                    final String allPath = data.getString("allPath");
                    save(allPath);
                } catch (JSONException e) {
                    e.printStackTrace();
                    JToast.show("上传图片失败");
                }
            }
        });
    }

    private void save(String s) {
        // Shows the loading state; onFinishResponse calls postLoad to end it.
        preLoad();
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("showType", mTypeInfo.getShowType());
        params.put("name", mTypeInfo.getName());
        // Only the first adapter item's activity is sent; checkInfo ensures the list is not empty.
        params.put("activityId", mAdapter.getItem(0).getActivityId());
        // plateId is sent only for a loaded plate, so the request for a new plate has none.
        if (mData != null) {
            params.put("plateId", mData.getId());
        }
        // A blank image string is left out of the request entirely.
        if (!JString.isBlank(s)) {
            params.put("image", s);
        }
        RetrofitUtils.getApi().saveStorePlate(API.SAVE_STORE_PLATE, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<ShopMultyPlateBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShopMultyPlateBean>>() {

                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShopMultyPlateBean> shopMultyPlateBeanResponseBean) throws Throwable {
                        // The event code is chosen from the launch id, so listeners can tell a
                        // newly inserted plate from an edited one.
                        if (mTypeInfo.getId() == 0) {
                            shopMultyPlateBeanResponseBean.setCode(Constants.INSERT_PLATE);
                        } else {
                            shopMultyPlateBeanResponseBean.setCode(Constants.EDT_PLATE);
                        }
                        RxBus.getDefault().post(shopMultyPlateBeanResponseBean);
                        // Opens the decorate screen after broadcasting, without calling finish
                        // here.
                        BaseActivity.launch(mContext,ShopDecorateActivity.class);

                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        postLoad();
                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, such as leaving the picker without choosing, are ignored without a
        // message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // The picker runs in single mode, so the first item is the only selection.
                ImageItem imageItem = images.get(0);
                mImgPath = imageItem.path;
                Glide.with(mContext).load(mImgPath).into(mIvIcon);
            } else {
                JToast.show("选择图片失败");
            }
        }
    }

    /**
     * Passes the whole type bean under the "id" key that onCreate reads back.
     */
    public static void launch(Context context, PlateTypeBean typeInfo){
        Intent intent = new Intent(context,ShopEditRedActivity.class);
        intent.putExtra("id",typeInfo);
        context.startActivity(intent);
    }
}
