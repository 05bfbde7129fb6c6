/*
 * Shows a form for publishing a new video or editing an existing one. The form takes a title, a
 * video category, a goods category, a summary, a detail text, a cover image, a video file and up
 * to three linked goods. When an "ID" extra is present, getData fetches the saved video and
 * refreshUI fills the form from it. Submitting runs checkInfo, which validates the fields and
 * starts a chain of calls: uploadVideo sends the file, upload sends the Base64 cover, and submit
 * sends the publish request. mEditType decides which links of that chain run when editing, and
 * each step reads the upload result fields the earlier steps stored.
 */
package com.android.leji.mine.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.JWindows;
import com.android.common.Jdp2px;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.bean.UploadResultBean;
import com.android.leji.mall.adapter.GoodsListAdapter;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.mine.bean.MyVideoInfoBean;
import com.android.leji.mine.bean.VideoUploadResultBean;
import com.android.leji.mine.util.GlideImageLoader;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.utils.FileUtils;
import com.android.leji.video.bean.VideoSortBean;
import com.android.leji.video.utils.SortUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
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

import org.json.JSONObject;

/*
    发布视频
 */
public class ReleaseVideoActivity extends BaseActivity {

    @BindView(R.id.edt_video_title)
    EditText mEdtVideoTitle;
    @BindView(R.id.tv_video_type)
    TextView mTvVideoType;
    @BindView(R.id.tv_goods_type)
    TextView mTvGoodsType;
    /**
     * mEdtDesc is sent as videoIntro (the short summary prompted as 视频概述), while mEdtIntro below
     * is sent as videoIntroDetail; refreshUI fills them the same way round.
     */
    @BindView(R.id.edt_desc)
    EditText mEdtDesc;
    @BindView(R.id.edt_intro)
    EditText mEdtIntro;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.iv_add_video)
    ImageView mIvAddVideo;
    @BindView(R.id.iv_add_goods)
    ImageView mIvAddGoods;
    @BindView(R.id.rl_add_goods)
    RecyclerView mRlAddGoods;

    /**
     * Shared by the store-goods and external-goods pickers; onActivityResult adds the returned
     * "bean" whichever picker produced it.
     */
    private static final int REQUEST_CODE_ADD_GOODS = 0x1100;
    /**
     * Null until the user picks from the dialog in this session; in edit mode a null value makes
     * submit fall back to the saved category in mData.
     */
    private VideoSortBean mVideoSortBean;
    private VideoSortBean mGoodsSortBean;
    private String mVideoPath = null;
    private String mImgPath = null;
    /**
     * Set by uploadVideo and read by submit for videoHref whenever a new video was uploaded
     * (mEditType 0, 1 or 2).
     */
    private VideoUploadResultBean mVideoUploadResultBean;
    private UploadResultBean mImgUploadResultBean;
    private GoodsListAdapter mGoodsAdapter;
    /**
     * 0 means a new post. When editing, 1 means a new video and cover, 2 a new video only, 3 a new
     * cover only and 4 neither; submit uses it to choose between fresh upload results and the
     * saved values in mData.
     */
    private int mEditType = 0;
    private String mId;
    /**
     * Loaded detail of the video being edited; it stays null for a new post and until getData
     * returns, which is why checkInfo refuses to submit edits while it is null.
     */
    private MyVideoInfoBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_release_video);
        initToolBar("发布视频");
        // Two-column grid; ItemDivider relies on this column count when it picks which cells get a
        // left gap.
        mRlAddGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        mGoodsAdapter = new GoodsListAdapter(R.layout.listview_item_goods, mContext);
        // Delete mode shows the iv_delete control on each goods cell, and the child-click listener
        // below removes that row from the adapter list that submit later serialises.
        mGoodsAdapter.setIsDelete(true);
        mRlAddGoods.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 2)));
        mRlAddGoods.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    mGoodsAdapter.remove(position);
                }
            }
        });
        initImageLoader();
        // An empty or missing id means a new post; any other value switches the whole screen into
        // edit mode.
        mId = getIntent().getStringExtra("ID");
        if (!TextUtils.isEmpty(mId)) {
            getData();
        }
    }

    private void getData() {
        final String url = "/leji/app/video/getMyVideoDetail/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", mId);
        // The request is bound to the DESTROY event, so the callback is dropped once the activity
        // is gone and refreshUI never touches destroyed views.
        RetrofitUtils.getApi().MyVideoDetail(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<MyVideoInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<MyVideoInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<MyVideoInfoBean> stringResponseBean) throws Throwable {
                        mData = stringResponseBean.getData();
                        refreshUI();
                    }
                });
    }

    /**
     * Fills the form from mData and turns each saved link into a GoodsList bean, so the adapter
     * can show it and submit can send it back unchanged. target maps to id, type to tempType and
     * logo to image, which are the same fields submit reads when it builds the "link" array.
     */
    private void refreshUI() {
        mEdtVideoTitle.setText(mData.getVideo().getVideoTitle());
        mTvVideoType.setText(mData.getVideo().getVideoTypeName());
        mTvGoodsType.setText(mData.getVideo().getVideoType2Name());
        mEdtIntro.setText(mData.getVideo().getVideoIntroDetail());
        mEdtDesc.setText(mData.getVideo().getVideoIntro());
        Glide.with(mContext).load(mData.getVideo().getVideoImg()).apply(DefaultImgUtils.getGoodsOptions()).into(mIvPic);
        Glide.with(mContext).load(mData.getVideo().getVideoHref()).into(mIvAddVideo);
        List<GoodsListBean.GoodsList> list = new ArrayList<>();
        List<MyVideoInfoBean.LinkListBean> linkList = mData.getLinkList();
        for (int i = 0; i < linkList.size(); i++) {
            GoodsListBean.GoodsList bean = new GoodsListBean.GoodsList();
            bean.setId(linkList.get(i).getTarget());
            bean.setVideoId(linkList.get(i).getVideoId());
            bean.setName(linkList.get(i).getName());
            bean.setAmount(Double.valueOf(linkList.get(i).getPrice()));
            bean.setTempType(linkList.get(i).getType());
            bean.setImage(linkList.get(i).getLogo());
            bean.setAmount(linkList.get(i).getAmount());
            bean.setCostPrice(linkList.get(i).getCostPrice());
            bean.setAntValue(linkList.get(i).getAntValue());
            bean.setShareAward(linkList.get(i).getShareAeard());
            list.add(bean);
        }
        mGoodsAdapter.setNewData(list);
    }

    /**
     * Adds a gap of mSpace pixels below every cell and to the left of right-column cells only, so
     * the two columns are separated once and the left column sits flush with the list edge.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {

        private int mSpace;

        public ItemDivider(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // 所有格子加底部间距，第二列的格子加左间距
            outRect.left = mSpace;
            outRect.bottom = mSpace;
            // Even layout positions are the left column in a two-span grid. For example, position
            // 0 gets left 0, and position 1 keeps left = mSpace.
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = 0;
            }
        }
    }

    /**
     * Configures the shared ImagePicker instance for one rectangular, cropped cover. Sizes are dp
     * scaled by density; at density 3 the crop box and output are 1119 by 798 pixels.
     */
    private void initImageLoader() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setOutPutX((int) (373 * JWindows.getDensity(mContext)));//保存文件的宽度。单位像素
        imagePicker.setOutPutY((int) (266 * JWindows.getDensity(mContext)));//保存文件的高度。单位像素
        imagePicker.setFocusWidth((int) (373 * JWindows.getDensity(mContext)));//裁剪框的宽度。单位像素
        imagePicker.setFocusHeight((int) (266 * JWindows.getDensity(mContext)));//裁剪框的高度。单位像素
    }

    @OnClick({R.id.iv_pic, R.id.tv_goods_type, R.id.btn_submit, R.id.tv_video_type, R.id.iv_add_video, R.id.iv_add_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
                break;
            case R.id.tv_goods_type:
                // The old choice is cleared before the dialog opens, so dismissing it leaves no
                // goods category for a new post even though the label keeps its previous text.
                mGoodsSortBean = null;
                getGoodsType();
                break;
            case R.id.btn_submit:
                checkInfo();
                break;
            case R.id.tv_video_type:
                mVideoSortBean = null;
                getVideoType();
                break;
            case R.id.iv_add_video:
                chooseVideo();
                break;
            case R.id.iv_add_goods:
                String[] items = {"店铺商品", "外联商品"};
                new AlertDialog.Builder(mContext)
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (i == 0) {
                                    // The three-item limit is checked here, before either picker
                                    // opens. The store picker also receives the current list,
                                    // which the external picker does not get.
                                    if (mGoodsAdapter.getData().size() >= 3) {
                                        JToast.show("最多关联三个商品");
                                    } else {
                                        Intent intent = new Intent(mContext, SimpleGoodsListActivity.class);
                                        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) mGoodsAdapter.getData());
                                        startForResult(intent, REQUEST_CODE_ADD_GOODS);
                                    }
                                } else {
                                    if (mGoodsAdapter.getData().size() >= 3) {
                                        JToast.show("最多关联三个商品");
                                    } else {
                                        startForResult(ExternalGoodsActivity.class, REQUEST_CODE_ADD_GOODS);
                                    }
                                }
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Validates the fields in order and shows the first failing message. In edit mode the
     * categories, cover and video are optional because submit can reuse the saved ones. It then
     * picks the upload path: a new post uploads the video, then the cover, then submits. An edit
     * sets mEditType from which of mVideoPath and mImgPath are set and skips the uploads that
     * aren't needed.
     */
    private void checkInfo() {
        String title = mEdtVideoTitle.getText().toString();
        if (title.isEmpty()) {
            JToast.show("请填写视频标题");
        } else if (mVideoSortBean == null && TextUtils.isEmpty(mId)) {
            JToast.show("请选择视频分类");
        } else if (mGoodsSortBean == null && TextUtils.isEmpty(mId)) {
            JToast.show("请选择商品分类");
        } else {
            String desc = mEdtDesc.getText().toString();
            if (desc.isEmpty()) {
                JToast.show("请填写视频概述");
            } else {
                String intro = mEdtIntro.getText().toString();
                if (intro.isEmpty()) {
                    JToast.show("请填写视频详细信息");
                } else if (JString.isEmpty(mImgPath) && TextUtils.isEmpty(mId)) {
                    JToast.show("请上传视频封面");
                } else if (JString.isEmpty(mVideoPath) && TextUtils.isEmpty(mId)) {
                    JToast.show("请选择视频");
                } else {
                    if (TextUtils.isEmpty(mId)) {
                        File file = new File(mVideoPath);
                        // 1024 * 1024 * 200 is 209,715,200 bytes, so any video larger than 200
                        // MiB, or a path with no file behind it, is rejected before preLoad starts
                        // the loading state.
                        if (!file.exists() || file.length() > 1024 * 1024 * 200) {
                            JToast.show("视频文件不符合要求");
                        } else {
                            preLoad("上传中");
                            uploadVideo();
                        }
                    } else if (mData == null) {
                        JToast.show("数据加载中");
                    } else {
                        if (!TextUtils.isEmpty(mVideoPath) && !TextUtils.isEmpty(mImgPath)) {
                            mEditType = 1;
                            File file = new File(mVideoPath);
                            if (!file.exists() || file.length() > 1024 * 1024 * 200) {
                                JToast.show("视频文件不符合要求");
                            } else {
                                preLoad("上传中");
                                uploadVideo();
                            }
                        } else if (!TextUtils.isEmpty(mVideoPath) && TextUtils.isEmpty(mImgPath)) {
                            mEditType = 2;
                            File file = new File(mVideoPath);
                            if (!file.exists() || file.length() > 1024 * 1024 * 200) {
                                JToast.show("视频文件不符合要求");
                            } else {
                                preLoad("上传中");
                                uploadVideo();
                            }
                        } else if (TextUtils.isEmpty(mVideoPath) && !TextUtils.isEmpty(mImgPath)) {
                            // Only the cover changed, so the video upload is skipped and upload
                            // goes straight on to submit with the saved videoHref.
                            mEditType = 3;
                            // Unlike the other edit paths, this one starts no preLoad, yet upload
                            // and submit still call postLoad when they finish.
                            String s = Bitmap2StrByBase64(BitmapFactory.decodeFile(mImgPath));
                            upload(s);
                        } else {
                            mEditType = 4;
                            submit();
                        }

                    }
                }
            }
        }
    }

    /**
     * Posts the video as a multipart "file" field through OkGo, outside the Retrofit client used
     * by the other requests. The "data" member of the JSON reply becomes mVideoUploadResultBean.
     */
    private void uploadVideo() {
        String url = "http://api.videoapp.example//leji/app/video/videoUpload/v100";
        PostRequest postRequest = OkGo.<String>post(url).tag(this);
        postRequest.params("file", new File(mVideoPath));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    Gson gson = new Gson();
                    mVideoUploadResultBean = gson.fromJson(jsonObject.getString("data"), VideoUploadResultBean.class);
                    // In case 2 only the video changed, so the saved cover is reused. In case 0
                    // (new post) and case 1 the new cover is uploaded next, and its callback calls
                    // submit.
                    if (mEditType == 2) {
                        submit();
                    } else {
                        String s = Bitmap2StrByBase64(BitmapFactory.decodeFile(mImgPath));
                        upload(s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JToast.show("数据异常");
                    postLoad();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                JToast.show("数据异常");
                postLoad();
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
            }
        });
    }

    /**
     * Sends the Base64 cover as "img" and stores the reply in mImgUploadResultBean before calling
     * submit, which reads getAllPath from it.
     */
    private void upload(String s) {
        String url = "/leji/app/file/uploadImage/v100";
        Map<String, Object> params = new HashMap<>();
        // If "base64," is present, everything before that marker is dropped and the marker itself
        // is kept. Output of Bitmap2StrByBase64 has no comma, so it is sent unchanged.
        int i = s.indexOf("base64,");
        params.put("img", i >= 0 ? s.substring(i) : s);
        RetrofitUtils.getApi().upload(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<UploadResultBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<UploadResultBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<UploadResultBean> uploadResultBeanResponseBean) throws Throwable {
                        mImgUploadResultBean = uploadResultBeanResponseBean.getData();
                        submit();
                    }

                    @Override
                    public void onErrorResponse(Throwable t) {
                        super.onErrorResponse(t);
                        postLoad();
                    }
                });
    }

    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG at quality 40 keeps the request body small; Base64.DEFAULT also inserts a line
        // break every 76 output characters.
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Builds the publish request from the form fields. videoId is sent only when editing, and the
     * image and video links come either from this session's uploads or from mData depending on
     * mEditType. On success it posts MyVideoPagerBean on RxBus and finishes the activity.
     */
    private void submit() {
        final String url = "/leji/app/video/videopub/v100";
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(mId)) {
            params.put("videoId", mId);
        }
        params.put("videoTitle", mEdtVideoTitle.getText().toString());
        params.put("videoIntro", mEdtDesc.getText().toString());
        params.put("videoIntroDetail", mEdtIntro.getText().toString());
        if (mEditType == 2 || mEditType == 4) {//如果编辑时没有修改图片
            params.put("videoImg", mData.getVideo().getVideoImg());
        } else {
            params.put("videoImg", mImgUploadResultBean.getAllPath());
        }
        if (mEditType == 3 || mEditType == 4) {
            params.put("videoHref", mData.getVideo().getVideoHref());
        } else {
            params.put("videoHref", mVideoUploadResultBean.getLookPath());
        }
        // For a new post checkInfo has already required both categories, so the mData fallback
        // below is only reached when editing.
        if (mVideoSortBean != null) {
            params.put("videoType", mVideoSortBean.getCategoryId());
        } else {
            if (!TextUtils.isEmpty(mId)) {
                params.put("videoType", mData.getVideo().getVideoType());
            }
        }
        if (mGoodsSortBean != null) {
            params.put("videoType2", mGoodsSortBean.getCategoryId());
        } else {
            if (!TextUtils.isEmpty(mId)) {
                params.put("videoType2", mData.getVideo().getVideoType2());
            }
        }
        List<GoodsListBean.GoodsList> data = mGoodsAdapter.getData();
        // Each linked goods item becomes one map with type, target, name, logo and price, and the
        // array is sent as "link". An empty adapter sends an empty array.
        HashMap[] map = new HashMap[data.size()];
        for (int i = 0; i < data.size(); i++) {
            GoodsListBean.GoodsList goodsList = data.get(i);
            HashMap<String, Object> m = new HashMap<>();
            m.put("type", goodsList.getTempType());
            m.put("target", goodsList.getId());
            m.put("name", goodsList.getName());
            m.put("logo", goodsList.getImage());
            // price is taken from getAmount, the same field refreshUI filled from the saved link.
            m.put("price", goodsList.getAmount());
            map[i] = m;
        }
        params.put("link", map);
        RetrofitUtils.getApi().releaseVideo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        postLoad();
                        JToast.show("发布成功");
                        RxBus.getDefault().post(new MyVideoListActivity.MyVideoPagerBean());
                        finish();
                    }

                    @Override
                    public void onErrorResponse(Throwable t) {
                        super.onErrorResponse(t);
                        postLoad();
                    }
                });
    }

    /**
     * Both codes are 8192, so onActivityResult tells the two pickers apart by result code:
     * ImagePicker's RESULT_CODE_ITEMS is checked first, and only RESULT_OK reaches the video
     * branch.
     */
    private static final int IMAGE_PICKER = 8192;
    private static final int FILE_SELECT_CODE = 8192;

    public void chooseVideo() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for any app that can return an openable
        // video. The chooser is wrapped because startActivityForResult throws
        // ActivityNotFoundException when no app can handle it.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "没有文件管理器!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first image is used, since setMultiMode(false) in initImageLoader
                // allows a single selection.
                if (images != null && images.size() > 0) {
                    ImageItem imageItem = images.get(0);
                    mImgPath = imageItem.path;
                    Bitmap bitmap = BitmapFactory.decodeFile(imageItem.path);
                    mIvPic.setImageBitmap(bitmap);
                }
            } else {
                JToast.show("未选择图片");
            }
        } else if (requestCode == REQUEST_CODE_ADD_GOODS && resultCode == RESULT_OK) {
            GoodsListBean.GoodsList bean = data.getParcelableExtra("bean");
            mGoodsAdapter.addData(bean);
        } else if (requestCode == FILE_SELECT_CODE && resultCode == RESULT_OK) {
            try {
                Uri uri = data.getData();
                // mVideoPath is stored before the preview frame is read, so it stays set even when
                // reading the frame fails and the toast in the catch block is shown.
                mVideoPath = FileUtils.getPath(this, uri);
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(mVideoPath);
                    Bitmap bitmap = media.getFrameAtTime();
                    mIvAddVideo.setImageBitmap(bitmap);
                } finally {
                    // The retriever is released in finally, so it is freed whether setDataSource
                    // or getFrameAtTime succeeds or throws.
                    media.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
                JToast.show("数据异常");
            }
        }
    }

    private void getGoodsType() {
        // Category list "2" holds the goods categories; the dialog index maps directly back into
        // this list.
        final List<VideoSortBean> videoSort = SortUtils.getVideoSort("2");
        if (videoSort != null) {
            String[] items = new String[videoSort.size()];
            for (int i = 0; i < videoSort.size(); i++) {
                items[i] = videoSort.get(i).getCategoryName();
            }
            new AlertDialog.Builder(mContext)
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mGoodsSortBean = videoSort.get(i);
                            mTvGoodsType.setText(mGoodsSortBean.getCategoryName());
                        }
                    })
                    .show();
        } else {
            JToast.show("数据异常");
        }
    }

    private void getVideoType() {
        // The list from SortUtils is copied first, so removing an entry here does not change the
        // list SortUtils returned.
        final List<VideoSortBean> videoSort = new ArrayList<>();
        List<VideoSortBean> sortList = SortUtils.getVideoSort("1");
        if (sortList == null) {
            JToast.show("数据异常");
            return;
        }
        videoSort.addAll(sortList);
        VideoSortBean bean = new VideoSortBean();
        bean.setCategoryId("3");
        // remove uses VideoSortBean.equals, so it drops whichever entry equals a bean whose only
        // set field is category id "3".
        videoSort.remove(bean);
        String[] items = new String[videoSort.size()];
        for (int i = 0; i < videoSort.size(); i++) {
            items[i] = videoSort.get(i).getCategoryName();
        }
        new AlertDialog.Builder(mContext)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mVideoSortBean = videoSort.get(i);
                        mTvVideoType.setText(mVideoSortBean.getCategoryName());
                    }
                })
                .show();
    }

    /**
     * Passing a null or empty id opens the screen for a new post; any other id opens it in edit
     * mode for that video.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, ReleaseVideoActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }
}
