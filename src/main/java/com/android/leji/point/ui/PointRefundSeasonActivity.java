/*
 * Screen for filing a return on a points order: it shows the first goods item of the order passed
 * in, lets the user pick up to three photos, and on submit uploads them one at a time before
 * sending the refund request. Chosen photo paths build up in mPath. checkInfo starts a chain in
 * which each successful upload adds the returned path to mUrl and starts the next upload. After
 * the last one, returnGoods posts the order id, the chosen reason, the note and the image paths. A
 * failed upload or refund request stops the chain and hides the loading dialog, and a new submit
 * starts again from the first photo.
 */
package com.android.leji.point.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.JWindows;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.bean.UploadResultBean;
import com.android.leji.mine.adapter.RefundInfoAdapter;
import com.android.leji.mine.util.GlideImageLoader;
import com.android.leji.point.bean.PointOrderBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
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
 * @Description 退货
 */
public class PointRefundSeasonActivity extends BaseActivity {


    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.edt_reason)
    AppCompatSpinner mSpinner;

    @BindView(R.id.edt_msg)
    EditText mEdtMsg;
    @BindView(R.id.layout_pic)
    LinearLayout mLayoutPic;
    /**
     * Order read from the "id" extra in onCreate; returnGoods reads its id, so submitting expects
     * launch to have been given an order.
     */
    private PointOrderBean mInfo;
    private RefundInfoAdapter mAdapter;


    /**
     * Local file paths of the chosen photos, in pick order; the list only grows, and its size
     * limits further picks to three in total.
     */
    private List<String> mPath = new ArrayList<>();
    /**
     * Server paths of the photos uploaded during the current submit, in the same order as mPath;
     * cleared at the start of each submit so a retry does not keep earlier results.
     */
    private List<String> mUrl = new ArrayList<>();
    /**
     * Position in mPath of the photo being uploaded; reset to 0 on each submit.
     */
    private int mIndex = 0;
    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult.
     */
    private static final int IMAGE_PICKER = 0x2000;
    /**
     * Reason labels from the refund_why resource; the spinner position indexes into it, so the
     * spinner entries must follow the same order.
     */
    private String[] mArray;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_point_refund_season);
        initToolBar("退货申请");

        mInfo = getIntent().getParcelableExtra("id");
        // Only the first goods item is shown; an order with no goods leaves the header views as
        // they are in the layout.
        if (mInfo != null && mInfo.getGoodsList() != null && mInfo.getGoodsList().size() > 0) {
            PointOrderBean.GoodsListBean bean = mInfo.getGoodsList().get(0);
            Glide.with(mContext).load(bean.getGoodsImage()).into(mIvIcon);
            mTvName.setText(bean.getGoodsName());
            mTvDesc.setText(bean.getGoodsDesc());
            mTvAmount.setText(AmountUtil.getIntValue(bean.getGoodsPoints()));
        }

        initImageLoader();
        mArray = getResources().getStringArray(R.array.refund_why);
    }


    /**
     * Sets up the shared ImagePicker singleton for multi-select without cropping, with the camera
     * shown and a limit of 3; because it is shared, onViewClicked overwrites the limit before each
     * pick.
     */
    private void initImageLoader() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(3);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);

    }

    /**
     * The "id" extra holds the whole PointOrderBean, not just an id, and its key must match the
     * one read in onCreate.
     */
    public static void launch(Context context, PointOrderBean info) {
        Intent intent = new Intent(context, PointRefundSeasonActivity.class);
        intent.putExtra("id", info);
        context.startActivity(intent);
    }

    private void returnGoods()
    {
        String url = API.POINT_ORDER_REFUND;
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", mInfo.getId());
        map.put("reason", mArray[mSpinner.getSelectedItemPosition()]);
        map.put("desc", mEdtMsg.getText().toString());
        // Only as many imgN keys are sent as there are uploaded photos; for example, two uploads
        // give img1 and img2 and no img3.
        switch (mUrl.size()) {
            case 1:
                map.put("img1", mUrl.get(0));
                break;
            case 2:
                map.put("img1", mUrl.get(0));
                map.put("img2", mUrl.get(1));
                break;
            case 3:
                map.put("img1", mUrl.get(0));
                map.put("img2", mUrl.get(1));
                map.put("img3", mUrl.get(2));
                break;
        }

        RetrofitUtils.getApi()
                .returnGoods(API.POINT_ORDER_REFUND, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> mBeanResponseBean) throws Throwable {
                        JToast.show("提交成功");
                        Intent intent = new Intent(mContext, MyChangeOrderActivity.class);
                        intent.putExtra("index",3);
                        start(intent);
                        finish();
                    }

                    @Override
                    public void onErrorResponse(Throwable e) {
                        super.onErrorResponse(e);
                        // Hides the loading dialog opened in checkInfo; the screen stays open so
                        // the user can submit again.
                        postLoad();
                    }
                });
    }


    @OnClick({R.id.btn_submit, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                checkInfo();
                break;
            case R.id.iv_add:
                // The picker limit is the room left, for example 3 − 1 = 2 when one photo is
                // already chosen; at three photos the picker is not opened.
                if (mPath.size() >= 3) {
                    JToast.show("最多上传3张照片");
                    return;
                }
                int sizse = 3 - mPath.size();
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setSelectLimit(sizse);
                addPic();
                break;
        }
    }

    private void checkInfo() {
        String msg = mEdtMsg.getText().toString();
        // A note is required, and it is checked before the photos.
        if (msg.isEmpty()) {
            JToast.show("请备注其他事项");
            return;
        }

        if (mPath != null && mPath.size() > 0) {
            preLoad("上传中");
            // Each submit uploads every photo again, starting from the first.
            mIndex = 0;
            mUrl.clear();
            Bitmap bt = BitmapFactory.decodeFile(mPath.get(mIndex));
            String picBase64 = Bitmap2StrByBase64(bt);
            upload(picBase64);
        } else {
            JToast.show("请至少上传1张图片");
        }

    }

    private void upload(String picBase64) {
        Map<String, Object> map = new HashMap<>();
        // If the encoded text contains the marker "base64,", it is cut so that it starts at that
        // marker, with the marker kept; otherwise it is sent unchanged.
        int number = picBase64.indexOf("base64,");
        if (number >= 0) {
            picBase64 = picBase64.substring(number);
        }
        map.put("img", picBase64);
        RetrofitUtils.getApi()
                .upload("/leji/app/file/uploadImage/v100", RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<UploadResultBean>>io())
                .compose(this.<ResponseBean<UploadResultBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<UploadResultBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<UploadResultBean> mBeanResponseBean) throws Throwable {
                        UploadResultBean result = mBeanResponseBean.getData();
                        // Uploads run one at a time, so mUrl keeps the order of mPath; when mIndex
                        // reaches the number of photos, for example 3 of 3, the refund request is
                        // sent. The loading dialog stays open until returnGoods succeeds or fails.
                        mUrl.add(result.getAllPath());
                        mIndex++;
                        if (mIndex >= mPath.size()) {
                            returnGoods();
                        } else {
                            Bitmap bt = BitmapFactory.decodeFile(mPath.get(mIndex));
                            String picBase64 = Bitmap2StrByBase64(bt);
                            upload(picBase64);
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable e) {
                        super.onErrorResponse(e);
                        postLoad();
                    }
                });
    }


    /**
     * Compresses to JPEG at quality 40 before encoding with Base64.DEFAULT, which wraps the output
     * into lines.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    private void addPic() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code is handled; any other result code is ignored without a
        // message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // Thumbnails are 72dp squares with 10dp side margins, converted to pixels by
                    // density; for example, density 2 gives 144px.
                    int width = (int) (72 * JWindows.getDensity(mContext));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
                    lp.leftMargin = (int) (10 * JWindows.getDensity(mContext));
                    lp.rightMargin = (int) (10 * JWindows.getDensity(mContext));
                    for (ImageItem image : images) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setLayoutParams(lp);
                        imageView.setImageBitmap(BitmapFactory.decodeFile(image.path));
                        // Each thumbnail is inserted at the front of the row, so the newest shows
                        // first, while mPath keeps pick order.
                        mLayoutPic.addView(imageView, 0);
                        mPath.add(image.path);
                    }
                }
            } else {
                JToast.show("未选择图片");
            }
        }
    }
}
