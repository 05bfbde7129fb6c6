/*
 * Collects a return request for one order and submits it. `launch` stores the order in a static
 * field before starting the activity, and `onCreate` shows the order's amount and detail lines.
 * The picker result adds photo paths, shown as thumbnails, up to three in all. On submit,
 * `checkInfo` either posts the request at once or first uploads the photos one at a time; each
 * upload success appends the returned path to `mUrl` and starts the next, and only after the last
 * does `returnGoods` send the order id, chosen reason, description and image paths. A successful
 * submit opens the order list with extra index 4 and closes this screen.
 */
package com.android.leji.resellinggoods.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.JWindows;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.bean.UploadResultBean;
import com.android.leji.mall.bean.OrderInfooBean;
import com.android.leji.mine.ui.MyOrderListActivity;
import com.android.leji.mine.util.GlideImageLoader;
import com.android.leji.resellinggoods.adapters.ReRefundInfoAdapter;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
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

public class ReReturnGoodsActivity extends BaseActivity {
    /**
     * Request code passed by `addPic` and checked in `onActivityResult`, so results for other
     * requests are not handled as photos.
     */
    private static final int IMAGE_PICKER = 8192;
    /**
     * Set by `launch` and read in `onCreate`, `checkInfo` and the upload callback; being static,
     * it holds the order most recently passed to `launch`.
     */
    private static OrderInfooBean mOrderInfooBean;
    @BindView(R.id.edt_reason)
    AppCompatSpinner mSpinner;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.edt_msg)
    EditText mEdtMsg;
    @BindView(R.id.layout_pic)
    LinearLayout mLayoutPic;
    /**
     * Local file paths of picked photos in pick order. `mUrl` receives the uploaded paths in that
     * same order during the upload chain and is cleared at each submit.
     */
    private List<String> mPath = new ArrayList<>();
    private List<String> mUrl = new ArrayList<>();
    @BindView(R.id.rl_goods)
    RecyclerView mRlGoods;
    private ReRefundInfoAdapter mAdapter;
    /**
     * Reason labels from `R.array.refund_why`; the spinner's selected position indexes into this
     * array.
     */
    private String[] mArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_return_goods);
        initToolBar("退货申请");
        mRlGoods.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ReRefundInfoAdapter(R.layout.listview_item_confirm_order_body);
        mRlGoods.setAdapter(mAdapter);
        // With no order, the amount and goods list stay unset, and submit only closes the screen.
        if (mOrderInfooBean != null) {
            mTvAmount.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getValue(mOrderInfooBean
                    .getMoney())));
            mAdapter.setNewData(mOrderInfooBean.getDetailList());
        }
        initImageLoader();
        mArray = getResources().getStringArray(R.array.refund_why);
    }

    /**
     * 相册
     */
    private void initImageLoader() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setMultiMode(true);
        // Initial limit; `onViewClicked` lowers it before each pick to the number of slots still
        // free.
        imagePicker.setSelectLimit(3);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
    }

    /**
     * The order reaches the activity only through the static field, not through intent extras.
     */
    public static void launch(Context context, OrderInfooBean orderInfooBean) {
        mOrderInfooBean = orderInfooBean;
        context.startActivity(new Intent(context, ReReturnGoodsActivity.class));
    }


    private void returnGoods(OrderInfooBean orderInfooBean) {
        String url = "/leji/v1/fsOrder/refundOrderApply";
        Map<String, Object> params = new HashMap<>();
        params.put("fsOrderId", orderInfooBean.getId());
        // Sends the reason label text, not its position.
        params.put("reason", mArray[mSpinner.getSelectedItemPosition()]);
        params.put("desc", mEdtMsg.getText().toString());
        // Image paths go as `img1` to `img3` in upload order; with no uploads, none of these keys
        // are sent.
        if (mUrl.size() == 1) {
            params.put("img1", mUrl.get(0));
        } else if (mUrl.size() == 2) {
            params.put("img1", mUrl.get(0));
            params.put("img2", mUrl.get(1));

        } else if (mUrl.size() == 3) {
            params.put("img1", mUrl.get(0));
            params.put("img2", mUrl.get(1));
            params.put("img3", mUrl.get(2));
        }
        RetrofitUtils.getApi().returnGoods(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws
                            Throwable {
                        // Called on both success and error, pairing with the `preLoad` call made
                        // before uploads.
                        postLoad();
                        JToast.show("提交成功");
                        Intent intent = new Intent(mContext, MyOrderListActivity.class);
                        // Opens the order list with extra `index` 4, then finishes this screen so
                        // back does not return to the submitted form.
                        intent.putExtra("index", 4);
                        start(intent);
                        finish();
                    }

                    @Override
                    public void onErrorResponse(Throwable e) {
                        super.onErrorResponse(e);
                        postLoad();
                    }
                });
    }

    @OnClick({R.id.iv_add, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Three is the cap across all picks. For example, with 2 photos already picked,
                // `max` becomes 1 and the picker allows one more.
                if (mPath.size() >= 3) {
                    JToast.show("最多上传3张照片");
                    return;
                }
                int max = 3 - mPath.size();
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setSelectLimit(max);
                addPic();
                break;
            case R.id.btn_submit:
                checkInfo();
                break;
        }
    }

    private void checkInfo() {
        if (mOrderInfooBean == null) {
            finish();
            return;
        }
        mEdtMsg.getText().toString();
        // With photos, the request waits for the upload chain. `mIndex` restarts at 0 and `mUrl`
        // is cleared, so a repeated submit re-uploads every photo instead of appending to earlier
        // paths.
        if (mPath.size() > 0) {
            preLoad("上传中");
            mIndex = 0;
            mUrl.clear();
            String bitmap2StrByBase64 = Bitmap2StrByBase64(BitmapFactory.decodeFile(mPath.get(mIndex)));
            upload(bitmap2StrByBase64);
        } else {
            returnGoods(mOrderInfooBean);
        }

    }

    /**
     * Position in `mPath` of the photo being uploaded; it advances only in the upload success
     * callback.
     */
    private int mIndex = 0;

    private void upload(String bitmap2StrByBase64) {
        final Map<String, Object> map = new HashMap<>();

        // If the string contains "base64,", everything before that marker is dropped; the marker
        // itself stays in the value sent.
        int i = bitmap2StrByBase64.indexOf("base64,");
        if (i >= 0) {
            bitmap2StrByBase64 = bitmap2StrByBase64.substring(i);
        }

        map.put("img", bitmap2StrByBase64);
        RetrofitUtils.getApi().upload("/leji/app/file/uploadImage/v100", RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<UploadResultBean>>io())
                .compose(ReReturnGoodsActivity.this.<ResponseBean<UploadResultBean>>bindUntilEvent(ActivityEvent
                        .DESTROY))
                .subscribe(new CallBack<ResponseBean<UploadResultBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<UploadResultBean>
                                                       uploadResultBeanResponseBean) throws Throwable {
                        // Uploads run strictly one after another. For example, with 3 paths,
                        // successive successes move `mIndex` to 1, 2 and 3, and the third success
                        // calls `returnGoods` with three paths in `mUrl`.
                        mUrl.add(uploadResultBeanResponseBean.getData().getAllPath());
                        mIndex++;
                        if (mIndex >= mPath.size()) {
                            returnGoods(mOrderInfooBean);
                        } else {
                            String bitmap2StrByBase64 = Bitmap2StrByBase64(BitmapFactory.decodeFile(mPath.get(mIndex)));
                            upload(bitmap2StrByBase64);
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
     * Encodes the bitmap as JPEG at quality 40 and returns Base64 text; `Base64.DEFAULT` inserts
     * line breaks into long output.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();//字节数组输出流

        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//将bitmap放入字节数组流中

//    最后将输出流中的字节数组编码成字符串

        byte[] bytes = bos.toByteArray();

        String str = Base64.encodeToString(bytes, Base64.DEFAULT);//将字节数组转换为String类型的数据

        return str;
    }


    private void addPic() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results carrying `RESULT_CODE_ITEMS` are handled; any other result code is
        // ignored with no message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker
                        .EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // Thumbnails are 72 dp square with 10 dp side margins, converted by screen
                    // density. For example, at density 2.0 they are 144 px wide with 20 px
                    // margins. One LayoutParams object is shared by every view added in this loop.
                    int w = (int) (72 * JWindows.getDensity(mContext));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, w);
                    lp.leftMargin = (int) (10 * JWindows.getDensity(mContext));
                    lp.rightMargin = (int) (10 * JWindows.getDensity(mContext));
                    for (ImageItem image : images) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setLayoutParams(lp);
                        imageView.setImageBitmap(BitmapFactory.decodeFile(image.path));
                        // Index 0 puts each new thumbnail first in the row, while `mPath` keeps
                        // pick order.
                        mLayoutPic.addView(imageView, 0);
                        mPath.add(image.path);
                    }
                }
            } else {
                // Reached when the result code matches but the data is null or the request code is
                // not `IMAGE_PICKER`.
                JToast.show("未选择图片");
            }
        }
    }
}
