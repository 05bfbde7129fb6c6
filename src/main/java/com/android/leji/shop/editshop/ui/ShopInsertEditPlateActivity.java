/*
 * Creates a new shop plate or edits an existing one, based on the PlateTypeBean passed in: an id
 * of 0 means insert, and any other id loads the stored plate first. The bean's showType decides
 * which header fields appear (a cover image for 1 and 3, and a description for 3), which checks
 * run and which fields are sent. Goods are picked in another screen and come back over RxBus, and
 * in the list they can be deleted or moved up one place. Pressing the right toolbar button
 * validates the form, uploads a newly picked cover if there is one, then saves the plate and posts
 * the result on RxBus.
 */
package com.android.leji.shop.editshop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JLog;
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
import com.android.leji.shop.editshop.adapter.ShopEdtPlateGoodsAdapter;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopInsertEditPlateActivity extends BaseActivity {


    /**
     * 选择图片的请求码
     */
    private static final int IMAGE_PICKER = 8192;
    private static final String EDIT = "edit";
    private static final String INSERT = "insert";

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    private ShopEdtPlateGoodsAdapter mAdapter;
    private TextView mTvType;
    private EditText mEdtPlateName;
    private View mHeader;
    private LinearLayout mLlupImg;
    private ImageView mIvPlate;
    /**
     * Local path of the cover picked in this session. It is null until onActivityResult sets it,
     * and checkInfo uses it to choose between uploading first and saving straight away.
     */
    private String mImgPath;
    private PlateTypeBean mTypeInfo;
    private EditText mEdtDesc;
    private TextView mTvAdd;
    /**
     * Plate loaded by getData. It stays null in insert mode. When it is set, save sends plateId
     * and falls back to its stored image.
     */
    private ShopMultyPlateBean mData;
    private TextView mTvGuide;
    private View mFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_insert_shop_edit_plate);
        initToolBar("编辑推荐商品");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
        // Read under the key "id", as launch writes it. Every later method reads showType and id
        // from this bean, so the extra must be present.
        mTypeInfo = getIntent().getParcelableExtra("id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShopEdtPlateGoodsAdapter(R.layout.listview_shop_edt_palte);
        mRecyclerView.setAdapter(mAdapter);
        // initHeader must run before initEvent, because initEvent attaches listeners to views that
        // initHeader looks up in the header.
        initHeader();
        initEvent();
        initObserer();
        // An id of 0 is insert mode, so there is nothing to load.
        if (mTypeInfo.getId() != 0) {
            getData();
        }
    }

    private void initObserer() {
        RxBus.getDefault().toObservable(ResponseBean.class)
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        // Goods chosen in the selection screen arrive here. The first batch
                        // replaces the empty list, and later batches are appended after the rows
                        // already shown.
                        if (responseBean.getCode() == Constants.SELECT_GOODS) {
                            List<ShopMultyPlateImgListBean> data = (List<ShopMultyPlateImgListBean>) responseBean.getData();
                            if (mAdapter.getData().size() == 0) {
                                mAdapter.setNewData(data);
                            } else {
                                mAdapter.addData(data);
                            }

                        }
                    }
                });
    }

    private void initEvent() {
        // initHeader only makes the upload area visible for showType 1 and 3, so other types get
        // no picker.
        if (mLlupImg.getVisibility() == View.VISIBLE) {
            mLlupImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPhoto();
                }
            });
        }
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null bound ids are replaced with 0 before the current list is handed to the
                // selection screen.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getBoundId() == null) {
                        mAdapter.getData().get(i).setBoundId(0L);

                    }
                }


                ShopPlateSelectGoodsActivity.launch(mContext, (ArrayList<ShopMultyPlateImgListBean>) mAdapter.getData());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopMultyPlateImgListBean item = (ShopMultyPlateImgListBean) adapter.getItem(position);
                JLog.e("position-->" + position);
                // position is an index into the data list, while RecyclerView rows are shifted by
                // the header count.
                if (view.getId() == R.id.tv_delete) {
                    mAdapter.remove(position);
                } else {
                    // Any other child moves the item up one place. Example with one header:
                    // tapping data index 2 swaps indices 1 and 2, reports a move from row 2 to row
                    // 3, and refreshes rows 2 and 3 so both rebind.
                    Collections.swap(mAdapter.getData(), position - 1, position);
                    mAdapter.notifyItemMoved(position + mAdapter.getHeaderLayoutCount() - 1, position + mAdapter.getHeaderLayoutCount());
                    mAdapter.notifyItemRangeChanged(position + mAdapter.getHeaderLayoutCount() - 1, 2);
                }
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInfo();
            }
        });
    }

    private void upLoadImg() {
        String url = "https://api.shop.example/" + API.UP_LOAD_IMAGE;
        File file = new File(mImgPath);
        // Posts the picked file together with the user token as form parameters. The response body
        // is parsed by hand as JSON.
        OkGo.<String>post(url)//
                .tag(this)
                .params("file", file)
                .params("userToken", MyApp.getUserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The server's full path of the stored image becomes the cover that
                            // save sends. A body that is not JSON or lacks data.allPath ends in
                            // the failure toast, and nothing is saved.
                            String allPath = jsonObject.getJSONObject("data").getString("allPath");
                            save(allPath);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            JToast.show("上传图片失败");
                        }


                    }
                });
    }

    /**
     * Builds the save request from the header fields and the current goods list. fileString is a
     * freshly uploaded image path, or null when no new image was picked.
     */
    private void save(String fileString) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", mEdtPlateName.getText().toString().trim());
        // type is always sent as 1, whatever the showType.
        params.put("type", 1);
        params.put("showType", mTypeInfo.getShowType());
        switch (mTypeInfo.getShowType()) {
            case 1:
                // With no new upload in edit mode, the stored cover is sent again so the plate
                // keeps its image.
                if (TextUtils.isEmpty(fileString) && mData != null) {
                    params.put("image", mData.getImage());
                } else {
                    params.put("image", fileString);
                }
                break;

            case 3:
                if (TextUtils.isEmpty(fileString) && mData != null) {
                    params.put("image", mData.getImage());

                } else {
                    params.put("image", fileString);
                }
                params.put("desc", mEdtDesc.getText().toString().trim());

                break;
            default:
                break;

        }
        List<ShopMultyPlateImgListBean> data = mAdapter.getData();
        // Goods ids are sent in the list's current order, so moves made with the up button change
        // the saved order.
        long[] ids = new long[data.size()];
        for (int i = 0; i < data.size(); i++) {
            ids[i] = data.get(i).getGoodsId();
        }
        params.put("goodsIds", ids);
        // plateId is only sent in edit mode, after getData has filled mData.
        if (mData != null) {
            params.put("plateId", mData.getId());
        }

        RetrofitUtils.getApi().saveStorePlate(API.SAVE_STORE_PLATE, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShopMultyPlateBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShopMultyPlateBean> shopMultyPlateBeanResponseBean) throws Throwable {
                        // The code tells RxBus listeners whether a plate was added or changed,
                        // based on the id this screen was opened with. The decorate screen is
                        // opened after the event is posted.
                        if (mTypeInfo.getId() == 0) {
                            shopMultyPlateBeanResponseBean.setCode(Constants.INSERT_PLATE);
                        } else {
                            shopMultyPlateBeanResponseBean.setCode(Constants.EDT_PLATE);
                        }
                        RxBus.getDefault().post(shopMultyPlateBeanResponseBean);
                        BaseActivity.launch(mContext, ShopDecorateActivity.class);
                    }
                });

    }

    /**
     * Fetches the stored plate by its id. bindUntilEvent disposes the subscription on DESTROY, so
     * the callback does not touch a destroyed screen.
     */
    private void getData() {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("plateId", mTypeInfo.getId());
        RetrofitUtils.getApi().getStorePlateInfo(API.STORE_PLATE_INFO, RetrofitUtils.getBody(parmas))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShopMultyPlateBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShopMultyPlateBean> shopMultyPlateBeanResponseBean) throws Throwable {
                        mData = shopMultyPlateBeanResponseBean.getData();
                        fillUI();
                    }
                });
    }

    /**
     * Copies the loaded plate into the header. The image and description only go into views that
     * initHeader created for the same showType, and the stored goods replace the list.
     */
    private void fillUI() {
        mEdtPlateName.setText(mData.getName());
        switch (mTypeInfo.getShowType()) {
            case 1:
                Glide.with(mContext).load(mData.getImage()).into(mIvPlate);
                break;

            case 3:
                Glide.with(mContext).load(mData.getImage()).into(mIvPlate);
                mEdtDesc.setText(mData.getDesc());
                break;
            default:
                break;

        }
        mAdapter.setNewData(mData.getItemList());


    }

    /**
     * Checks run in order: the name, then the rules for the showType, then at least one goods. The
     * first failure shows a toast and stops.
     */
    private void checkInfo() {
        String plateName = mEdtPlateName.getText().toString().trim();
        if (plateName.isEmpty()) {
            JToast.show("请填写专辑名称");
        } else {
            switch (mTypeInfo.getShowType()) {
                case 1:
                    // A cover is required only when inserting. In edit mode the stored image is
                    // reused.
                    if (TextUtils.isEmpty(mImgPath) && mTypeInfo.getId() == 0) {
                        JToast.show("请选择专辑封面图");
                        return;
                    }
                    break;
                case 2:
                    // Type 2 has no cover or description, only a minimum of three goods.
                    if (mAdapter.getData().size() < 3) {
                        JToast.show("请最少添加三个商品");
                        return;
                    }
                    break;
                case 3:
                    if (TextUtils.isEmpty(mImgPath) && mTypeInfo.getId() == 0) {
                        JToast.show("请选择专辑封面图");
                        return;
                    }
                    String plateDesc = mEdtDesc.getText().toString().trim();
                    if (plateDesc.isEmpty()) {
                        JToast.show("请填写专辑描述");
                        return;
                    }
                    break;
                default:
                    break;

            }
            if (mAdapter.getData().size() == 0) {
                JToast.show("请最少添加一个商品");
                return;
            } else {
                // Without a new picture, save runs at once with null. Otherwise the upload
                // finishes first and then calls save with the server path.
                if (TextUtils.isEmpty(mImgPath)) {
                    save(null);
                } else {
                    upLoadImg();
                }

            }
        }
    }

    /**
     * Inflates the header that holds every form field and adds it above the goods list. Views tied
     * to a showType stay null for other types; for example, mIvPlate and mEdtDesc stay null for
     * type 2.
     */
    private void initHeader() {
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.header_shop_edt_plate, null, false);
        mAdapter.addHeaderView(mHeader);
        mTvType = (TextView) mHeader.findViewById(R.id.tv_type_name);
        mEdtPlateName = (EditText) mHeader.findViewById(R.id.edt_plate_name);
        mLlupImg = (LinearLayout) mHeader.findViewById(R.id.ll_up_img);
        mTvType.setText(mTypeInfo.getName());
        switch (mTypeInfo.getShowType()) {
            case 1:
                mLlupImg.setVisibility(View.VISIBLE);
                mIvPlate = (ImageView) mHeader.findViewById(R.id.iv_plate);

                break;
            case 2:


                break;
            case 3:
                mLlupImg.setVisibility(View.VISIBLE);

                mIvPlate = (ImageView) mHeader.findViewById(R.id.iv_plate);
                mEdtDesc = (EditText) mHeader.findViewById(R.id.edt_desc);
                mEdtDesc.setVisibility(View.VISIBLE);

                break;
            default:
                break;

        }

        mTvAdd = (TextView) mHeader.findViewById(R.id.tv_add_goods);

    }


    /**
     * Sets up the shared ImagePicker singleton for one rectangular, cropped gallery image whose
     * size follows the screen width.
     */
    private void getPhoto() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        DisplayMetrics displayMetrics = JWindows.getDisplayMetrics(mContext);
        int width = displayMetrics.widthPixels;
        // The height keeps a fixed ratio to the width, and the code multiplies before dividing so
        // integer division keeps precision. For a 1080 px wide screen: default 1080*19/45 = 456,
        // type 1 1080*96/227 = 456, type 3 1080*128/227 = 608.
        int height = width * 19 / 45;
        switch (mTypeInfo.getShowType()) {
            case 1:
                height = width * 96 / 227;
                break;
            case 3:
                height = width * 128 / 227;
                break;

            default:
                break;

        }


        // The output size and the crop frame use the same width and height.
        imagePicker.setOutPutX(width);
        imagePicker.setOutPutY(height);
        imagePicker.setFocusWidth(width);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(height);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code is handled. Any other result, such as a cancel, is ignored
        // without a toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // A picker result without data, or one for another request code, shows the failure
            // toast.
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Multi mode is off, so only the first item is used. Its path is kept for
                // checkInfo and shown as a preview.
                mImgPath = images.get(0).path;
                Glide.with(mContext).load(mImgPath).into(mIvPlate);
            } else {
                JToast.show("选择图片失败");
            }
        }
    }


    /**
     * Opens the editor for the given type. An info with id 0 opens it in insert mode.
     */
    public static void launch(Context context, PlateTypeBean info) {
        Intent intent = new Intent(context, ShopInsertEditPlateActivity.class);
        intent.putExtra("id", info);
        context.startActivity(intent);
    }


}
