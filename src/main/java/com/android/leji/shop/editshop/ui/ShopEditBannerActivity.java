/*
 * Lets a shop owner edit an ordered list of banner entries, each a StoreBannerBean, and hands the
 * finished list back over RxBus. Entries are added from the list footer, moved up, removed, given
 * a cropped picture from the image picker, or linked to a goods item (arriving as a
 * ShopMultyPlateImgListBean on RxBus) or to a typed web address. The index of the entry being
 * edited is kept in mEdtPosition between opening the picker, popup or dialog and handling its
 * result. The toolbar's right button checks the list, uploads locally picked images one at a time,
 * then posts the list and closes.
 */
package com.android.leji.shop.editshop.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JLog;
import com.android.common.JToast;
import com.android.common.JWindows;
import com.android.common.Jdp2px;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.bean.UpLoadImgBean;
import com.android.leji.mine.util.GlideImageLoader;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.editshop.adapter.ShopEdtBannerAdapter;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.android.leji.shop.editshop.bean.StoreBannerBean;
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

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopEditBannerActivity extends BaseActivity {


    private ShopEdtBannerAdapter mAdapter;
    /**
     * Banner entries handed in through the "id" extra; the click handlers, the picker result, the
     * RxBus consumer and the link dialog all edit entries of this list by index.
     */
    private ArrayList<StoreBannerBean> mData;
    private View mFooterView;

    private TextView mTvAdd;

    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult.
     */
    private static final int IMAGE_PICKER = 8192;
    /**
     * Index of the entry that a picker, popup or dialog result is written to; it is set just
     * before each of them is opened.
     */
    private int mEdtPosition;
    private View mView;
    private PopupWindow mWindow;
    private LinearLayout mSingleLink;
    private TextView mTvCustomLink;
    private TextView mTvCancel;
    private EditText mEdtLinkDialog;
    private TextView mTvCancelDialog;
    private TextView mTvSubmitDialog;
    private AlertDialog mDialog;
    private View mDialogView;

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Entries that still have a local image to upload, each with its index in the adapter data;
     * rebuilt on every save attempt.
     */
    private List<UpLoadImgBean> mUpImgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_edit_banner);
        initToolBar("编辑轮播广告");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
        mData = getIntent().getParcelableArrayListExtra("id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds 10 dp below every row, see ItemDivider.
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 10)));
        mAdapter = new ShopEdtBannerAdapter(R.layout.listview_edt_banner);
        mRecyclerView.setAdapter(mAdapter);
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.footer_add_banner_layout, null, false);
        mAdapter.addFooterView(mFooterView);
        mTvAdd = mFooterView.findViewById(R.id.tv_add);
        initEvent();
        // The launching screen may omit the extra, so an empty list is used instead and the
        // adapter never receives null.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mAdapter.setNewData(mData);
    }

    private void initEvent() {
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh entry starts as type 1, which chekcInfo treats as not filled in, so it
                // blocks saving until a goods or custom link changes its type.
                StoreBannerBean item = new StoreBannerBean();
                item.setType(1);
                mAdapter.addData(item);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                JLog.e("position-->" + position);
                switch (view.getId()) {
                    case R.id.tv_up:
                        // Moves the entry one place up by swapping it with the one above; the
                        // range change then rebinds both rows so each shows its new position.
                        Collections.swap(mData, position - 1, position);
                        mAdapter.notifyItemMoved(position - 1, position);
                        mAdapter.notifyItemRangeChanged(position - 1, 2);
                        break;
                    case R.id.tv_delete:
                        mAdapter.remove(position);
                        break;
                    case R.id.fl_container:
                        // Remembers which entry the picked image belongs to; onActivityResult
                        // reads it back.
                        mEdtPosition = position;
                        getPhoto();
                        break;
                    case R.id.tv_add_link:
                        // Remembers which entry the chosen link belongs to; the RxBus consumer and
                        // the custom-link dialog read it back.
                        mEdtPosition = position;
                        showPop();
                        break;
                }
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chekcInfo();
            }
        });

        // Every ShopMultyPlateImgListBean posted on RxBus while this activity lives turns the
        // entry at mEdtPosition into a goods link (type 2) carrying that goods' image, id, name,
        // price and value; the subscription ends on DESTROY.
        RxBus.getDefault().toObservable(ShopMultyPlateImgListBean.class)
                .compose(RxUtil.io())
                .compose(this.<ShopMultyPlateImgListBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ShopMultyPlateImgListBean>() {
                    @Override
                    public void accept(ShopMultyPlateImgListBean shopMultyPlateImgListBean) throws Exception {
                        StoreBannerBean storeBannerBean = mData.get(mEdtPosition);
                        storeBannerBean.setType(2);
                        storeBannerBean.setGoodsImage(shopMultyPlateImgListBean.getGoodsImage());
                        storeBannerBean.setGoodsId(shopMultyPlateImgListBean.getGoodsId());
                        storeBannerBean.setGoodsName(shopMultyPlateImgListBean.getGoodsName());
                        storeBannerBean.setGoodsPrice(shopMultyPlateImgListBean.getGoodsPrice());
                        storeBannerBean.setAntValue(shopMultyPlateImgListBean.getAntValue());
                        mAdapter.notifyItemChanged(mEdtPosition);
                    }
                });
    }

    private void getPhoto() {

        // The picker is a shared singleton, so every option is set again before each pick: one
        // image only, no camera, rectangular crop.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);

        DisplayMetrics dm = JWindows.getDisplayMetrics(mContext);
        int width = dm.widthPixels;
        // Crop frame and output keep a 72:31 ratio at full screen width; for example, a 1080 px
        // wide screen gives 1080 * 31 / 72 = 465 px of height.
        int height = width * 31 / 72;
        imagePicker.setOutPutX(width);
        imagePicker.setOutPutY(height);
        imagePicker.setFocusWidth(width);
        imagePicker.setFocusHeight(height);

        Intent intent = new Intent(ShopEditBannerActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }


    private void chekcInfo() {
        // Stays true only if every entry passes both checks below.
        boolean b = true;

        if (mData.size() == 0) {
            JToast.show("请填写完整轮播广告信息");
            return;
        }

        for (int i = 0; i < mData.size(); i++) {
            // Type 1 marks a fresh entry for which no link has been chosen yet.
            if (mData.get(i).getType() == 1) {
                b = false;
            }
            // An entry needs either an uploaded image address or a locally picked path.
            if (TextUtils.isEmpty(mData.get(i).getImage()) && TextUtils.isEmpty(mData.get(i).getImgPath())) {
                b = false;
            }
        }

        if (b) {
            List<StoreBannerBean> data = mAdapter.getData();
            mUpImgs = new ArrayList<>();
            // Only entries with a local path need uploading, and their index is stored so that the
            // returned address lands on the same entry. For example, with entries 0 and 2 picked
            // locally, mUpImgs holds positions 0 and 2 and uploads them in that order.
            for (int i = 0; i < data.size(); i++) {
                if (!TextUtils.isEmpty(data.get(i).getImgPath())) {
                    UpLoadImgBean bean = new UpLoadImgBean();
                    bean.setPosition(i);
                    bean.setImagePath(data.get(i).getImgPath());
                    mUpImgs.add(bean);
                }
            }
            // With nothing to upload, the list is posted at once.
            if (mUpImgs.size() > 0) {
                uploadImg(0);
            } else {
                save();
            }
        } else {
            JToast.show("请填写完整轮播广告信息");
        }
    }

    /**
     * Uploads mUpImgs[i] and starts i + 1 from its success callback, so uploads run one at a time
     * in list order; reaching i == size means all are done, and the list is saved.
     */
    private void uploadImg(final int i) {
        if (i == mUpImgs.size()) {
            save();
        } else {
            String url = "https://api.banner-store.example/" + API.UP_LOAD_IMAGE;
            File file = new File(mUpImgs.get(i).getImagePath());
            // Multipart POST carrying the file and the user token; the request is tagged with this
            // activity.
            PostRequest<String> stringPostRequest = OkGo.<String>post(url).tag(this).params("file", file).params("userToken", MyApp.getUserToken());
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String s = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The returned full path becomes the entry's image address, which is what
                        // the saved list carries.
                        String url = data.getString("allPath");
                        mAdapter.getData().get(mUpImgs.get(i).getPosition()).setImage(url);
                        uploadImg(i + 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        JToast.show("图片上传失败");
                    }

                }
            });
        }

    }

    private void save() {
        // Posts the whole adapter list tagged with Constants.EDT_BANNER, then finishes the
        // activity right after.
        ResponseBean<List<StoreBannerBean>> bean = new ResponseBean<>();
        bean.setCode(Constants.EDT_BANNER);
        bean.setData(mAdapter.getData());
        RxBus.getDefault().post(bean);
        finish();
    }


    private void showPop() {
        // View and window are built only once and then reused; the listeners below are set again
        // on each call and replace the earlier ones.
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.pop_link_layout, null, false);
        }

        if (mWindow == null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            mWindow = new PopupWindow(mView, -1, -2);
            mWindow.setContentView(mView);
            mSingleLink = mView.findViewById(R.id.ll_single_link);
            mTvCustomLink = mView.findViewById(R.id.tv_custom_link);
            mTvCancel = mView.findViewById(R.id.tv_cancel);
        }
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        mWindow.setBackgroundDrawable(new ColorDrawable());
        mWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //设置屏幕透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity while the popup shows; the dismiss listener restores full opacity
        // however the popup is closed.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        mSingleLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                // Opens the single-goods link screen while mEdtPosition already holds the entry to
                // update.
                launch(mContext, SingleGoodLinkActivity.class);

            }
        });

        mTvCustomLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
                // Closes the popup before opening the custom-link dialog.
                showDia();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
    }

    private void showDia() {
        // The dialog view is created once and never cleared, so text typed earlier stays in the
        // field when the dialog is opened again.
        if (mDialogView == null) {
            mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_link, null, false);
        }
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mContext).setView(mDialogView).create();
            mEdtLinkDialog = mDialogView.findViewById(R.id.edt_custom_link_dialog);
            mTvCancelDialog = mDialogView.findViewById(R.id.tv_cancel_dialog);
            mTvSubmitDialog = mDialogView.findViewById(R.id.tv_submit_dialog);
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
                // Leading and trailing spaces are trimmed; a blank address keeps the dialog open
                // and shows a toast.
                String link = mEdtLinkDialog.getText().toString().trim();
                if (TextUtils.isEmpty(link)) {
                    JToast.show("请填写链接地址");
                } else {
                    mData.get(mEdtPosition).setWebUrl(link);
                    // Type 4 marks an entry linked to a web address.
                    mData.get(mEdtPosition).setType(4);
                    mAdapter.notifyItemChanged(mEdtPosition);
                    mDialog.dismiss();

                }

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result that carries picked items is handled; other result codes are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Multi mode is off, so only the first item is used; this local path is what
                // chekcInfo later uploads.
                mData.get(mEdtPosition).setImgPath(images.get(0).path);
                mAdapter.notifyItemChanged(mEdtPosition);
            } else {
                JToast.show("选择图片失败");
            }
        }
    }


    /**
     * Leaves mSpace pixels below each row and adds no other gap.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = mSpace;
        }

    }

    /**
     * Starts the editor with the current banner list under the "id" extra, which onCreate reads
     * back.
     */
    public static void launch(Context context, ArrayList<StoreBannerBean> bean) {
        Intent starter = new Intent(context, ShopEditBannerActivity.class);
        starter.putParcelableArrayListExtra("id", bean);
        context.startActivity(starter);
    }
}
