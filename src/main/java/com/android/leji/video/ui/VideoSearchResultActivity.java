/*
 * Shows the videos that match a keyword in a two-column grid, fetched by one request to the video
 * search endpoint when the screen is created. The keyword arrives in the "keyWords" extra that
 * launch sets. A non-empty result replaces the adapter's data and hides the no-data view, while an
 * empty or null result shows it. There is no paging or load-more, and VideoListItemClickListener
 * handles taps on results.
 */
package com.android.leji.video.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.video.adapter.VideoInfoAdapter;
import com.android.leji.video.bean.VideoInfoBean;
import com.android.leji.video.bean.VideoSearchResultBean;
import com.android.leji.video.utils.VideoListItemClickListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索视频列表<br/>
 */
public class VideoSearchResultActivity extends BaseActivity {

    private static final String EXTRA_KEY_WORDS = "keyWords";
    /**
     * onCreate overwrites this with the intent extra, which is null when the extra is absent.
     */
    private String mKeyWords = "";
    @BindView(R.id.rl_video)
    RecyclerView mRlVideo;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataContainer;
    private VideoInfoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKeyWords = getIntent().getStringExtra(EXTRA_KEY_WORDS);
        bind(R.layout.activity_video_search_result);
        initToolBar("视频列表");
        VideoListItemClickListener mOnItemClickListener = new VideoListItemClickListener(mContext);
        mRlVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Adds 4 pixels between the columns. Unlike the category list, there is no top gap for the
        // first row.
        mRlVideo.addItemDecoration(new SpaceItemDecoration(4));
        mAdapter = new VideoInfoAdapter(R.layout.listview_item_video_info, mContext);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRlVideo.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        String url = "/leji/app/video/videoSearch/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("keywords", mKeyWords);
        // onErrorResponse is not overridden here, so a failed request gets only CallBack's own
        // handling and the list stays as it was.
        RetrofitUtils.getApi().searchVideo(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<VideoSearchResultBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<VideoSearchResultBean> videoSearchResultBeanResponseBean) throws Throwable {
                        List<VideoInfoBean> list = videoSearchResultBeanResponseBean.getData().getListvideo();
                        // The server's total count is not used. Whatever the single response holds
                        // is everything that is shown.
                        if (list != null && list.size() > 0) {
                            mAdapter.setNewData(list);
                            mNoDataContainer.setVisibility(View.GONE);
                        } else {
                            mNoDataContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Starts the search screen. The keyWords value is sent to the server as the "keywords"
     * parameter.
     */
    public static void launch(Context context, String keyWords) {
        Intent intent = new Intent(context, VideoSearchResultActivity.class);
        intent.putExtra(EXTRA_KEY_WORDS, keyWords);
        context.startActivity(intent);
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            //右列的格子设左边间距
            if (parent.getChildLayoutPosition(view) % 2 != 0) {
                outRect.left = mSpace;
            }

        }
    }
}
