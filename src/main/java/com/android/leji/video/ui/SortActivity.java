/*
 * Builds the "all channels" screen as one flat list. A header row for video categories comes
 * first, followed by the categories SortUtils returns for "1". A header for goods categories
 * follows, then the categories returned for "2". The list feeds a SortAdapter laid out in a
 * four-column grid, and tapping a category row opens VideoListActivity for that category and
 * closes this screen.
 */
package com.android.leji.video.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.video.adapter.SortAdapter;
import com.android.leji.video.bean.VideoSortBean;
import com.android.leji.video.bean.VideoSortSectionBean;
import com.android.leji.video.utils.SortUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部频道
 */
public class SortActivity extends BaseActivity {

    @BindView(R.id.rl_sort_video)
    RecyclerView mRlSortVideo;

    /**
     * Starts this screen with no extras, since onCreate reads none.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, SortActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_sort);
        initToolBar("全部频道");
        List<VideoSortSectionBean> sorts = new ArrayList<>();
        VideoSortSectionBean videoSectionSort = new VideoSortSectionBean(true,
                "按视频分类");
        sorts.add(videoSectionSort);
        // A null result adds no rows, so the header stands on its own.
        List<VideoSortBean> videoSorts = SortUtils.getVideoSort("1");
        if (videoSorts != null) {
            for (VideoSortBean videoSort : videoSorts) {
                // A category is skipped if it is named "推荐" or has id "3", so it never appears as
                // a tile. Either match alone is enough.
                if (videoSort.getCategoryName().equals("推荐")
                        || videoSort.getCategoryId().equals("3")) {//不显示推荐
                    continue;
                }
                VideoSortSectionBean bean = new VideoSortSectionBean(videoSort);
                sorts.add(bean);
            }

        }
        VideoSortSectionBean goodsSectionSort = new VideoSortSectionBean(true,
                "按商品分类");
        sorts.add(goodsSectionSort);
        List<VideoSortBean> goodsSorts = SortUtils.getVideoSort("2");
        if (goodsSorts != null) {
            for (VideoSortBean videoSort : goodsSorts) {
                VideoSortSectionBean bean = new VideoSortSectionBean(videoSort);
                sorts.add(bean);
            }
        }
        // Category rows use the item layout and header rows use the header layout. The order of
        // sorts is the order shown on screen.
        SortAdapter adapter = new SortAdapter(R.layout.listview_item_video_sort, R.layout.listview_item_video_sort_header, sorts, mContext);
        mRlSortVideo.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRlSortVideo.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoSortSectionBean sortBean = (VideoSortSectionBean) adapter.getItem(position);
                // Header rows are built from a title instead of a VideoSortBean, so only rows that
                // carry a category (t set) respond to taps.
                if (sortBean.t != null) {
                    VideoListActivity.launch(mContext, sortBean.t.getCategoryId(), sortBean.t.getCategoryName());
                    // Because this screen closes here, back from the list returns to whatever
                    // opened this screen, not to the channel grid.
                    finish();
                }

            }
        });
    }
}
