/*
 * Lets the user build an ordered list of detail images and returns it to the caller. mBodys holds
 * the chosen ImageItem objects; it arrives in the "data" extra and is replaced by each picker
 * result. initData copies their paths into mData, which the adapter displays, and toggles the
 * empty hint. Deleting a row removes it from mBodys and rebuilds mData, and confirming puts mBodys
 * back into the launching intent and returns it with RESULT_OK.
 */
package com.android.leji.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.adapter.GoodImgDetailAdapter;
import com.android.leji.mine.util.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodsImgDetailActivity extends BaseActivity {
    @BindView(R.id.ll_add)
    LinearLayout mLlAdd;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.rl_imgs)
    RecyclerView mRlImgs;
    private GoodImgDetailAdapter mAdapter;
    private static final int IMAGE_PICKER = 0x2000;
    public static final String EXTRAS_IMAGES = "IMAGES";
    public static final String DATA = "data";
    /**
     * Source of truth for the chosen images. mData is derived from it and must be rebuilt through
     * initData after any change.
     */
    private ArrayList<ImageItem> mBodys;
    /**
     * The same list instance is handed to the adapter each time; initData clears and refills it
     * rather than creating a new one.
     */
    private List<String> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_goods_img_detail);
        initToolBar("详情图");
        mTvRight.setText("确定");
        mTvRight.setVisibility(View.VISIBLE);
        mRlImgs.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GoodImgDetailAdapter(R.layout.listview_item_single_img);
        mRlImgs.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // position indexes mBodys directly. This works because mData holds one
                        // path per entry of mBodys, in the same order.
                        mBodys.remove(position);
                        initData();
                        mAdapter.setNewData(mData);
                        break;
                }
            }
        });
        mBodys = getIntent().getParcelableArrayListExtra(DATA);
        // If the caller sent no images, the adapter stays empty and the hint keeps its
        // layout-defined visibility.
        if (mBodys != null && mBodys.size() > 0) {
            initData();
            mAdapter.setNewData(mData);
        }
    }

    private void initData() {
        mData.clear();
        for (int i = 0; i < mBodys.size(); i++) {
            mData.add(mBodys.get(i).path);
        }
        if (mData.size() > 0) {
            mTvHint.setVisibility(View.GONE);
        } else {
            mTvHint.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_add, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                initImageLoader();
                Intent intent = new Intent(GoodsImgDetailActivity.this, ImageGridActivity.class);
                // The current selection is passed to the picker so it opens with those images
                // already selected.
                intent.putParcelableArrayListExtra(EXTRAS_IMAGES, mBodys);
                startActivityForResult(intent, IMAGE_PICKER);
                break;
            case R.id.tv_right:
                // Reuses the launching intent as the result, so any extras the caller sent come
                // back along with the updated list.
                Intent data = getIntent();
                data.putParcelableArrayListExtra(DATA, mBodys);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    /**
     * Configures the shared ImagePicker instance before each launch: multi-select, no camera
     * button, no cropping, and Glide for loading thumbnails.
     */
    private void initImageLoader() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //是否显示拍照按钮
        imagePicker.setCrop(false);        //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code is handled. Backing out or any other code leaves the
        // current list unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (mBodys != null) {
                // The picker's result replaces the previous selection entirely rather than adding
                // to it.
                mBodys.clear();
            }
            mBodys = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            initData();
            mAdapter.setNewData(mData);
        }
    }
}
