/*
 * Shows a list of ImageItem objects in a three-column grid, taken from the launching Intent's
 * "data" extra. Tapping a child view inside an item removes that image from the list. Leaving
 * through the left title view or the back key puts the trimmed list back into the same Intent and
 * returns it as RESULT_OK. The activity closes at these exits only when a list was received.
 */
package com.android.leji.mall.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.adapter.SingImgAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * description: 删除多图部分图片
 */
public class DeteleImgActivity extends BaseActivity {
    /**
     * The same key is used to read the incoming list and to write the result list, so the caller
     * reads back the extra it sent.
     */
    private static final String DATA = "data";
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_goods)
    RecyclerView mRlGoods;
    private SingImgAdapter mAdapter;
    private ArrayList<ImageItem> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_detele_img);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("删除图片");
        // The grid uses three columns, which matches the "% 3" position check in DividerItem.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mRlGoods.setLayoutManager(layoutManager);
        // The gap is 6dp converted to pixels for the current screen.
        mRlGoods.addItemDecoration(new DividerItem(Jdp2px.dip2px(mContext, 6.0F)));
        mAdapter = new SingImgAdapter(R.layout.listview_item_single_img);
        mRlGoods.setAdapter(mAdapter);
        // Removes the tapped entry from mData by its adapter position and then redraws the whole
        // list.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mData.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        // If the extra is missing, mData stays null and the grid stays empty.
        mData = getIntent().getParcelableArrayListExtra(DATA);
        if (mData != null) {
            mAdapter.setNewData(mData);
        }
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Without a list nothing happens and the screen stays open.
                if (mData != null) {
                    // Reuses the launching Intent. Because it carried the "data" extra, getExtras
                    // is non-null here, and the caller gets its own extras back with the list
                    // replaced.
                    Intent intent = getIntent();
                    Bundle extras = intent.getExtras();
                    extras.putParcelableArrayList(DATA, mData);
                    intent.putExtras(extras);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled like the left title view. super is not called, so without a list the
        // back key does not close the screen.
        if (mData != null) {
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            extras.putParcelableArrayList(DATA, mData);
            intent.putExtras(extras);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Item decoration that adds vertical spacing between grid rows.
     */
    public class DividerItem extends RecyclerView.ItemDecoration {
        private int mSpace;

        public DividerItem(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each item, whatever its column, gets mSpace pixels below it; the column check that
            // follows leaves outRect unchanged.
            outRect.bottom = mSpace;
            if ((parent.getChildLayoutPosition(view) + 1) % 3 == 0) {
            }
        }
    }
}
