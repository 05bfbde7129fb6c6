/*
 * Edits a single goods plate: a PlateTypeBean arrives in the intent, and an existing plate is
 * fetched when its id is non-zero. The screen shows a header with a name field and a cover image,
 * then the goods rows, then a footer add button. Goods chosen on ShopPlateSelectGoodsActivity come
 * back through the RxBus subscription. Tapping the cover opens a cropping picker, and the picked
 * path is kept in mImgPath. The right-hand button runs checkInfo, which either uploads a new cover
 * or reuses the loaded one before save posts the plate, broadcasts the response on RxBus and
 * closes the screen.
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
import com.lzy.okgo.request.PostRequest;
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

public class ShopMultyAblumSingleActivity extends BaseActivity {

    /**
     * Holds the goods rows. Its data list is what save sends and what the move button swaps. The
     * header and footer added in initHeader shift adapter positions by getHeaderLayoutCount
     * relative to data indexes.
     */
    private ShopEdtPlateGoodsAdapter mAdapter;

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    /**
     * These header and footer views are inflated in initHeader rather than bound, so they exist
     * only after initHeader has run.
     */
    private View mHeader;
    private EditText mEdtName;
    private TextView mTvGuide;
    private ImageView mIvPlate;
    private View mFooter;
    private TextView mTvAdd;

    /**
     * Request code for the picker launched in getPhoto. onActivityResult only accepts picker
     * results that carry this code.
     */
    private static final int IMAGE_PICKER = 0x2000;

    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * Read from the "id" extra. An id of 0 means a new plate: no data is fetched and checkInfo
     * requires a picked cover.
     */
    private PlateTypeBean mTypeBean;
    /**
     * Local file path of a newly picked cover. When it is non-empty, checkInfo uploads it before
     * saving.
     */
    private String mImgPath;
    /**
     * Stays null until getData returns. Once set, save sends its id as plateId and checkInfo can
     * reuse its image URL.
     */
    private ShopMultyPlateBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_multy_ablum_single);
        // Must be read before initToolBar and initHeader, because both build text from its
        // showType.
        mTypeBean = getIntent().getParcelableExtra("id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShopEdtPlateGoodsAdapter(R.layout.listview_shop_edt_palte);
        mRecyclerView.setAdapter(mAdapter);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
        initToolBar("专辑" + mTypeBean.getShowType());
        // initHeader must run before initEvent, because initEvent attaches listeners to mIvPlate
        // and mTvAdd, which initHeader creates.
        initHeader();
        initEvent();
        initObserer();

        if (mTypeBean.getId() != 0) {
            getData();
        }
    }

    /**
     * Posts the plate id and waits for the reply, which is disposed if the activity is destroyed
     * first. The returned plate is stored in mData, which save and checkInfo later rely on, and
     * then drawn by fillUI.
     */
    private void getData() {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("plateId", mTypeBean.getId());
        RetrofitUtils.getApi().getStorePlateInfo(API.STORE_PLATE_INFO, RetrofitUtils.getBody(parmas))
                .compose(RxUtil.<ResponseBean<ShopMultyPlateBean>>io()).compose(this
                .<ResponseBean<ShopMultyPlateBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShopMultyPlateBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShopMultyPlateBean>
                                                       shopMultyPlateBeanResponseBean) throws Throwable {
                        mData = shopMultyPlateBeanResponseBean.getData();
                        fillUI();
                    }
                });
    }

    private void fillUI() {
        mEdtName.setText(mData.getName());
        Glide.with(mContext).load(mData.getImage()).into(mIvPlate);
        // setNewData replaces the adapter list, so goods added through the bus before this reply
        // arrives are replaced by the plate's stored items.
        mAdapter.setNewData(mData.getItemList());
    }

    /**
     * Receives every ResponseBean posted on the bus until destroy, but acts only on those with
     * code SELECT_GOODS. Their data is cast to the goods bean list without a type check.
     */
    private void initObserer() {
        RxBus.getDefault().toObservable(ResponseBean.class)
                .compose(RxUtil.<ResponseBean>io())
                .compose(this.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        if (responseBean.getCode() == Constants.SELECT_GOODS) {
                            List<ShopMultyPlateImgListBean> data = (List<ShopMultyPlateImgListBean>) responseBean.getData();
                            // An empty list is replaced outright. Otherwise the received items are
                            // appended after the existing rows without being compared to them.
                            if (mAdapter.getData().size() == 0) {
                                mAdapter.setNewData(data);
                            } else {
                                mAdapter.addData(data);
                            }
                        }
                    }
                });
    }

    private void initHeader() {
        // Inflated with no parent and handed to the adapter, so it scrolls as the first adapter
        // position.
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.header_single_plate, null, false);
        mAdapter.addHeaderView(mHeader);

        mEdtName = (EditText) mHeader.findViewById(R.id.edt_plate_name);
        mTvGuide = (TextView) mHeader.findViewById(R.id.tv_guide);
        mIvPlate = (ImageView) mHeader.findViewById(R.id.iv_plate);
        mTvGuide.setText("上传专辑" + mTypeBean.getShowType() + "封面图");

        mFooter = LayoutInflater.from(mContext).inflate(R.layout.footer_shop_edt_plate, null, false);
        mAdapter.addFooterView(mFooter);
        mTvAdd = (TextView) mFooter.findViewById(R.id.tv_add_goods);
    }

    private void initEvent() {
        mIvPlate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPhoto();
            }
        });

        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any row whose boundId is null gets 0 before the list is handed over, so the
                // selection screen receives no null boundIds.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getBoundId() == null) {
                        mAdapter.getData().get(i).setBoundId(0l);
                    }
                }
                ShopPlateSelectGoodsActivity.launch(mContext, (ArrayList) mAdapter.getData());
            }
        });

        // The delete child removes its row. Any other child moves the row up one place. Example
        // with one header: tapping at position 2 swaps data indexes 1 and 2, reports a move from
        // adapter position 2 to 3, and then rebinds those two rows.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopMultyPlateImgListBean item = (ShopMultyPlateImgListBean)
                        adapter.getItem(position);
                JLog.e("position-->" + position);
                if (view.getId() == R.id.tv_delete) {
                    //移除数据
                    mAdapter.remove(position);
                } else {
                    Collections.swap(mAdapter.getData(), position - 1, position);
                    mAdapter.notifyItemMoved(position + mAdapter.getHeaderLayoutCount() - 1, position
                            + mAdapter.getHeaderLayoutCount());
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

    /**
     * Sends the cover file and the user token as a form post tagged with this activity. A
     * successful reply must hold data.allPath, which becomes the image passed to save. A parse
     * failure or a request error calls postLoad, which ends the loading state started in
     * checkInfo, and nothing is saved.
     */
    private void upLoadImg() {
        String url = "https://api.shop.example/" + API.UP_LOAD_IMAGE;
        final File file = new File(mImgPath);
        OkGo.<String>post(url)
                .tag(this)
                .params("file", file)
                .params("userToken", MyApp.getUserToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        try {
                            String allPath = new JSONObject(json).getJSONObject("data")
                                    .getString("allPath");
                            save(allPath);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            postLoad();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        postLoad();
                    }
                });
    }

    /**
     * Builds the save request from the trimmed name, the fixed type and showType values, and the
     * uploaded or existing image. plateId is sent only when a plate was loaded, so a new plate is
     * saved without one.
     */
    private void save(String path) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", mEdtName.getText().toString().trim());
        params.put("type", 1);
        params.put("showType", 6);
        if (mData != null) {
            params.put("plateId", mData.getId());
        }
        params.put("image", path);
        List<ShopMultyPlateImgListBean> data = mAdapter.getData();
        // One goods id per row, in row order, so moving rows changes the saved order.
        long[] ids = new long[data.size()];
        for (int i = 0; i < data.size(); i++) {
            ids[i] = data.get(i).getGoodsId();
        }
        params.put("goodsIds", ids);
        RetrofitUtils.getApi().saveStorePlate(API.SAVE_STORE_PLATE,
                RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<ShopMultyPlateBean>>io()).compose(this
                .<ResponseBean<ShopMultyPlateBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShopMultyPlateBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShopMultyPlateBean>
                                                       shopMultyPlateBeanResponseBean) throws Throwable {
                        // Ends the loading state and tags the reply with EDT_MULTY_PLATE so bus
                        // subscribers can recognise it. The activity then finishes.
                        postLoad();
                        shopMultyPlateBeanResponseBean.setCode(Constants.EDT_MULTY_PLATE);
                        RxBus.getDefault().post(shopMultyPlateBeanResponseBean);
                        finish();
                    }

                    @Override
                    public void onFinishResponse() {
                        // postLoad here ends the loading state after the request completes, not
                        // only on a successful reply.
                        super.onFinishResponse();
                        postLoad();
                    }
                });
    }

    /**
     * Checks run in order, and the first failing one shows a toast. The name must not be empty. A
     * new plate must have a picked cover. At least one goods row must exist. A picked cover is
     * uploaded before saving. Example: editing plate 5 without picking a cover saves with mData's
     * image, but if getData has not yet replied, mData is null and the cover warning shows
     * instead.
     */
    private void checkInfo() {
        String plateName = mEdtName.getText().toString().trim();
        if (plateName.isEmpty()) {
            JToast.show("请填写专辑名称");
        } else if ((TextUtils.isEmpty(mImgPath)) && (mTypeBean.getId() == 0)) {
            JToast.show("请选择专辑封面图");
        } else if (mAdapter.getData().size() == 0) {
            JToast.show("请最少添加一个商品");
        }
        else if (!TextUtils.isEmpty(mImgPath)) {
            preLoad();
            upLoadImg();
        } else if (mData == null) {
            JToast.show("请选择专辑封面图");
        } else {
            save(mData.getImage());
        }
    }

    /**
     * Sets up the shared ImagePicker instance for one cropped rectangle that is as wide as the
     * screen. Example on a 1080-pixel-wide screen: showType 1 gives 1080*23/18 = 1380 pixels high,
     * and any other showType gives 1080*23/36 = 690.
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
        int widthPixels = displayMetrics.widthPixels;
        int height;
        if (mTypeBean.getShowType() == 1) {
            height = widthPixels * 23 / 18;
        } else {
            height = widthPixels * 23 / 36;
        }

        imagePicker.setOutPutX(widthPixels);
        imagePicker.setOutPutY(height);
        imagePicker.setFocusWidth(widthPixels);
        imagePicker.setFocusHeight(height);

        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's items result code is handled. Other result codes leave mImgPath
        // unchanged without a message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if ((data != null) && (requestCode == IMAGE_PICKER)) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker
                        .EXTRA_RESULT_ITEMS);
                // Single mode is set in getPhoto, so only the first item is read. Its path is kept
                // for upload and shown at once as a preview.
                mImgPath = images.get(0).path;
                Glide.with(mContext).load(mImgPath).into(mIvPlate);
            } else {
                JToast.show("选择图片失败");
            }
        }
    }

    /**
     * Puts the plate type under the key "id", which onCreate reads back.
     */
    public static void launch(Context context, PlateTypeBean item) {
        Intent intent = new Intent(context, ShopMultyAblumSingleActivity.class);
        intent.putExtra("id", item);
        context.startActivity(intent);
    }
}
